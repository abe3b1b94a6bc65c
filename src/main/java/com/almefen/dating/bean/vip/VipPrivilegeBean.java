/*
 * Holds one VIP privilege row; switchName and switchOn matter only when haveSwitch is true.
 */
package com.almefen.dating.bean.vip;

/**
 * 会员特权: a privilege, and its switch where it has one (switchName, switchOn).
 */
public class VipPrivilegeBean {
    private String icon;
    private String title;
    private String desc;
    private boolean haveSwitch;
    private String switchName;
    /**
     * The state reported by the server, with no setter, so a toggle in the UI does not change this
     * bean.
     */
    private boolean switchOn;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isHaveSwitch() {
        return haveSwitch;
    }

    public String getSwitchName() {
        return switchName;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
