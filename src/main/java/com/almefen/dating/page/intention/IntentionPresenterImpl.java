/*
 * Connects the intention detail screen to its model. Each method forwards one request to the model
 * obtained from ModelFactory: deleting or posting a comment, sending or cancelling a wish, loading
 * comments or the detail, or deleting the intention. Its handler then calls back into the view on
 * success. Every handler is built with this presenter, so results arrive through
 * BasePresenterImpl's handler. Only comment loading and detail loading override failure; the other
 * requests rely on BaseDataHandler's own onFailed.
 */
package com.almefen.dating.page.intention;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.intention2.IntentionModel;
import com.almefen.dating.intention2.IntentionPresenter;
import com.almefen.dating.intention2.IntentionView;

import java.util.List;

public class IntentionPresenterImpl extends BasePresenterImpl<IntentionView, IntentionModel> implements IntentionPresenter {

    public IntentionPresenterImpl(IntentionView view) {
        super(view);
        // The model is assigned right after super(view), so it is set before any request method
        // can be called.
        model = ModelFactory.getIntentionDetailInterface();
    }

    @Override
    public void deleteComment(String id, int pos) {
        model.deleteComment(id, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                // pos is never sent to the model; it is echoed back so the view knows which row
                // was removed.
                view.showCommentDeleted(pos);
            }
        });
    }

    @Override
    public void cancelWish(long id) {
        // The cancel toast is shown before the detail so that the detail is drawn last.
        model.cancelWishAndLoadDetail(id, new BaseDataHandler<IntentionBean, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(IntentionBean result) {
                view.showWishCancelled();
                view.showIntentionDetail(result);
            }
        });
    }

    @Override
    public void sendWish(long id) {
        // Like cancelWish, a single model call both changes the wish state and returns the
        // refreshed detail, which is drawn after the sent notice.
        model.wishAndLoadDetail(id, new BaseDataHandler<IntentionBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(IntentionBean result) {
                view.showWishSent();
                view.showIntentionDetail(result);
            }
        });
    }

    @Override
    public void commentIntention(long id, String input, String extra) {
        model.submitIntentionComment(id, input, extra, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.showCommentSent();
            }
        });
    }

    @Override
    public void loadComments(final int pageIndex, int itemCount, final long id) {
        model.loadIntentionComments(pageIndex, itemCount, id, new BaseDataHandler<List<CommentBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<CommentBean> result) {
                view.showComments(result);
            }
            @Override
            public void onFailed(String errorMessage) {
                // The base failure handling runs first, then pageIndex picks which list state to
                // reset: page 0 is a refresh, any later page is a load-more, so a failure on page
                // 2 goes to onListLoadMoreFailed.
                super.onFailed(errorMessage);
                if (pageIndex == 0) {
                    view.onListRefreshFailed(-1, errorMessage);
                } else {
                    view.onListLoadMoreFailed(-1, errorMessage);
                }
            }

        });
    }

    @Override
    public void deleteIntention(long id) {
        model.deleteIntention(id, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                view.showIntentionDeleted();
            }
        });
    }

    @Override
    public void loadIntentionDetail(long id) {
        model.loadIntentionDetail(id, new BaseDataHandler<IntentionBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(IntentionBean result) {
                // A successful reload goes to showIntentionUpdated rather than
                // showIntentionDetail, and any failure is reported as a list refresh failure.
                view.showIntentionUpdated(result);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                view.onListRefreshFailed(-1, errorMessage);
            }
        });
    }
}
