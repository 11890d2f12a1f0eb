/*
 * Pairs a security question's text with its secrecy_library_id.
 */
package com.ixvonor.niubai.domain;

/**
 * 安全问题
 *
 */

public class Question {

    /**
     * These fields have package access, so classes in this package can read them without the
     * getters.
     */
    String question;
    String secrecy_library_id;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSecrecy_library_id() {
        return secrecy_library_id;
    }

    public void setSecrecy_library_id(String secrecy_library_id) {
        this.secrecy_library_id = secrecy_library_id;
    }
}
