/*
 * Texts of the cancellation alert: the title, the body and the labels of its two buttons, all
 * read-only here.
 */
package com.almefen.dating.bean.account;

/**
 * 申请注销弹窗信息
 */
public class AccountCancellationAlertBean {
    private String title;
    private String desc;
    private String cancel;
    private String confirm;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCancel() {
        return cancel;
    }

    public String getConfirm() {
        return confirm;
    }
}
