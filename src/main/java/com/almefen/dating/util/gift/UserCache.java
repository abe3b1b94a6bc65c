/*
 * Keeps a process-wide in-memory list of user records, at most one per user id, that callers look
 * up by id, add to or update in place, and prune of room-sourced entries. Each list access is
 * serialized on the list itself. getInstance creates the single instance lazily, and clear drops
 * it so that the next getInstance builds a new, empty cache.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入APP期间 内存缓存
 */
public class UserCache {

    /**
     * Reset to null by clear, so a reference obtained before a clear points at the emptied old
     * cache.
     */
    private static UserCache instance;
    /**
     * 缓存用户列表
     */
    private final List<BaseUserBean> users = new ArrayList<>();

    public static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    /**
     * 数据清除
     */
    public void clear() {
        synchronized (users) {
            users.clear();
            instance = null;
        }
    }

    /**
     * 获取缓存数据
     *
     * @param userId 用户ID
     */
    public BaseUserBean getUser(String userId) {
        synchronized (users) {
            // A null or empty id, or an empty cache, returns null without scanning.
            if (NullCheckUtils.isNullOrEmpty(userId) || NullCheckUtils.isNullOrEmpty(users)) {
                return null;
            }
            for (BaseUserBean userBean : users) {
                if (userId.equals(userBean.getUserId())) {
                    return userBean;
                }
            }
            return null;
        }
    }


    /**
     * 获取缓存的房间用户数据
     *
     * @param userId 用户ID
     */
    public BaseUserBean getRoomUser(String userId) {
        synchronized (users) {
            if (NullCheckUtils.isNullOrEmpty(userId) || NullCheckUtils.isNullOrEmpty(users)) {
                return null;
            }
            for (BaseUserBean userBean : users) {
                // The same lookup as getUser, but only entries flagged as room user info match, so
                // a non-room record for the same id gives null.
                if (userBean.isRoomUserInfo() && userId.equals(userBean.getUserId()))
                    return userBean;
            }
            return null;
        }
    }

    /**
     * 移除所有缓存房间用户数据
     */
    public void removeRoomUsers() {
        synchronized (users) {
            if (NullCheckUtils.isNullOrEmpty(users)) {
                return;
            }
            //倒序遍历 删除时不影响未遍历的索引
            for (int i = users.size(); i > 0; --i) {
                // i counts from size down to 1 and each check uses i - 1, so with three entries
                // indexes 2, 1, 0 are visited in that order.
                if (users.get(i - 1).isRoomUserInfo()) {
                    users.remove(i - 1);
                }
            }
        }
    }

    /**
     * 添加或更新用户数据
     *
     * @param userBean 用户数据
     */
    public void addOrUpdateUser(BaseUserBean userBean) {
        // Records without a user id are ignored, so each stored entry has a non-empty id and the
        // equals call below cannot hit a null.
        if (userBean == null || NullCheckUtils.isNullOrEmpty(userBean.getUserId())) {
            return;
        }
        synchronized (users) {
            if (NullCheckUtils.isNullOrEmpty(users)) {
                users.add(userBean);
                return;
            }

            boolean hasSameData = false;
            for (BaseUserBean item : users) {
                if (item.getUserId().equals(userBean.getUserId())) {
                    hasSameData = true;
                    // set keeps the entry's position and is not a structural change, so the loop
                    // can break without a concurrent modification error; indexOf finds the item's
                    // slot by equality.
                    users.set(users.indexOf(item), userBean);
                    break;
                }
            }

            if (!hasSameData) {
                //新用户数据加入缓存
                users.add(userBean);
            }
        }
    }
}
