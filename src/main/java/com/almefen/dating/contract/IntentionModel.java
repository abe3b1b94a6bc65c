package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;

public interface IntentionModel extends BaseModelInterface {
    void getIntentionList(int page, int pageSize, BaseDataHandler<IntentionListBean, ?> dataHandler);
    /**
     * Cancelling and sending a wish return an untyped result; only refreshIntention hands back the
     * IntentionBean.
     */
    void cancelWish(long intentionId, BaseDataHandler<Object, ?> dataHandler);
    void sendWish(long intentionId, BaseDataHandler<Object, ?> dataHandler);
    /**
     * One call covers both sources, selected by isHeadline.
     */
    void refreshIntention(boolean isHeadline, long intentionId, BaseDataHandler<IntentionBean, ?> dataHandler);
}
