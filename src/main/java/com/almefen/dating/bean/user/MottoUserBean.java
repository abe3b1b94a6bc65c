/*
 * Holds one motto edit record: the current motto, a motto under audit and an int status, with
 * plain accessors and a one-line toString.
 */
package com.almefen.dating.bean.user;

/**
 * 个性签名编辑
 */

public class MottoUserBean {

    private String motto;

    private String authMotto;

    private int status;


    public String getAuthMotto() {
        return authMotto;
    }

    /**
     * May return null; unlike BaseUserBean.getMotto, this getter does not substitute an empty
     * string.
     */
    public String getMotto() {
        return motto;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthMotto(String authMotto) {
        this.authMotto = authMotto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MottoUserBean{" +
                "motto='" + motto + '\'' +
                ", authMotto='" + authMotto + '\'' +
                ", status=" + status +
                '}';
    }
}
