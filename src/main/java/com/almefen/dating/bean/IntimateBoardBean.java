/*
 * A page of IntimateUserBean entries that inherits pageId, isEnd and the item list from
 * BasePageBean and adds one BasicUserBean held in cp.
 */
package com.almefen.dating.bean;

import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.IntimateUserBean;

public class IntimateBoardBean extends BasePageBean<IntimateUserBean> {

    private BasicUserBean cp;

    public BasicUserBean getCp() {
        return cp;
    }

    public void setCp(BasicUserBean cp) {
        this.cp = cp;
    }

    /**
     * Prints cp first, then appends the inherited page fields from super.toString().
     */
    @Override
    public String toString() {
        return "\nIntimateBoardBean{" +
                "\ncp=" + cp +
                "} \n" + super.toString();
    }
}
