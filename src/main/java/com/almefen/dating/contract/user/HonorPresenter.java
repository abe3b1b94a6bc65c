/*
 * Loads honor data for the given user id.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

public interface HonorPresenter extends BasePresenter {
    /**加载荣誉信息*/
    void loadHonor(String userId);
}
