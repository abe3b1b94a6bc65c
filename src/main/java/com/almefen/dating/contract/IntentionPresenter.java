/*
 * Declares presenter requests mirroring IntentionModel's calls in the same parameter order,
 * without the BaseDataHandler; the wish actions are keyed by a long intentionId.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface IntentionPresenter extends BasePresenter {
    void getIntentionList(int page, int pageSize);
    void cancelWish(long intentionId);
    void sendWish(long intentionId);
    void refreshIntention(boolean isHeadline, long intentionId);
}
