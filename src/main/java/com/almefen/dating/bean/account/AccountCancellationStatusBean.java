/*
 * Holds the account-cancellation state sent to the client: an integer status, the alert shown when
 * the user applies, and the list of notices shown beforehand. Each field has a plain getter and
 * setter, and toString prints one field per line.
 */
package com.almefen.dating.bean.account;

import java.util.List;

public class AccountCancellationStatusBean {
    private AccountCancellationAlertBean alert;// 申请注销弹窗信息
    /**
     * Raw status code; this class applies no mapping or range check to it.
     */
    private int status;
    private List<AccountCancellationExplanationBean> words;// 注销前须知说明

    public AccountCancellationAlertBean getAlert() {
        return alert;
    }

    public int getStatus() {
        return status;
    }

    public List<AccountCancellationExplanationBean> getWords() {
        return words;
    }

    public void setAlert(AccountCancellationAlertBean alert) {
        this.alert = alert;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWords(List<AccountCancellationExplanationBean> words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return "\nAccountCancellationStatusBean{" +
                "\nalert=" + alert +
                ", \nstatus=" + status +
                ", \nwords=" + words +
                '}';
    }
}
