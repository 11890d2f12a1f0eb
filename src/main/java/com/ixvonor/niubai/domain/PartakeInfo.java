/*
 * Holds one participation record: avatar, nickname, join count and time, all as server text with
 * plain accessors.
 */
package com.ixvonor.niubai.domain;

/**
 * 夺宝参与记录
 */
public class PartakeInfo {
    private String head_pic;
    private String nickname;
    /**
     * Count as text; parse it before adding up counts from several records.
     */
    private String join_num;
    /**
     * Time as the server formats it.
     */
    private String create_time;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
