/*
 * Wraps one public token string, with no behavior; it stays null until set.
 */
package com.ralnonor.base.bean;

public class QiniuToken {

    /**
     * token
     */
    public String token;
}
