/*
 * Extends SimpleUserInfo with two public fields, a regist string and a recall int.
 */
package com.ralnonor.base.bean;

public class InviteUserBean extends SimpleUserInfo{

    public String regist;
    public int recall;
}
