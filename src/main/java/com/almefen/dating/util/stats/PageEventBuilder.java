/*
 * Builds a PageEvent for an H5 page with common parameters already filled in: platform, app
 * version and build, device brand and model, SDK level and server time, plus device and user ids
 * when allowed. Callers chain addParam for page-specific values and read the result with getEvent.
 */
package com.almefen.dating.util.stats;

import android.os.Build;

import com.quararen.ut.AppUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.http.ApiClientConfig;
import com.almefen.dating.util.TestDataUtils;
import com.almefen.dating.util.gift.DeviceInfoManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class PageEventBuilder {

    private PageEvent event = null;

    /**
     * Common parameters go in first, so a later addParam with the same key overwrites them.
     */
    public PageEventBuilder(H5Page page){

        event = new PageEvent();

        //页面路径
        event.setPageName(page.getPath());

        //公参
        event.setParams(buildCommonParams());
    }

    //公参
    private Map<String,String> buildCommonParams(){

        // A new map is built for each event; values are captured at construction, so the timestamp
        // is when the builder was made, not when the event is sent.
        Map<String,String> params = new HashMap<>();

        //平台
        params.put("platform", "5");

        //版本
        params.put("version", AppUtils.getVersionName(MainApplication.getInstance()));
        //编译
        params.put("build", TestDataUtils.getVersionString());

        //机型
        params.put("brand",Build.BRAND+" "+Build.MODEL);

        //系统版本
        params.put("OSVersion", String.valueOf(android.os.Build.VERSION.SDK_INT));

        //时间戳
        params.put("timestamp", String.valueOf(ServerTimeSync.getServerTime()));

        // Device id and name are added only after the user agreement is accepted,
        // and userId only when logged in.
        // Consumers must accept these keys being absent.
        if (ApiClientConfig.sUserAgreementAccepted){
            params.put("did", DeviceInfoManager.getInstance().getDeviceId());
            params.put("deviceName", DeviceInfoManager.getInstance().getEncodedDeviceName());
        }

        if (UserInfoManager.getInstance().isLoggedIn()){
            params.put("userId", UserInfoManager.getInstance().getUserId());
        }

        return params;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public PageEventBuilder addParam(String key,String value){
        event.putParam(key,value);
        return this;
    }


    public PageEvent getEvent() {
        return event;
    }

}
