/*
 * Four public string fields, icon, title, value and desc, with no behavior or checks.
 */
package com.ralnonor.base.bean;

/**
 * Description: 合伙人权益
 */
public class PartnerRightBean {

    public String icon;
    public String title;
    public String value;
    public String desc;
}
