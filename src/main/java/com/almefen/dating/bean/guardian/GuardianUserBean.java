/*
 * Extends the base user with a guardian value and a guardian-angel flag, and maps a hide flag onto
 * the inherited status field.
 */
package com.almefen.dating.bean.guardian;

import com.almefen.dating.bean.user.BaseUserBean;

public class GuardianUserBean extends BaseUserBean {
    private int value;
    private boolean isGuardianAngel;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isGuardianAngel() {
        return isGuardianAngel;
    }

    public void setGuardianAngel(boolean guardianAngel) {
        isGuardianAngel = guardianAngel;
    }

    /**
     * Reads the inherited status, where 0 means hidden. setHideStatus writes 0 for true and 1 for
     * false, so the two stay in step, and any other status value set elsewhere counts as not
     * hidden.
     */
    public boolean isHideBtn(){
        return getStatus() == 0;
    }

    public void setHideStatus(boolean isHide){
        setStatus(isHide?0:1);
    }

    @Override
    public String toString() {
        return "\nGuardianUserBean{" +
                "\nvalue=" + value +
                ", \nisGuardianAngel=" + isGuardianAngel +
                "} \n"
                +super.toString();
    }
}
