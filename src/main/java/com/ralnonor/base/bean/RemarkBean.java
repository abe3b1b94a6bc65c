/*
 * Holds two read-only strings, nick and remark, each exposed by a plain getter.
 */
package com.ralnonor.base.bean;

/**
 * A user's nick and the remark the current user gave them.
 */
public class RemarkBean {

    private String nick;
    private String remark;

    public String getNick() {
        return nick;
    }

    public String getRemark() {
        return remark;
    }
}
