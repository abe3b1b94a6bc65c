/*
 * Read-only pair with no setters; id defaults to 0 and level to null when unset.
 */
package com.ralnonor.base.bean;

/**
 * One level of a certification option: its id and display name.
 */
public class CertifyListBean {

    private int id;
    private String level;

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }
}
