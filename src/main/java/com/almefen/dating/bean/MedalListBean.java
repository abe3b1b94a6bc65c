/*
 * Carries a list of UserMedalBean entries with a medalCount that is set on its own and not
 * computed from the list's size.
 */
package com.almefen.dating.bean;

import com.almefen.dating.bean.user.UserMedalBean;

import java.util.List;

public class MedalListBean {
    /**
     * Null until setMedals is called.
     */
    private List<UserMedalBean> medals;
    private int medalCount;

    public int getMedalCount() {
        return medalCount;
    }

    public List<UserMedalBean> getMedals() {
        return medals;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public void setMedals(List<UserMedalBean> medals) {
        this.medals = medals;
    }

    @Override
    public String toString() {
        return "\nMedalListBean{" +
                "\nmedalCount=" + medalCount +
                ", \nmedals=" + medals +
                '}';
    }
}
