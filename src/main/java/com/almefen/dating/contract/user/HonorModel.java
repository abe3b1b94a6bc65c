/*
 * Fetches a user's honor data by user id and hands the UserHonorDataBean to a BaseDataHandler.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.UserHonorDataBean;

public interface HonorModel extends BaseModelInterface {
    /**查询用户荣誉信息*/
    void queryUserHonor(String userId, BaseDataHandler<UserHonorDataBean, ?> handler);
}
