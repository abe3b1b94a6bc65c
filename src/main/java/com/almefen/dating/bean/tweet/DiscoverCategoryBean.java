/*
 * Holds one square tab; its key is a String, unlike the int keys of the other tab beans.
 */
package com.almefen.dating.bean.tweet;

/**
 * One tab of the square: its title, and the key the tweet list is asked for.
 */
public class DiscoverCategoryBean {
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
