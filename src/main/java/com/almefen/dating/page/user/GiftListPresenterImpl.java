/*
 * Presenter that loads paged gift lists from the model given by ModelFactory.getGiftListInterface,
 * either by user and gift-list type or by tweet. Both paths end in the same view method,
 * showGifts, so the view cannot tell which query produced a given GiftListBean. Neither handler
 * overrides onFailed.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.GiftModel;
import com.almefen.dating.contract.user.GiftPresenter;
import com.almefen.dating.contract.user.GiftView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.enumeration.EGiftListType;

public class GiftListPresenterImpl extends BasePresenterImpl<GiftView, GiftModel> implements GiftPresenter {

    public GiftListPresenterImpl(GiftView mvpView) {
        super(mvpView);
        this.model = ModelFactory.getGiftListInterface();
    }

    @Override
    public void loadGiftsByType(int page, int count, String userId, EGiftListType type) {
        // page, count, userId and type are forwarded in the same order to queryGiftsByType. Paging
        // itself is left to the model.
        model.queryGiftsByType(page, count, userId, type, new BaseDataHandler<GiftListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(GiftListBean result) {
                view.showGifts(result);
            }
        });
    }

    @Override
    public void loadTweetGifts(int page, int count, String tweetId) {
        // Same success path as loadGiftsByType, but the query is keyed only by tweetId.
        model.queryTweetGifts(page, count, tweetId, new BaseDataHandler<GiftListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(GiftListBean result) {
                view.showGifts(result);
            }
        });
    }
}
