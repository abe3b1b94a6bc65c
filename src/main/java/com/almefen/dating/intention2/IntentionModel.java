/*
 * Data contract for a single intention: loading its detail, sending or cancelling a wish, deleting
 * it, and posting, paging and deleting its comments. Each call returns nothing and passes its
 * result to a BaseDataHandler.
 */
package com.almefen.dating.intention2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;

import java.util.List;

public interface IntentionModel extends BaseModelInterface{
    /**
     * Cancelling and reloading happen in one call, so the handler receives the updated
     * IntentionBean rather than an Object acknowledgement.
     */
    void cancelWishAndLoadDetail(long intentionId,BaseDataHandler<IntentionBean,?> handleModel);

    void loadIntentionDetail(long intentionId, BaseDataHandler<IntentionBean,?> handleModel);

    void wishAndLoadDetail(long intentionId, BaseDataHandler<IntentionBean,?> handleModel);

    void deleteIntention(long intentionId, BaseDataHandler<Object,?> handleModel);

    void submitIntentionComment(long intentionId, String content, String voiceUrl, BaseDataHandler<Object,?> handleModel);

    void loadIntentionComments(int page,int size, long intentionId, BaseDataHandler<List<CommentBean>,?> handleModel);

    /**
     * Takes the comment ID as a String, unlike the long intention ID used by every other method.
     */
    void deleteComment(String commentId, BaseDataHandler<Object, ?> baseDataHandler);
}
