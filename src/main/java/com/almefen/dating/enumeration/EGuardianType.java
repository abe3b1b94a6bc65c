/*
 * Two guardian list directions, each carrying the title text returned by getTitle.
 */
package com.almefen.dating.enumeration;

public enum EGuardianType {
    I_GUARDIAN("我守护的"),
    GUARDIAN_ME("守护我的"),
    ;

    private String title;

    EGuardianType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
