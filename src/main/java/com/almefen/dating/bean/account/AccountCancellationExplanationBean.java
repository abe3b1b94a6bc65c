/*
 * A title and a body text, both read-only, with no setters.
 */
package com.almefen.dating.bean.account;

/**
 * 注销前须知说明
 */
public class AccountCancellationExplanationBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
