/*
 * Displays medal lists and the medal user, where showMedalUser takes a BaseUserBean while
 * MedalModel's user query yields a UserInfoBean.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.user.BaseUserBean;

public interface MedalView extends BaseView<MedalPresenter> {
    /**展示用户勋章列表*/
    void showMedals(MedalListBean medalListBean);

    /**展示勋章用户*/
    void showMedalUser(BaseUserBean baseUserBean);
}
