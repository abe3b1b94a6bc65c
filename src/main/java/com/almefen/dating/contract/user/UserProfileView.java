package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * View paired with UserProfilePresenter. Profile data arrives as BaseUserBean.
 */
public interface UserProfileView extends BaseView<UserProfilePresenter> {
    /**展示用户亲密榜*/
    void showIntimateBoard(IntimateBoardBean intimateBoardBean);

    /** 展示空状态 */
    void showCpCancelled();

    /**展示用户资料*/
    void showCpSetUp(BaseUserBean baseUserBean);
}
