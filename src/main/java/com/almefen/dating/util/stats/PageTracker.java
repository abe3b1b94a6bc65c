/*
 * Reports an H5 page's URL and load stage as an analytics event, always filed under the home
 * dialog page path whatever the URL.
 */
package com.almefen.dating.util.stats;

import com.almefen.dating.util.helper.AnalyticsHelper;

public class PageTracker {

    public static void trackPage(String url, PageStatus status) {
        PageEventBuilder builder = new PageEventBuilder(H5Page.HOME_DIALOG);

        //H5页面地址
        builder.addParam("url", url);
        //页面加载状态
        builder.addParam("pageStatus", String.valueOf(status.getCode()));

        AnalyticsHelper.sendEvent(builder.getEvent());
    }

}
