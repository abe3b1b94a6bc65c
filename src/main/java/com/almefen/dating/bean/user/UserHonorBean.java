/*
 * Wraps one honor category for a user: the category enum, a count, a typed list of entries and the
 * owning user id. The type parameter lets one wrapper carry different entry kinds. isSelf() ties
 * the bean to the current session by comparing its user id with the one held by the
 * UserInfoManager singleton.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EUserHonorType;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

public class UserHonorBean<T> {
    private EUserHonorType honorType;
    private int count;
    private List<T> honorDataList;
    private String userId;

    public UserHonorBean(EUserHonorType honorType, int count, List<T> honorDataList, String userId) {
        this.honorType = honorType;
        this.count = count;
        this.honorDataList = honorDataList;
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public List<T> getHonorDataList() {
        return honorDataList;
    }

    public EUserHonorType getHonorType() {
        return honorType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A null or empty userId returns false before the singleton is consulted; otherwise
     * String.equals runs on this id, so a null current id also gives false.
     */
    public boolean isSelf() {
        if (NullCheckUtils.isNullOrEmpty(this.userId)) {
            return false;
        }
        return this.userId.equals(UserInfoManager.getInstance().getUserId());
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHonorDataList(List<T> honorDataList) {
        this.honorDataList = honorDataList;
    }

    public void setHonorType(EUserHonorType honorType) {
        this.honorType = honorType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\nUserHonorBean{" +
                "\nhonorType=" + honorType +
                ", \ncount=" + count +
                ", \nhonorDataList=" + honorDataList +
                ", \nuserId='" + userId + '\'' +
                '}';
    }
}
