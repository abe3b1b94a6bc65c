package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.ImpressionListBean;

/**
 *印象模块
 */
public interface ImpressionView extends BaseView<ImpressionPresenter> {
    /**展示印象列表*/
    void showImpressions(ImpressionListBean impressionListBean);
}
