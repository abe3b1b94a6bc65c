package com.almefen.dating.intention2;

import com.almefen.dating.base.BasePresenter;

public interface IntentionPresenter extends BasePresenter{

    void cancelWish(long intentionId);
    void sendWish(long intentionId);
    void commentIntention(long intentionId, String content, String voiceUrl);

    void deleteIntention(long intentionId);
    void loadIntentionDetail(long intentionId);
    /**
     * Keyed by a comment ID string, not an intention ID like the other actions.
     */
    void deleteComment(String commentId,int position);
    void loadComments(int page,int size, long intentionId);
}
