package com.almefen.dating.contract.user;

import com.almefen.dating.base.BasePresenter;

/**
 *印象模块
 */
public interface ImpressionPresenter extends BasePresenter {
    /**加载印象列表*/
    void loadImpressions(String userId);
}
