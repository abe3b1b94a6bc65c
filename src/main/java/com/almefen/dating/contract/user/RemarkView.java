package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;

/**
 * Remark View接口
 */
public interface RemarkView extends BaseView<RemarkPresenter> {
    /**
     * Counterpart to RemarkPresenter.closeTeenMode, as showTeenModeOpened is to openTeenMode.
     */
    void showTeenModeClosed();
    void showTeenModeOpened();
}
