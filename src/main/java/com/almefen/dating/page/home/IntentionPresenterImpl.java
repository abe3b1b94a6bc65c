/*
 * Connects the intention screen to its data source: each presenter call is forwarded to the model
 * from ModelFactory.getIntentionListInterface, and the model answers through a BaseDataHandler
 * bound to this presenter, whose callbacks report back to the view. A list load reports success by
 * showing the list, and reports failure as either a refresh failure or a load-more failure
 * depending on the page. Sending or cancelling a wish reports only failures and passes the
 * intention id back to the view. A single-intention refresh shows the returned bean and leaves
 * failures to the base handler.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;
import com.almefen.dating.contract.IntentionModel;
import com.almefen.dating.contract.IntentionPresenter;
import com.almefen.dating.contract.IntentionView;

public class IntentionPresenterImpl extends BasePresenterImpl<IntentionView, IntentionModel> implements
        IntentionPresenter {

    public IntentionPresenterImpl(IntentionView view) {
        super(view);
        model = ModelFactory.getIntentionListInterface();
    }

    @Override
    public void getIntentionList(int page, int pageSize) {
        model.getIntentionList(page, pageSize, new BaseDataHandler<IntentionListBean, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(IntentionListBean data) {
                //加载成功
                view.showIntentionList(data);
            }

            @Override
            public void onFailed(String msg) {
                // The base handler's failure handling runs before the view is told.
                super.onFailed(msg);
                // Page 0 counts as the first page, so its failure is reported as a failed refresh;
                // any other page number is reported as a failed load-more.
                if (page == 0) {
                    view.onListRefreshFailed(-1, msg);
                } else {
                    view.onListLoadMoreFailed(-1, msg);
                }
            }
        });
    }

    @Override
    public void cancelWish(long intentionId) {

        model.cancelWish(intentionId, new BaseDataHandler<Object, BasePresenterImpl>(this) {

            // Success needs no view update here; only failure reaches the view, together with the
            // id that failed.
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onCancelWishFailed(intentionId);
            }
        });
    }

    @Override
    public void sendWish(long intentionId) {
        model.sendWish(intentionId, new BaseDataHandler<Object, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onWishFailed(intentionId);
            }
        });
    }

    @Override
    public void refreshIntention(boolean isHeadline, long intentionId) {
        // onFailed is not overridden, so a failed refresh goes only to the BaseDataHandler default
        // and the view is not told.
        model.refreshIntention(isHeadline, intentionId, new BaseDataHandler<IntentionBean, BasePresenterImpl>(this) {

            @Override
            public void onSuccess(IntentionBean data) {
                view.showIntention(data);
            }
        });
    }
}
