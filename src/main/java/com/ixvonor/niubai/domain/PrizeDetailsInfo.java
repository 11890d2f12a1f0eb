/*
 * Holds the data for a prize detail page: name, pickup address, validity window, description, and
 * carousel images as a list of CarouselBean, each with one path.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 奖品详情
 */
public class PrizeDetailsInfo {
    private String goods_name;
    private String get_address;
    /**
     * Start and end times stay as strings; checking whether now falls between them needs parsing
     * in the server's format.
     */
    private String start_time;
    private String end_time;
    private String content;
    /**
     * A List, so the images keep the order given to setCarousel; nothing here handles a null or
     * empty list.
     */
    private List<CarouselBean> carousel;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<CarouselBean> carousel) {
        this.carousel = carousel;
    }

    /**
     * 轮播图片
     */
    public static class CarouselBean {
        /**
         * Image path as text; it is not resolved or loaded here.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
