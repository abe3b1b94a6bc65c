/*
 * Wraps the saved keyword list so it can be stored and read back as one object.
 */
package com.almefen.dating.bean.search;

import java.util.List;

/**
 * Search keywords kept on the device, latest first (DisposableSpCache stores it as JSON).
 */
public class SearchHistoryBean {
    private List<String> keyList;

    /**
     * Returns the stored list itself, so changes the caller makes to it change this bean.
     */
    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }
}
