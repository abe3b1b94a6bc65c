/*
 * Leaves every joined group on the IM service that the local user does not own. It asks the group
 * manager for the joined groups and waits for the result. If the list is non-empty and a user is
 * logged in, it compares each group's owner with the local user id and calls quitGroup for each
 * group that does not match. Each quit runs asynchronously on its own. Success and failure are
 * only logged, and nothing is returned to the caller.
 */
package com.almefen.dating.util.helper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

public class GroupCleaner {

    public static void quitNonOwnedGroups() {
        // 退出当前用户不是群主的已加入群组
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                // A null or empty list ends the run before the login check, so nothing is quit.
                if (NullCheckUtils.isNullOrEmpty(v2TIMGroupInfos)) {
                    return;
                }

                // Without a logged-in user there is no id to compare owners against, so no group
                // is touched.
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    return;
                }
                for (V2TIMGroupInfo groupInfo : v2TIMGroupInfos) {

                    // The id is read again on each pass. If it is empty, the return ends the whole
                    // loop, so no group after that point is quit.
                    String userId = UserInfoManager.getInstance().getUserId();
                    if (NullCheckUtils.isNullOrEmpty(userId)) {
                        Logger.wtf("本地用户Id为空");
                        return;
                    }
                    // A group whose owner is null never equals the user id, so that group is quit
                    // as well.
                    if (!userId.equals(groupInfo.getOwner())) {
                        // Each quit is asynchronous and independent, so one failure does not stop
                        // the quits for the remaining groups.
                        V2TIMManager.getInstance().quitGroup(groupInfo.getGroupID(), new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Logger.logMsg( "退群成功");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Logger.wtf("退群失败 groupId = " + groupInfo.getGroupID() + " code = " + code + " desc = " + desc);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                // A failed fetch is only logged and is not retried, so no group is quit on this
                // call.
                Logger.wtf("获取已加入群组数据失败 code = " + code + " desc = " + desc);
            }
        });
    }
}
