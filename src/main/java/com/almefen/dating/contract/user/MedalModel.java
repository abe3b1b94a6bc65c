package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.user.UserInfoBean;

/**
 * 勋章 Model 接口
 */
public interface MedalModel extends BaseModelInterface {
    /**查询勋章列表*/
    void queryMedals(String userId, BaseDataHandler<MedalListBean, ?> handler);

    /**查询勋章用户*/
    void queryMedalUser(String userId, BaseDataHandler<UserInfoBean, ?> handler);
}
