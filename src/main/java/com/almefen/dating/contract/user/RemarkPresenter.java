package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

/**
 * Remark Presenter接口
 */
public interface RemarkPresenter extends BasePresenter {
    /**关闭青少年模式*/
    void closeTeenMode(String password);

    /**开启青少年模式*/
    void openTeenMode(String password);
}
