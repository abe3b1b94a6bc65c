/*
 * Holds one guardian privilege row, an icon reference and a title, both read-only once filled.
 */
package com.almefen.dating.bean.guardian;

/**
 * 守护特权: an icon and a title, listed in the guardian dialog.
 */
public class GuardianPrivilegeBean {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
