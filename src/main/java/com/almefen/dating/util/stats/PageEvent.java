/*
 * Holds one analytics event: page path, string parameters, timestamp and tag; PageEventBuilder
 * fills it and PageTracker sends it.
 */
package com.almefen.dating.util.stats;

import java.util.HashMap;
import java.util.Map;

public class PageEvent {

    private String pageName;//页面路径

    private Map<String, String> params;//参数

    private long timestamp;

    private String tag;//标签

    public void putParam(String key,String value){

        // The map is created on first use, so putParam works even if setParams was never called or
        // was given null.
        if (params == null) {
            params = new HashMap<>();
        }

        params.put(key,value);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

}
