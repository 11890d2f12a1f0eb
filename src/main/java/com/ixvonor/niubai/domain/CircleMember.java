package com.ixvonor.niubai.domain;

import java.io.Serializable;

/**
 * 圈子成员；随 CircleInfo 一起放进 Intent，所以是 Serializable
 */
public class CircleMember implements Serializable {
    private String m_id;
    /**
     * "" rather than null, so a member made on the client shows the default head.
     */
    private String m_head_pic = "";
    private String easemob_account;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getM_head_pic() {
        return m_head_pic;
    }

    public void setM_head_pic(String m_head_pic) {
        this.m_head_pic = m_head_pic;
    }

    public String getEasemob_account() {
        return easemob_account;
    }

    public void setEasemob_account(String easemob_account) {
        this.easemob_account = easemob_account;
    }
}
