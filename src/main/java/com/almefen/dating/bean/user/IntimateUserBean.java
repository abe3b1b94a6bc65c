/*
 * Extends BaseUserBean with an intimacy value and two flags, current CP and guardian angel,
 * forming one row of an intimacy ranking. The fields have no defaults or derived logic, and
 * toString prints them before the inherited dump.
 */
package com.almefen.dating.bean.user;

/**
 * 亲密排行榜实体
 */

public class IntimateUserBean extends BaseUserBean {

    /**
     * 亲密度
     */
    private int value;

    /**
     * 是否是我的当前CP
     */
    private boolean isCurrentCp;

    /**
     * 是否是我的守护天使
     */
    private boolean isGuardianAngel;

    /**
     * Raw intimacy value; any sorting by it happens outside this bean.
     */
    public int getValue() {
        return value;
    }

    public boolean isCurrentCp() {
        return isCurrentCp;
    }

    public boolean isGuardianAngel() {
        return isGuardianAngel;
    }

    public void setCurrentCp(boolean currentCp) {
        isCurrentCp = currentCp;
    }

    public void setGuardianAngel(boolean guardianAngel) {
        isGuardianAngel = guardianAngel;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "\nIntimateUserBean{" +
                "\nvalue=" + value +
                ", \nisCurrentCp=" + isCurrentCp +
                ", \nisGuardianAngel=" + isGuardianAngel +
                '}' + " \n" + super.toString();
    }
}
