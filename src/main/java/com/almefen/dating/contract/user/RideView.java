/*
 * Displays the RideListBean that a ride load produces.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.RideListBean;

public interface RideView extends BaseView<RidePresenter> {
    /**展示坐骑列表*/
    void showRides(RideListBean rideListBean);
}
