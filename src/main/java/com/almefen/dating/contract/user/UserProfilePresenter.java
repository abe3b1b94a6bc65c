package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.bean.user.BaseUserBean;

/**
 * Presenter for UserProfileView. setupCp takes a whole BaseUserBean.
 */
public interface UserProfilePresenter extends BasePresenter {
    /**取消CP*/
    void cancelCp();

    /**设置CP*/
    void setupCp(BaseUserBean baseUserBean);

    /**加载亲密榜*/
    void loadIntimateBoard(String pageId);
}
