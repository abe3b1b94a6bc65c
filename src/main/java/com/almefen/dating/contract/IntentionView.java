package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;

public interface IntentionView extends BaseView<IntentionPresenter> {
    void showIntentionList(IntentionListBean listBean);
    /**
     * Failure callbacks carry the id so the view can locate the affected item.
     */
    void onCancelWishFailed(long intentionId);
    void onWishFailed(long intentionId);
    void showIntention(IntentionBean intentionBean);
}
