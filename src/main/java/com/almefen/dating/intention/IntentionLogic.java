/*
 * Exposes the intention detail, wish, delete and comment operations as one lazily created
 * instance. Most methods hand the caller's handler straight to a DataResultCallback with a failure
 * text. Wishing and unwishing instead use a callback without a handler and chain into
 * loadIntentionDetail on success, so the handler receives the refreshed IntentionBean rather than
 * the toggle result.
 */
package com.almefen.dating.intention;

import com.almefen.dating.api.IntentionApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.intention2.IntentionModel;

import java.util.List;

public class IntentionLogic extends BaseLogic implements IntentionModel {

    /**
     * The JVM initializes this holder class only on the first getInstance call, which gives lazy
     * creation of a single IntentionLogic.
     */
    private static class SingletonHolder {
        static IntentionLogic INSTANCE = new IntentionLogic();
    }

    public static IntentionLogic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void cancelWishAndLoadDetail(long intentionId, BaseDataHandler<IntentionBean, ?> handler) {
        // This is a two-step chain. Unwish must succeed first, and only then is the detail fetched
        // and delivered by loadIntentionDetail. The unwish result itself is discarded.
        IntentionApi.cancelWish(intentionId, new DataResultCallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                // The base success handling runs before the detail request starts. The second
                // request reuses the same intentionId and handler.
                super.onSuccess(t);
                IntentionLogic.this.loadIntentionDetail(intentionId, handler);
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // On failure no detail is loaded. errCallback receives the throwable, the handler
                // and the unwish failure text, while the code argument is not passed on.
                IntentionLogic.this.errCallback(e, handler, "取消祝福失败");
            }
        });
    }

    @Override
    public void loadIntentionDetail(long intentionId, BaseDataHandler<IntentionBean, ?> handler) {
        IntentionApi.getIntentionDetail(intentionId, new DataResultCallback<IntentionBean>(handler, "获取心意详情失败") {
        });
    }

    @Override
    public void wishAndLoadDetail(long intentionId, BaseDataHandler<IntentionBean, ?> handler) {
        // This is the same chain as cancelWishAndLoadDetail, but with wish as the first call. The
        // handler sees the detail only after wish succeeds.
        IntentionApi.wish(intentionId, new DataResultCallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                IntentionLogic.this.loadIntentionDetail(intentionId, handler);
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // A failed wish reaches the handler only through errCallback, with the wish
                // failure text, and no detail request follows.
                IntentionLogic.this.errCallback(e, handler, "祝福失败");
            }
        });
    }

    @Override
    public void deleteIntention(long intentionId, BaseDataHandler<Object, ?> handler) {
        // The handler receives the raw delete result as Object.
        IntentionApi.deleteIntention(intentionId, new DataResultCallback<Object>(handler, "心意删除失败") {
        });
    }

    @Override
    public void submitIntentionComment(long intentionId, String receiveId, String content, BaseDataHandler<Object, ?> handler) {
        // receiveId and content are passed through as given, with no empty-text check here.
        IntentionApi.postComment(intentionId, receiveId, content, new DataResultCallback<Object>(handler, "评论失败") {
        });
    }

    @Override
    public void loadIntentionComments(int page, int size, long intentId, BaseDataHandler<List<CommentBean>, ?> handler) {
        // getCommentList takes size before page, so the argument order is swapped here. For
        // example, page 2 with size 20 becomes getCommentList(20, 2, intentId).
        IntentionApi.getCommentList(size, page, intentId, new DataResultCallback<List<CommentBean>>(handler, "获取评论列表失败") {
        });
    }

    @Override
    public void deleteComment(String commentId, BaseDataHandler<Object, ?> handler) {
        // Comments are identified by a String id, unlike intentions, which use a long id.
        IntentionApi.deleteComment(commentId, new DataResultCallback<Object>(handler, "评论删除失败") {
        });
    }
}
