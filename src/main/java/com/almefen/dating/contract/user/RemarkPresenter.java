package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

/**
 * Remark Presenter接口
 */
public interface RemarkPresenter extends BasePresenter {
    /**提交备注*/
    void closeTeenMode(String remark);

    /**移除备注*/
    void openTeenMode(String remark);
}
