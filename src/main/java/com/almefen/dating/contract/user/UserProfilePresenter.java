package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * Presenter for UserProfileView. Saving takes a whole BaseUserBean.
 */
public interface UserProfilePresenter extends BasePresenter {
    /**加载当前用户*/
    void cancelCp();

    /**保存用户资料*/
    void setupCp(BaseUserBean baseUserBean);

    /**根据ID加载用户*/
    void loadIntimateBoard(String userId);
}
