package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;

public interface IntentionView extends BaseView<IntentionPresenter> {
    void showIntentionList(IntentionListBean listBean);
    /**
     * Success callbacks carry the id so the view can locate the affected item.
     */
    void onAcceptSuccess(long intentionId);
    void onCancelSuccess(long intentionId);
    void showIntention(IntentionBean intentionBean);
}
