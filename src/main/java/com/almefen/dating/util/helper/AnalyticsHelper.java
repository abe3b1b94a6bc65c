/*
 * Configures the MAN analytics service at startup and sends page events as custom hits through its
 * default tracker. Both methods fetch the same service from MANServiceProvider, so init should run
 * before the first sendEvent.
 */
package com.almefen.dating.util.helper;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.image.AppSourceUtils;
import com.almefen.dating.util.stats.PageEvent;

public class AnalyticsHelper {

    /**
     * Debug output is turned on only when BaseLogUtils reports logging is enabled, and crash
     * reporting is always turned off. The channel comes from AppSourceUtils and is set before the
     * service's own init call.
     */
    public static void init(Application application, Context context) {
        MANService mService = MANServiceProvider.getService();
        if (BaseLogUtils.getIsLoggable()) {
            mService.getMANAnalytics().turnOnDebug();
        }
        mService.getMANAnalytics().turnOffCrashReporter();
        mService.getMANAnalytics().setChannel(AppSourceUtils.getAppSource());
        mService.getMANAnalytics().init(application, application.getApplicationContext());
    }

    /**
     * Events that are null or have a null or empty page name are dropped without sending. The
     * timestamp becomes the event duration only when it is positive. The tag and the params are
     * added only when they are non-empty.
     */
    public static void sendEvent(PageEvent event) {
        if (event == null) return;
        String pageName = event.getPageName();
        if (NullCheckUtils.isNullOrEmpty(pageName)) return;
        MANHitBuilders.MANCustomHitBuilder hitBuilder = new MANHitBuilders.MANCustomHitBuilder(pageName);
        if (event.getTimestamp() > 0) {
            hitBuilder.setDurationOnEvent(event.getTimestamp());
        }
        if (!NullCheckUtils.isNullOrEmpty(event.getTag())) {
            hitBuilder.setEventPage(event.getTag());
        }
        if (!NullCheckUtils.isNullOrEmpty(event.getParams())) {
            hitBuilder.setProperties(event.getParams());
        }
        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(hitBuilder.build());
    }
}
