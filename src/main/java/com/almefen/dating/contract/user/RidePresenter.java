/*
 * Loads the ride list for the given user id.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

public interface RidePresenter extends BasePresenter {
    /**加载坐骑列表*/
    void loadRides(String userId);
}
