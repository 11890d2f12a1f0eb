/*
 * Groups four CircleInfo lists, my_circles, join_circles, recommend_circles and interest_circles,
 * with an is_recommend text flag; each getter returns the stored list itself, or null if it was
 * never set.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class CirclesList {
    List<CircleInfo> my_circles;
    List<CircleInfo> join_circles;
    /**
     * is_recommend is kept separate from recommend_circles and nothing here makes one depend on
     * the other, so read both rather than inferring one from the other.
     */
    String is_recommend;
    List<CircleInfo> recommend_circles;
    List<CircleInfo> interest_circles;

    public List<CircleInfo> getMy_circles() {
        return my_circles;
    }

    public void setMy_circles(List<CircleInfo> my_circles) {
        this.my_circles = my_circles;
    }

    public List<CircleInfo> getJoin_circles() {
        return join_circles;
    }

    public void setJoin_circles(List<CircleInfo> join_circles) {
        this.join_circles = join_circles;
    }

    public List<CircleInfo> getRecommend_circles() {
        return recommend_circles;
    }

    public void setRecommend_circles(List<CircleInfo> recommend_circles) {
        this.recommend_circles = recommend_circles;
    }

    public List<CircleInfo> getInterest_circles() {
        return interest_circles;
    }

    public void setInterest_circles(List<CircleInfo> interest_circles) {
        this.interest_circles = interest_circles;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

}
