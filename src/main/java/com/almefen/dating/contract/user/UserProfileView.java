package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * View paired with UserProfilePresenter. The new CP arrives as BaseUserBean.
 */
public interface UserProfileView extends BaseView<UserProfilePresenter> {
    /**展示用户亲密榜*/
    void showIntimateBoard(IntimateBoardBean intimateBoardBean);

    /** CP取消成功 */
    void showCpCancelled();

    /**CP设置成功*/
    void showCpSetUp(BaseUserBean baseUserBean);
}
