/*
 * Holds the data returned by one home-page request, as plain fields with getters and setters: draw
 * (wins_*) figures, a region name, an unread-message flag, wheel and jackpot figures, and three
 * nested lists of SnatchInfo, AdvertInfo and MerchantType. Every scalar here, including counts,
 * money amounts and 0/1 flags, is a String, so callers compare or parse text themselves. Nothing
 * converts or checks a value. Fields start null and stay null until set, and each setter keeps the
 * reference it is given, so a caller that changes a returned list changes this object's list too.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 首页请求获取的信息
 */

public class IndexResultInfo {

    /**
     * 钱的icon
     */
    private String wins_logo;
    /**
     * Null until setWins_goods_list runs; the getter returns that same list instance, not a copy.
     */
    private List<SnatchInfo> wins_goods_list;
    /**
     * 多少人参与了和意外赢夺
     */
    private String wins_join_num;
    /**
     * 赢夺的总规模
     */
    private String wins_goods_num;

    /**
     * 地区名字 北京 上海
     */
    private String region_name;
    /**
     * 是否又未读的消息   0 没有   1 有
     */
    private String is_read_mess;

    /**
     * 大转盘几个字
     */
    private String title;
    /**
     * 中奖金额
     */
    private String money;


    /**
     * Advert entries; the field is null, not empty, until the setter runs.
     */
    private List<AdvertInfo> advert_list;

    /**
     * Merchant type entries, each with its own id, name, icon and parent_id; stored as given.
     */
    private List<MerchantType> merchant_type_list;
    /**
     * 抽奖图片
     */
    private String jackpots_picture;
    /**
     * 中奖了几元
     */
    private String jackpots_money;
    /**
     * 共计多少人参在活动中
     */
    private String jackpots_people_num;
    /**
     * 是否显示抽奖按钮 1显示 0不显示
     */
    private String show_status;

    /**
     * 用户是否可以抽奖 1是 0否
     */
    private String y_status;

    /**
     *  1 您已经够20位用户赞助了,恭喜您中奖了  2 您已经赞助，恭喜您中奖了,正在等待二十个赞助用户
     */
    private String object_type;
    /**
     * Set and read separately from object_type; nothing here ties the two together or checks that
     * both are present.
     */
    private String object_id;


    public String getWins_logo() {
        return wins_logo;
    }

    public void setWins_logo(String wins_logo) {
        this.wins_logo = wins_logo;
    }

    public List<SnatchInfo> getWins_goods_list() {
        return wins_goods_list;
    }

    public void setWins_goods_list(List<SnatchInfo> wins_goods_list) {
        this.wins_goods_list = wins_goods_list;
    }

    public String getWins_join_num() {
        return wins_join_num;
    }

    public void setWins_join_num(String wins_join_num) {
        this.wins_join_num = wins_join_num;
    }

    public String getWins_goods_num() {
        return wins_goods_num;
    }

    public void setWins_goods_num(String wins_goods_num) {
        this.wins_goods_num = wins_goods_num;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    /**
     * Returns the flag as text, so test it with "1".equals(getIs_read_mess()). That order also
     * works when the field is null, while calling equals on the field itself would throw.
     */
    public String getIs_read_mess() {
        return is_read_mess;
    }

    public void setIs_read_mess(String is_read_mess) {
        this.is_read_mess = is_read_mess;
    }

    public List<AdvertInfo> getAdvert_list() {
        return advert_list;
    }

    public void setAdvert_list(List<AdvertInfo> advert_list) {
        this.advert_list = advert_list;
    }

    public List<MerchantType> getMerchant_type_list() {
        return merchant_type_list;
    }

    public void setMerchant_type_list(List<MerchantType> merchant_type_list) {
        this.merchant_type_list = merchant_type_list;
    }

    public String getJackpots_picture() {
        return jackpots_picture;
    }

    public void setJackpots_picture(String jackpots_picture) {
        this.jackpots_picture = jackpots_picture;
    }

    public String getJackpots_money() {
        return jackpots_money;
    }

    public void setJackpots_money(String jackpots_money) {
        this.jackpots_money = jackpots_money;
    }

    public String getJackpots_people_num() {
        return jackpots_people_num;
    }

    public void setJackpots_people_num(String jackpots_people_num) {
        this.jackpots_people_num = jackpots_people_num;
    }

    /**
     * Also a text flag: "1" means the user may draw. Compare strings, since a null or non-numeric
     * value would fail Integer.parseInt.
     */
    public String getY_status() {
        return y_status;
    }

    public void setY_status(String y_status) {
        this.y_status = y_status;
    }

    /**
     * Text flag for showing the draw button. It is stored apart from y_status, so the two can
     * disagree.
     */
    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
