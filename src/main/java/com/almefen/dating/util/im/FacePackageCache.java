/*
 * Caches the room face package fetched through FaceApi in one shared instance and serves its faces
 * in pages of ten. Callers run ensureLoaded or loadFacePackage first. Until the asynchronous fetch
 * succeeds, isLoaded is false and the paging methods return zero or an empty list. clear drops
 * both the data and the shared instance, so the next getInstance builds a fresh, unloaded cache.
 */
package com.almefen.dating.util.im;

import com.almefen.dating.api.FaceApi;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.enumeration.im.EFaceSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情包数据缓存
 */
public class FacePackageCache {

    private static FacePackageCache instance;

    private FacePackageBean facePackage;

    public static FacePackageCache getInstance() {
        if (instance == null) {
            instance = new FacePackageCache();
        }
        return instance;
    }

    public int getPageCount() {
        if (!isLoaded()) {
            return 0;
        }
        if (NullCheckUtils.isNullOrEmpty(facePackage.getFaces())) {
            return 0;
        }
        // Ceiling division by the page size of ten: 23 faces give 2 + 1 = 3 pages, and 20 faces
        // give exactly 2.
        return facePackage.getFaces().size() / 10 + (facePackage.getFaces().size() % 10 > 0 ? 1 : 0);
    }

    public List<FaceBean> getFacesByPage(int page) {
        if (!isLoaded()) {
            Logger.wtf("获取房间表情包尚未初始化");
            return new ArrayList<>();
        }
        if (NullCheckUtils.isNullOrEmpty(facePackage.getFaces())) {
            Logger.attention("房间表情包数据为空");
            return new ArrayList<>();
        }
        int pageCount = getPageCount();
        if (page < 0 || page >= pageCount) {
            Logger.wtf("传入page不合法");
            return new ArrayList<>();
        }
        int countPerPage = 10;
        int from = page * countPerPage;
        int to = from + countPerPage;
        // Clamps the last page: with 23 faces, page 2 has from 20 and to 30, cut to 23, so three
        // faces come back. subList returns a view over the cached list, not a copy.
        if (to >= facePackage.getFaces().size()) {
            to = facePackage.getFaces().size();
        }
        return facePackage.getFaces().subList(from, to);
    }

    public void ensureLoaded() {
        if (!isLoaded()) {
            loadFacePackage(null);
        }
    }

    public void loadFacePackage(Callback callback) {
        FaceApi.getFacePackages(EFaceSource.ROOM, new DataResultCallback<FacePackageBean>() {
            @Override
            public void onSuccess(FacePackageBean data) {
                super.onSuccess(data);
                // Only a success replaces the cached package. On error the previous value,
                // possibly null, stays, and isLoaded keeps reporting it.
                FacePackageCache.this.facePackage = data;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("房间表情包初始化失败");
                if (callback != null) {
                    callback.onFail(code, err);
                }
            }
        });
    }

    public boolean isLoaded() {
        return facePackage != null;
    }

    public void clear() {
        facePackage = null;
        instance = null;
    }
}
