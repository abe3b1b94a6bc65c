/*
 * Fetches a user's ride list by user id and hands the RideListBean to a BaseDataHandler.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.RideListBean;

public interface RideModel extends BaseModelInterface {
    /**查询坐骑列表*/
    void queryRides(String userId, BaseDataHandler<RideListBean, ?> handler);
}
