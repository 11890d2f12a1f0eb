/*
 * Holds one review: text, score, nickname, avatar path, an optional reply, a list of picture
 * entries and a creation time. Values come back as stored, except that getCreate_time passes the
 * stored time to DateTool with the pattern yyyy-MM-dd and returns the formatted text, so a get
 * after a set does not return what was set.
 */
package com.ixvonor.niubai.domain;

import com.peldevan.android.frame.utils.DateTool;

import java.util.List;

/**
 * 评价信息类
 */
public class EvaluateInfo {

    /*      [content] => 赞一个
            [comment_score] => 5
            [create_time] => 1443147790
            [head_pic] => /Public/Uploads/merchant_header_img/20150812035843193.png_small.jpg*/

    private String reply;
    private String content;
    private String comment_score;
    private String create_time;
    private String m_nickname;//用户名
    private String head_pic;
    private List<PictureEntity> picture;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCreate_time() {
        // Formatting runs on every call and nothing is cached; the raw stored value cannot be read
        // back through this class.
        return DateTool.timestampToStrTime(create_time, "yyyy-MM-dd");
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setPicture(List<PictureEntity> picture) {
        this.picture = picture;
    }

    public String getContent() {
        return content;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public List<PictureEntity> getPicture() {
        return picture;
    }

    /**
     * Each entry wraps one picture string; the outer picture list stays null if its setter never
     * runs.
     */
    public static class PictureEntity {
        private String picture;

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }
    }
}
