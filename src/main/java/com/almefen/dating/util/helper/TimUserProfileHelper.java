/*
 * Loads user profiles for display from the Tencent IM SDK, checking UserCache first. getUserInfo
 * and getUserInfoList fetch personal profiles and map them into BaseUserBean objects, including
 * the level, VIP and head-wear entries kept as bytes in the profile's custom info. getRoomUserInfo
 * runs a group-member lookup and getUserInfo side by side, zips the two results to add the user's
 * room role, and stores the merged user in UserCache. Callbacks may fire synchronously from the
 * cache or later from SDK callbacks, and getRoomUserInfo can report success twice.
 */
package com.almefen.dating.util.helper;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.im.EImCustomInfoKey;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.util.gift.UserCache;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TimUserProfileHelper {

    /**
     * A user found by UserCache.getUser is returned at once; otherwise the single id is sent to
     * the IM SDK. The fetched user goes to the callback but is not stored in the cache by this
     * method.
     */
    public static void getUserInfo(String userId, Callback<BaseUserBean> callback) {
        //校验
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            callback.onFail(-1, new Throwable("userId is invalid"));
            return;
        }

        BaseUserBean user = UserCache.getInstance().getUser(userId);
        if (user != null) {
            callback.onSuccess(user);
            return;
        }

        //请求
        List<String> userIds = Collections.singletonList(userId);

        V2TIMManager.getInstance().getUsersInfo(
                userIds,
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        // The result is a fresh bean. An empty SDK list still yields onSuccess
                        // with this unfilled bean rather than onFail.
                        BaseUserBean user = new BaseUserBean();

                        if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfos)) {
                            // Only the first entry is read, since the request held one id. Gender
                            // is copied as given. Id, nickname and avatar are copied only when
                            // non-empty, so empty SDK fields keep the bean's defaults.
                            V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                            user.setSex(v2TIMUserFullInfo.getGender());

                            if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getUserID())) {
                                user.setUserId(v2TIMUserFullInfo.getUserID());
                            }

                            if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getNickName())) {
                                user.setNick(v2TIMUserFullInfo.getNickName());
                            }

                            if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getFaceUrl())) {
                                user.setAvatar(v2TIMUserFullInfo.getFaceUrl());
                            }

                            Map<String, byte[]> customInfo = v2TIMUserFullInfo.getCustomInfo();
                            // When custom info is empty, only the gender, user id, nickname and
                            // avatar are filled in.
                            if (!customInfo.isEmpty()) {
                                //全局资料取值
                                String levelStr = getCustomInfoString(customInfo, EImCustomInfoKey.LEVEL);
                                if (levelStr != null) {
                                    user.setLevel(levelStr);
                                }

                                // VIP is stored as 1 only for the exact text "1". Any other
                                // present value, such as "0" or "true", stores 0, and a missing
                                // entry leaves the field unset.
                                String vipStr = getCustomInfoString(customInfo, EImCustomInfoKey.VIP);
                                if (vipStr != null) {
                                    user.setIsVip("1".equals(vipStr) ? 1 : 0);
                                }

                                String avatarCoverStr = getCustomInfoString(customInfo, EImCustomInfoKey.HEAD_WEAR);
                                if (avatarCoverStr != null) {
                                    user.setAvatarCover(avatarCoverStr);
                                }

                                callback.onSuccess(user);
                            } else {
                                callback.onSuccess(user);
                            }
                        } else {
                            Logger.wtf("TimUserProfileHelper", "userId = " + userId + " TIM中资料查询后无数据");
                            callback.onSuccess(user);
                        }
                    }

                    @Override
                    public void onError(int code, String s) {
                        Logger.wtf("TimUserProfileHelper", "onError:code = " + code + " desc = " + s);
                        callback.onFail(code, new Throwable(s));
                    }
                });

    }

    /**
     * Cached users are taken first, and only the rest are fetched. Every cached id is removed from
     * the caller's list, so the list passed in must be mutable. Results come back as the cached
     * users, in reverse of their input order, followed by the fetched users in SDK order.
     */
    public static void getUserInfoList(List<String> userIds, Callback<List<BaseUserBean>> callback) {
        //校验
        if (NullCheckUtils.isNullOrEmpty(userIds)) {
            callback.onFail(-1, new Throwable("userIds is invalid"));
            return;
        }

        //缓存
        List<BaseUserBean> cacheList = new ArrayList<>();
        // Walking from the end keeps the unvisited indices valid while items are removed. For ids
        // [a, b, c] with only b cached: i=3 reads c, i=2 reads b and removes it leaving [a, c],
        // and i=1 reads a.
        for (int i = userIds.size(); i > 0; i--) {
            String userId = userIds.get(i - 1);
            BaseUserBean user = UserCache.getInstance().getUser(userId);
            if (user != null) {
                cacheList.add(user);
                // remove(Object) drops the first equal id, so with duplicate ids each pass removes
                // one copy and the cached user is added once per copy.
                userIds.remove(userId);
            }
        }
        // If every id was cached, the callback gets the cached users and no request is made.
        if (NullCheckUtils.isNullOrEmpty(userIds)) {
            //这里发现userIds已经为空，直接返回
            callback.onSuccess(cacheList);
            return;
        }

        //请求
        V2TIMManager.getInstance().getUsersInfo(
                userIds,
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfos)) {
                            for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                                BaseUserBean user = new BaseUserBean();
                                // The id is always copied here. Unlike getUserInfo, nickname and
                                // avatar are copied only when the custom info map is non-empty,
                                // and gender is not copied.
                                user.setUserId(v2TIMUserFullInfo.getUserID());
                                Map<String, byte[]> customInfo = v2TIMUserFullInfo.getCustomInfo();
                                if (!customInfo.isEmpty()) {
                                    //全局资料取值
                                    String levelStr = getCustomInfoString(customInfo, EImCustomInfoKey.LEVEL);
                                    if (levelStr != null) {
                                        user.setLevel(levelStr);
                                    }

                                    String vipStr = getCustomInfoString(customInfo, EImCustomInfoKey.VIP);
                                    if (vipStr != null) {
                                        user.setIsVip("1".equals(vipStr) ? 1 : 0);
                                    }

                                    String avatarCoverStr = getCustomInfoString(customInfo, EImCustomInfoKey.HEAD_WEAR);
                                    if (avatarCoverStr != null) {
                                        user.setAvatarCover(avatarCoverStr);
                                    }

                                    if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getUserID())) {
                                        user.setUserId(v2TIMUserFullInfo.getUserID());
                                    }

                                    if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getNickName())) {
                                        user.setNick(v2TIMUserFullInfo.getNickName());
                                    }

                                    if (!NullCheckUtils.isNullOrEmpty(v2TIMUserFullInfo.getFaceUrl())) {
                                        user.setAvatar(v2TIMUserFullInfo.getFaceUrl());
                                    }

                                    cacheList.add(user);
                                } else {
                                    cacheList.add(user);
                                }
                            }
                            callback.onSuccess(cacheList);
                        } else {
                            Logger.wtf("TimUserProfileHelper", "userIds = " + userIds.toString() + " TIM中资料查询后无数据");
                            // An empty SDK result still counts as success and returns only the
                            // cached users.
                            callback.onSuccess(cacheList);
                        }
                    }

                    @Override
                    public void onError(int code, String s) {
                        Logger.wtf("TimUserProfileHelper", "onError:code = " + code + " desc = " + s);
                        // Any SDK error fails the whole call, and the cached users gathered above
                        // are not returned.
                        callback.onFail(code, new Throwable(s));
                    }
                });
    }

    /**
     * Returns null for a null map, a null key or a missing entry. Bytes are decoded with the
     * platform default charset.
     */
    private static String getCustomInfoString(Map<String, byte[]> customInfo, EImCustomInfoKey key) {
        if (customInfo == null) {
            return null;
        }
        if (key == null) {
            return null;
        }
        byte[] bytes = customInfo.get(key.getKey());
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With a cached room user, the callback gets it at once, and it gets a second onSuccess later
     * only when the fetched role differs. Without a cached user, failures are reported once
     * through onFail. callback may be null.
     */
    public static void getRoomUserInfo(String groupId, String userId, @Nullable Callback<BaseUserBean> callback) {
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            if (callback != null) callback.onFail(-1, new Throwable("userId is invalid"));
            return;
        }

        boolean isHasCache = false;
        //数据缓存获取，有缓存走先展示缓存
        BaseUserBean cacheUser = UserCache.getInstance().getRoomUser(userId);
        if (cacheUser != null) {
            if (callback != null) callback.onSuccess(cacheUser);
            isHasCache = true;
        }

        // isHasCache is reassigned above, so it is copied into a final local; the lambdas and
        // observer below can only read effectively final variables.
        final boolean hasCache = isHasCache;

        //获取出来的是群成员资料对象
        Observable<V2TIMGroupMemberFullInfo> imGroupMemberFullInfoObservable = Observable.create(emitter -> {
            V2TIMManager.getGroupManager()
                    .getGroupMembersInfo(
                            groupId,
                            Collections.singletonList(userId),
                            new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                                @Override
                                public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                                    // Exactly one member info must come back; an empty list or a
                                    // longer one is reported as an error.
                                    if (!NullCheckUtils.isNullOrEmpty(v2TIMGroupMemberFullInfos) && v2TIMGroupMemberFullInfos.size() == 1) {
                                        emitter.onNext(v2TIMGroupMemberFullInfos.get(0));
                                    } else {
                                        emitter.onError(new Throwable("v2TIMGroupMemberFullInfos is unexpected"));
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    emitter.onError(new Throwable("code:" + i + " desc:" + s));
                                }
                            }
                    );
        });

        //获取出来的是个人资料对象
        Observable<BaseUserBean> userInfoObservable = Observable.create(emitter -> getUserInfo(userId, new Callback<BaseUserBean>() {
            // Neither emitter here calls onComplete; zip pairs the first item from each source.
            @Override
            public void onFail(int errCode, Throwable throwable) {
                super.onFail(errCode, throwable);
                emitter.onError(throwable);
            }

            @Override
            public void onSuccess(BaseUserBean userBean) {
                emitter.onNext(userBean);
            }
        }));

        // zip waits for both lookups. When the member id and profile id match, the profile is
        // flagged as room info and given a role: SDK roles 300 and 400 become ERoomRole.MANAGER's
        // ordinal, and every other role becomes ERoomRole.ORDINARY's.
        Observable.zip(imGroupMemberFullInfoObservable, userInfoObservable, (v2TIMGroupMemberFullInfo, baseUserBean) -> {
            if (v2TIMGroupMemberFullInfo.getUserID().equals(baseUserBean.getUserId())) {
                baseUserBean.setRoomUserInfo(true);

                int role = v2TIMGroupMemberFullInfo.getRole();
                if (
                        role == 300 ||
                                role == 400
                ) {
                    baseUserBean.setRole(ERoomRole.MANAGER.ordinal());
                } else {
                    baseUserBean.setRole(ERoomRole.ORDINARY.ordinal());
                }

                return baseUserBean;
            }
            return null;
        })
                .subscribe(new Observer<BaseUserBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseUserBean userBean) {
                        if (userBean == null) {
                            if (!hasCache) {
                                if (callback != null) callback.onFail(-1, new Throwable("获取资料失败"));
                            }
                            return;
                        }

                        // cacheUser is only compared on a cache hit, because !hasCache
                        // short-circuits first, so it is non-null whenever it is read here.
                        if (callback != null && (!hasCache || userBean.getRole() != cacheUser.getRole())) {//如果上面有缓存返回则根据缓存资料去对比，有差别再刷新
                            callback.onSuccess(userBean);
                        }

                        // The merged user is stored through addOrUpdateUser whether or not the
                        // callback fired.
                        UserCache.getInstance().addOrUpdateUser(userBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error from either lookup is not reported when a cached user was
                        // already delivered.
                        if (!hasCache) {
                            if (callback != null) callback.onFail(-1, throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
