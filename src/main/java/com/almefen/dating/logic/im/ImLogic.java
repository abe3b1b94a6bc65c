/*
 * Groups chat actions: adding to and removing from the blacklist through UserApi, making the IM
 * SDK refetch a user's profile, and deciding whether the local user may reply to someone.
 * queryCanReply asks the server, trims service-account nicknames, caches the other user and stores
 * the can-reply flag in ImSpManager. isReplyAllowed then answers from that stored flag without a
 * request.
 */
package com.almefen.dating.logic.im;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.api.ImApi;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ImCanReply;
import com.almefen.dating.imreply.ImCanReplyModel;
import com.almefen.dating.util.gift.ImSpManager;
import com.almefen.dating.util.gift.UserCache;
import com.almefen.dating.util.gift.UserInfoManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description IMLogic
 */

public class ImLogic extends BaseLogic implements ImCanReplyModel {
    public static ImLogic getInstance() {
        return ImHolder.instance;
    }

    @Override
    public void removeFromBlacklist(String userId,BaseDataHandler<Object, ?> handler) {
        UserApi.removeFromBlacklist(userId, new DataResultCallback<Object>(handler, "移出黑名单失败") {});
    }

    @Override
    public void refreshImUserInfo(String userId) {
        List<String> cacheUserIds = new ArrayList<>();
        cacheUserIds.add(userId);
        if (!NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId())) {
            cacheUserIds.add(UserInfoManager.getInstance().getUserId());
            Logger.logMsg(TAG, "当前本地获取到的userId不为空 强制更新自己在本地的IM用户数据");
        }else {
            // With no local user id yet, the user is refreshed so a later call can include it.
            UserInfoManager.getInstance().refreshUser();
            Logger.logMsg(TAG, "当前本地获取到的userId为空 进行刷新加载处理 下次打开会强制更新自己在本地的IM用户数据");
        }
        // Asks the IM SDK for the peer's profile only. The outcome is logged, and nothing is
        // returned to the caller.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty list still counts as success and is logged as a warning.
                if (NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfos)) {
                    Logger.attention(TAG, "强制升级成功 但是返回数据为空");
                }else {
                    Logger.logMsg(TAG, "强制升级用户资料成功");
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.attention(TAG, "强制升级用户资料失败 code = " + code + " msg = " + desc);
            }
        });
    }

    @Override
    public void addToBlacklist(String userId, BaseDataHandler<Object,?> handler) {
        UserApi.addToBlacklist(userId, new DataResultCallback<Object>(handler, "添加黑名单失败") {});
    }

    @Override
    public boolean isReplyAllowed(String userId) {
        // Null or empty ids are refused before storage is touched.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return false;
        }
        ImSpManager spManager = new ImSpManager();
        // Reads only the locally stored flag, so it reflects the last queryCanReply result saved
        // for this user.
        return spManager.isCanReply(userId);
    }

    @Override
    public void queryCanReply(String userId,BaseDataHandler<ImCanReply,?> handler) {
        ImApi.checkImCanReply(userId, new DataResultCallback<ImCanReply>(handler, "加载数据异常") {
            @Override
            public void onSuccess(ImCanReply data) {
                super.onSuccess(data);
                // This global flag is overwritten on every successful query, so it describes the
                // most recently queried user.
                AppConfig.isService = data.isService();
                if (data.isService()) {
                    String nick = data.getUser().getNick();
                    if (!NullCheckUtils.isNullOrEmpty(nick) && nick.contains("-")) {
                        String[] nicks = nick.split("-");
                        // Service nicks keep everything from the third dash-separated part on. For
                        // example, "a-b-Tom-Lee" splits into four parts and becomes "Tom-Lee",
                        // while "a-b" has two parts and is left unchanged.
                        if (nicks.length >= 3) {
                            String result = nicks[2];
                            // Rejoins the remaining parts with "-", restoring dashes inside the
                            // kept name.
                            for (int i = 3; i < nicks.length; i++) {
                                result += "-" + nicks[i];
                            }
                            data.getUser().setNick(result);
                        }
                    }
                }
                //不管对方是否回过对话
                //缓存对方用户信息
                UserCache.getInstance().addOrUpdateUser(data.getUser());
                //缓存是否可以回复数据
                if (data.getUser() != null) {
                    ImSpManager spManager = new ImSpManager();
                    // Keyed by the user id from the response, which isReplyAllowed reads later.
                    spManager.updateCanReply(data.getUser().getUserId(), data.isCanReply());
                }
            }
        });
    }

    /**
     * Holds the lazily created singleton returned by getInstance; this holder is package-private.
     */
    static class ImHolder {
        static ImLogic instance = new ImLogic();
    }
}
