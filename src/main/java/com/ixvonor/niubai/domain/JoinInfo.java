/*
 * Holds one participation record: the participant's avatar address and nickname, creation time,
 * winner flag, join count, the goods name (set only for a win), plus a winner nickname and w_g_id.
 * Every field is a String kept as set. create_time is raw text, and join_num must be parsed before
 * counting.
 */
package com.ixvonor.niubai.domain;

/**
 * 参与夺宝的信息
 */

public class JoinInfo {


    /**
     * 参与夺宝者的头像地址
     */
    private String head_pic;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 中奖状态 1已中奖
     */
    private String is_winner;
    /**
     * 投注数量
     */
    private String join_num;
    /**
     * 商品名称 中奖才有
     */
    private String goods_name;

    private String winner_nickname;
    private String w_g_id;


    /**
     * Returns the flag as text. Test it with "1".equals(getIs_winner()), which also copes with a
     * null value.
     */
    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public String getWinner_nickname() {
        return winner_nickname;
    }

    public void setWinner_nickname(String winner_nickname) {
        this.winner_nickname = winner_nickname;
    }

    public String getW_g_id() {
        return w_g_id;
    }

    public void setW_g_id(String w_g_id) {
        this.w_g_id = w_g_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * Join count as text, for example "3". Parse it before summing, and expect null when it was
     * never set.
     */
    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
