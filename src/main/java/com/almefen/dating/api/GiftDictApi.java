/*
 * Requests the gift dictionary from one shared endpoint in two forms: with a type filter, or for a
 * room alone. Both add roomId only when it is non-empty, and both pass the callback to the GET
 * builder unchanged.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

public class GiftDictApi {

    /**
     * 获取礼物字典
     *
     * @param type     类型
     * @param roomId   房间id，为空时不传
     * @param callback 回调
     */
    public static void getGiftDict(int type, String roomId, DataResultCallback<GiftBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/dict/gift/v2");
        builder.addParam("type", type);
        // A null or empty roomId leaves the parameter out entirely rather than sending a blank
        // value.
        if (!NullCheckUtils.isNullOrEmpty(roomId)) {
            builder.addParam("roomId", roomId);
        }
        builder.request(callback);
    }

    /**
     * 获取房间下面的礼物字典
     *
     * @param roomId   房间id，为空时不传
     * @param callback 回调
     */
    public static void getRoomGiftDict(String roomId, DataResultCallback<GiftBean> callback) {
        // Same endpoint as getGiftDict, but without the type parameter.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/dict/gift/v2");
        if (!NullCheckUtils.isNullOrEmpty(roomId)) {
            builder.addParam("roomId", roomId);
        }
        builder.request(callback);
    }
}
