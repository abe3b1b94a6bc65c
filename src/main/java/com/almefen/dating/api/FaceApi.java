/*
 * Fetches the sticker packages for one source with a single GET.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.enumeration.im.EFaceSource;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

public class FaceApi {
    
    /**
     * 获取表情列表
     *
     * @param source 表情来源，以枚举序号作为type传递
     * @param dataResultCallback 请求结果回调
     */
    public static void getFacePackages(EFaceSource source, DataResultCallback<FacePackageBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/face");
        // Using ordinal() ties the wire value to the declaration order of EFaceSource, so
        // reordering or inserting constants changes what is sent. A null source throws
        // NullPointerException before any request is built.
        getRequestBuilderActivity.addParam("type", source.ordinal());
        getRequestBuilderActivity.request(dataResultCallback);
    }
    
}
