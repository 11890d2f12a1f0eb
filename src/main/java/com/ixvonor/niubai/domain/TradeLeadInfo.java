package com.ixvonor.niubai.domain;

/**
 * 供求信息
 */
public class TradeLeadInfo {
    private String life_m_id;
    private String title;
    private String content;
    private String create_time;

    public String getLife_m_id() {
        return life_m_id;
    }

    public void setLife_m_id(String life_m_id) {
        this.life_m_id = life_m_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
