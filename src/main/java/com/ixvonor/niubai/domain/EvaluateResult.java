/*
 * Keeps review statistics, total, good and bad counts, two sub-scores and an overall score, all as
 * strings, together with the list of EvaluateInfo reviews. No figure is computed or checked here;
 * in the sample block the total 4 equals good 3 plus bad 1, but nothing makes the stored values
 * keep that sum.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 评价结果
 */
public class EvaluateResult {
    /*      [all_comment_num] => 4
            [good_comment_num] => 3
            [bad_comment_num] => 1
            [service_attitude] => 4.25
            [dishes_score] => 4
            [General] => 4.08*/

    private String all_comment_num;
    private String good_comment_num;
    private String bad_comment_num;
    private String service_attitude;
    private String dishes_score;
    /**
     * The field and both accessors use the capitalised name General, matching the capitalised key
     * in the sample block.
     */
    private String General;

    /**
     * Stored and returned by reference, and null until setComment runs.
     */
    private List<EvaluateInfo> comment;

    public void setAll_comment_num(String all_comment_num) {
        this.all_comment_num = all_comment_num;
    }

    public void setGood_comment_num(String good_comment_num) {
        this.good_comment_num = good_comment_num;
    }

    public void setBad_comment_num(String bad_comment_num) {
        this.bad_comment_num = bad_comment_num;
    }

    public void setService_attitude(String service_attitude) {
        this.service_attitude = service_attitude;
    }

    public void setDishes_score(String dishes_score) {
        this.dishes_score = dishes_score;
    }

    public void setGeneral(String General) {
        this.General = General;
    }

    public void setComment(List<EvaluateInfo> comment) {
        this.comment = comment;
    }

    public String getAll_comment_num() {
        return all_comment_num;
    }

    public String getGood_comment_num() {
        return good_comment_num;
    }

    public String getBad_comment_num() {
        return bad_comment_num;
    }

    public String getService_attitude() {
        return service_attitude;
    }

    public String getDishes_score() {
        return dishes_score;
    }

    public String getGeneral() {
        return General;
    }

    public List<EvaluateInfo> getComment() {
        return comment;
    }
}
