/*
 * Models the detail data as a tree. The outer object holds a participant count, one WinsGoodsBean
 * for the goods and a list of PartakeInfo entries, and WinsGoodsBean in turn holds a list of
 * GoodsImageBean, each carrying a single path. All leaves are Strings stored without conversion,
 * and every list setter keeps the caller's reference, so those lists are shared between the caller
 * and this object.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/*
 * 夺宝详情的bean */
public class SnatchDetailsPageInfo {

    private String join_num;
    private WinsGoodsBean wins_goods;
    /**
     * join_log is null until set; getJoin_log returns the stored list itself, so changes made
     * through it are visible here.
     */
    private List<PartakeInfo> join_log;

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public WinsGoodsBean getWins_goods() {
        return wins_goods;
    }

    public void setWins_goods(WinsGoodsBean wins_goods) {
        this.wins_goods = wins_goods;
    }

    public List<PartakeInfo> getJoin_log() {
        return join_log;
    }

    public void setJoin_log(List<PartakeInfo> join_log) {
        this.join_log = join_log;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its join_num is a separate
     * field from the outer join_num, and neither setter updates the other.
     */
    public static class WinsGoodsBean {

        private String w_g_id;
        private String goods_name;
        private String unit_price;
        private String goods_detail;
        private String status;
        private String all_number;
        private String join_num;
        /**
         * Kept as the list reference the setter received; an absent list stays null rather than
         * becoming empty.
         */
        private List<GoodsImageBean> goods_image;

        public String getW_g_id() {
            return w_g_id;
        }

        public void setW_g_id(String w_g_id) {
            this.w_g_id = w_g_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAll_number() {
            return all_number;
        }

        public void setAll_number(String all_number) {
            this.all_number = all_number;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public List<GoodsImageBean> getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(List<GoodsImageBean> goods_image) {
            this.goods_image = goods_image;
        }

        public static class GoodsImageBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
