/*
 * Groups the history view of a pair: the user, the couple user, an intimacy count as an int, a
 * before string and one CpHistoryItemBean of detail values. It only stores them; no field is
 * checked or derived.
 */
package com.almefen.dating.bean.cp;

import com.almefen.dating.bean.user.BaseUserBean;

public class CpHistoryDataBean {
    private BaseUserBean couple;
    private BaseUserBean user;
    private int intimate;
    private String before;
    /**
     * A single item object, not a list.
     */
    private CpHistoryItemBean items;

    public BaseUserBean getCouple() {
        return couple;
    }

    public void setCouple(BaseUserBean couple) {
        this.couple = couple;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public int getIntimate() {
        return intimate;
    }

    public void setIntimate(int intimate) {
        this.intimate = intimate;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public CpHistoryItemBean getItems() {
        return items;
    }

    public void setItems(CpHistoryItemBean items) {
        this.items = items;
    }
}
