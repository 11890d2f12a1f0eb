/*
 * Holds one shared post: avatar, account, time, text and a list of images, each an ImageBean with
 * one path.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 夺宝晒单；发布晒单后也作为 EventBus 事件发出，让晒单列表重新加载
 */
public class SnatchShareInfo {
    private String head_pic;
    /**
     * Shown as given; unlike NoticeInfo, this class does not mask the account.
     */
    private String account;
    private String create_time;
    /**
     * Post body text, kept as given.
     */
    private String text;
    /**
     * A List, so the images keep the order given to setImage.
     */
    private List<ImageBean> image;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    /**
     * 晒单图片
     */
    public static class ImageBean {
        /**
         * Image path as text; it is not loaded here.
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
