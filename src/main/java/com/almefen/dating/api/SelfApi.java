/*
 * Requests for the user's own settings and data. Most methods only build a request and pass the
 * callback along. switchSetting first applies certain switches locally, through AlertPlayer or an
 * EventBus event, and then posts the switch to the server.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.MineDataBean;
import com.almefen.dating.bean.account.SettingLinksBean;
import com.almefen.dating.bean.event.RecommendNoticeSwitchEvent;
import com.almefen.dating.bean.user.VisitorUserBean;
import com.almefen.dating.enumeration.ESettingListSwitchName;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.AlertPlayer;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

/**
 * 个人相关的接口
 */
public class SelfApi {

    /**
     * selectName and selectValue are sent as given, with no local side effects, unlike
     * switchSetting.
     */
    public static void selectSetting(String selectName, int selectValue, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/setting/select");
        builder.addParam("selectName", selectName);
        builder.addParam("selectValue", selectValue);
        builder.request(callback);
    }

    /**
     * masterId is sent as userId, so this can fetch the visitors of any given user, not only the
     * current one.
     */
    public static void getVisitorList(int count, int page, String masterId, final DataResultCallback<List<VisitorUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/friend/visitors/list");
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.addParam("userId", masterId);
        builder.request(callback);
    }

    /**
     * 用于获取设置列表
     */
    public static void getSettingLinks(String api, final DataResultCallback<SettingLinksBean> callback) {
        // The caller supplies the whole request path as api. userId is added only when
        // UserInfoManager holds a non-empty id, so the request also works with no user logged in.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest(api);
        if (!NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId())) {
            builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        }
        builder.request(callback);
    }

    public static void getMineData(final DataResultCallback<MineDataBean> callback) {
        HttpHelper.newGetRequest("/api/self/mine").request(callback);
    }

    public static void switchSetting(String switchName, int operation, final DataResultCallback<Object> callback) {
        // A null or empty name fails at once with code -7 through onError, and no request is sent.
        // callback must therefore be non-null.
        if (NullCheckUtils.isNullOrEmpty(switchName)) {
            callback.onError(-7, new Throwable("switchName is null"));
            return;
        }

        // Local effects happen before the request and do not wait for its result, so a failed
        // request leaves the local state changed. An operation of 1 means on; any other value
        // means off.
        if (switchName.equals(ESettingListSwitchName.SWITCH_LOCAL_VIBRATE.getName())) {
            AlertPlayer.setVibrationEnabled(operation == 1);
        } else if (switchName.equals(ESettingListSwitchName.SWITCH_LOCAL_SOUND.getName())) {
            AlertPlayer.setRingtoneEnabled(operation == 1);
        } else if (switchName.equals(ESettingListSwitchName.RECOMMEND_ON.getName())) {
            // Posts the new recommend-notice state on the default EventBus so that subscribers can
            // react at once.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RecommendNoticeSwitchEvent(operation == 1));
        }

        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/switch");
        builder.addParam("switchName", switchName);
        // operation goes to the server as switchON unchanged, so values other than 0 and 1 reach
        // the server as they are.
        builder.addParam("switchON", operation);
        builder.request(callback);
    }

}
