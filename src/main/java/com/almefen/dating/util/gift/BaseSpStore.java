/*
 * Gives subclasses string get, put and remove over a key-value cache whose store each subclass
 * names through getCacheName; every call looks that named cache up again.
 */
package com.almefen.dating.util.gift;

import com.quararen.ut.AppSpCache;

/**
 * 本地存储控制类 子类提供缓存文件名
 */
public abstract class BaseSpStore {

    protected void removeValue(String key) {
        AppSpCache.getInstance(getCacheName()).remove(key);
    }

    protected String getValue(String key) {
        return AppSpCache.getInstance(getCacheName()).getString(key);
    }

    protected void putValue(String key, String value) {
        AppSpCache.getInstance(getCacheName()).put(key, value, false);
    }

    /**
     * 缓存存储文件名
     */
    protected abstract String getCacheName();
}
