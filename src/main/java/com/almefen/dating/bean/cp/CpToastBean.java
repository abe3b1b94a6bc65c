/*
 * Pairs a day count with a toast message text; both are stored as given with no checks.
 */
package com.almefen.dating.bean.cp;

public class CpToastBean {
    private int days;
    private String toast;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
