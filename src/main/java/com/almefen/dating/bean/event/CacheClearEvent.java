/*
 * Carries the ECacheCategory to clear; the constructor sets it and the setter can replace it.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.cache.ECacheCategory;

public class CacheClearEvent {

    private ECacheCategory cacheCategory;

    public ECacheCategory getCacheCategory() {
        return cacheCategory;
    }

    public CacheClearEvent(ECacheCategory cacheCategory) {
        this.cacheCategory = cacheCategory;
    }

    public void setCacheCategory(ECacheCategory cacheCategory) {
        this.cacheCategory = cacheCategory;
    }
}
