/*
 * Holds the VIP state, its expiry as a long and the privilege rows.
 */
package com.almefen.dating.bean.vip;

import java.util.List;

/**
 * 会员详情: whether the user is VIP, until when, the slogan and the privileges.
 */
public class VipDetailBean {
    private boolean vip;
    private long vipExpire;
    private String slogan;
    private List<VipPrivilegeBean> list;

    public boolean isVip() {
        return vip;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public String getSlogan() {
        return slogan;
    }

    /**
     * Returns the stored list itself and may be null when the response carries none.
     */
    public List<VipPrivilegeBean> getList() {
        return list;
    }
}
