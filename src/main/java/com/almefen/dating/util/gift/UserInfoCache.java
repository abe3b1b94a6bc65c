/*
 * Caches user profiles by id in a process-wide singleton and fetches misses through UserApi. A hit
 * answers the callback at once; a miss answers when the request finishes. Entries are added only
 * on success and are never removed here.
 */
package com.almefen.dating.util.gift;

import com.ralnonor.base.bean.SimpleUserInfo;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.util.OldLogHelper;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCache {
    private static UserInfoCache instance;

    private Map<String, SimpleUserInfo> userInfoMap = null;

    private UserInfoCache() {
        userInfoMap = new HashMap<>();
    }

    public static UserInfoCache getInstance() {
        synchronized (UserInfoCache.class) {
            if (instance == null)
                instance = new UserInfoCache();

            return instance;
        }
    }

    /**
     * userId is used as given for the HashMap key, so ids that differ in case or whitespace are
     * cached separately.
     */
    public void getUserInfo(String userId, Callback<SimpleUserInfo> callback) {
        SimpleUserInfo userInfo = userInfoMap.get(userId);
        if(userInfo == null){
            String message = "缓存为空 "+userId;
            fetchUserInfoFromServer(userId,callback);
        }else{
            if(callback!=null) {
                String message = "缓存不为空 "+userId+"   "+userInfo.nick+"   "+userInfo.avatar;
                callback.onSuccess(userInfo);
            }
        }
    }

    /**
     * Always goes to the server and overwrites any cached entry on success; a failure leaves the
     * map unchanged, so the next getUserInfo call tries again.
     */
    public void fetchUserInfoFromServer(String userId, Callback<SimpleUserInfo> callback) {
        OldLogHelper.log("途径2");
        UserApi.getSimpleUserInfo(userId, new DataResultCallback<SimpleUserInfo>() {
            @Override
            public void onSuccess(SimpleUserInfo simpleUserInfo) {
                userInfoMap.put(userId,simpleUserInfo);
                String message = "获取网络成功" + userId + "  " + simpleUserInfo.avatar+" "+simpleUserInfo.nick;
                if(callback!=null) {
                    callback.onSuccess(simpleUserInfo);
                }
            }

            @Override
            public void onError(int err, Throwable t) {
                // The base error handling runs before the caller hears of the failure; a null
                // callback is allowed and is simply skipped.
                super.onError(err, t);
                String message = "获取网络失败 "+userId+"  "+t.getMessage();
                if(callback!=null) {
                    callback.onFail(err, t);
                }
            }
        });
    }

}
