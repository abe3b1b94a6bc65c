/*
 * The scheme strings the app treats as its own; getScheme returns the part that comes before ://.
 */
package com.almefen.dating.base.enumeration;

/**
 * The app's own uri schemes, opened by SchemeHandler (kkvoice://host/path?query).
 */
public enum EAppScheme {
    KKVOICE("kkvoice");

    private final String scheme;

    EAppScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
