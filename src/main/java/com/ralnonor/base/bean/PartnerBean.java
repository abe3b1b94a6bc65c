/*
 * Three public fields with no behavior: code and link strings and a nested PartnerShareBean.
 */
package com.ralnonor.base.bean;

/**
 * Description: 合伙人基本信息
 */
public class PartnerBean {

    public String code;
    public String link;
    public PartnerShareBean share;
}
