package com.almefen.dating.util.gift;

import android.os.SystemClock;

import com.almefen.dating.api.AppInitApi;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.common.AppServerConfig;

public class ServerTimeSync  {

    /**
     * Holds elapsedRealtime minus server time, so server time equals elapsedRealtime minus offset.
     * A value of 0 means no offset is known yet. The cache keeps the wall-clock offset
     * (currentTimeMillis minus server time) instead, which outlives a reboot.
     */
    private static long timeOffset = 0;

    public static long getServerTime(){
        // Falls back to the cached wall-clock diff, turned into an elapsedRealtime offset. If that
        // is also 0, it returns the unadjusted device wall-clock time.
        if (timeOffset == 0) {
            timeOffset = AppSpCache.getInstance().getTimestampDiff();
            if (timeOffset == 0) {
                return System.currentTimeMillis();
            }
            timeOffset += SystemClock.elapsedRealtime() - System.currentTimeMillis();
            return SystemClock.elapsedRealtime() - timeOffset;
        } else {
            return SystemClock.elapsedRealtime() - timeOffset;
        }

    }


    /**
     * 同步服务器时间
     */
    public static void syncServerTime(DataCallback listener) {
        long startLocalTime = System.currentTimeMillis();
        AppInitApi.getInitConfig(new DataResultCallback<AppServerConfig>() {
            @Override
            public void onSuccess(AppServerConfig appServerConfig) {
                super.onSuccess(appServerConfig);
                long endLocalTime = System.currentTimeMillis();
                long rtd = endLocalTime - startLocalTime;//消耗的时间
                long timestamp = appServerConfig.getTimestamp();// 服务器时间
                // The answer left the server about rtd / 2 ago. For example, elapsedRealtime 50,000,
                // server timestamp 1,000,000 and rtd 200 give an offset of 50,000 - 1,000,000 - 100
                // = -950,100. getServerTime then returns elapsedRealtime + 950,100.
                timeOffset = SystemClock.elapsedRealtime() - timestamp - rtd / 2;
                AppSpCache.getInstance().setTimestampDiff(endLocalTime - timestamp - rtd / 2);
                if (listener != null){
                    listener.onSuccess(appServerConfig);
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (listener != null){
                    listener.onFailed(err.getMessage());
                }
            }
        });
    }

}
