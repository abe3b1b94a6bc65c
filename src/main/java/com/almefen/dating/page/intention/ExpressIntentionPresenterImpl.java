/*
 * Presenter for sending an intention. It pairs a RandomIntentionView with the model from
 * ModelFactory, requests a random intention text and shows it as a toast, and forwards a send
 * request, telling the view to show its empty state on success.
 */
package com.almefen.dating.page.intention;

import com.almefen.dating.intention2.RandomIntentionModel;
import com.almefen.dating.intention2.RandomIntentionPresenter;
import com.almefen.dating.intention2.RandomIntentionView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.intention.RandomIntentionMsgBean;

/**
 * 表达心意的mvp
 */

public class ExpressIntentionPresenterImpl
        extends BasePresenterImpl<RandomIntentionView, RandomIntentionModel>
        implements RandomIntentionPresenter {
    public ExpressIntentionPresenterImpl(RandomIntentionView randomIntentionView) {
        super(randomIntentionView);
        // The model is taken from the factory, not passed in by the caller.
        model = ModelFactory.getExpressIntentionInterface();
    }

    @Override
    public void refreshIntention() {
        model.loadRandomIntention(new BaseDataHandler<RandomIntentionMsgBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RandomIntentionMsgBean randomIntentionMsgBean) {
                view.showToast(randomIntentionMsgBean.getContent());
            }
        });
    }

    @Override
    public void matchRandomIntention(
            String content,
            long fileId,
            String userId,
            int duration,
            int styleId
    ) {
        // All five arguments are passed through unchanged, and only success is handled here.
        model.sendRandomIntention(
                content,
                fileId,
                userId,
                duration,
                styleId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // On success the view is told to show its empty state, and the reply body
                        // is not used.
                        view.showEmptyIntention();
                    }
                }
        );
    }
}
