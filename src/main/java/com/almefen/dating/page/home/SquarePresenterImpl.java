/*
 * Loads the discover categories from the model given by ModelFactory.getTabSquareInterface and
 * hands only the tag list of the response to the view. onFailed is not overridden, so failures go
 * to the BaseDataHandler default and the view is not told.
 */
package com.almefen.dating.page.home;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.contract.DiscoverCategoryModel;
import com.almefen.dating.contract.DiscoverCategoryPresenter;
import com.almefen.dating.contract.DiscoverCategoryView;

/**
 * 发现页面的presenter实现
 **/

public class SquarePresenterImpl extends BasePresenterImpl<DiscoverCategoryView, DiscoverCategoryModel> implements DiscoverCategoryPresenter {

    public SquarePresenterImpl(DiscoverCategoryView view) {
        super(view);
        model = ModelFactory.getTabSquareInterface();
    }

    @Override
    public void getDiscoverCategories() {
        model.getDiscoverCategories(new BaseDataHandler<DiscoverListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(DiscoverListBean data) {

                // Only getTags() is forwarded; no other part of DiscoverListBean is used here.
                view.showDiscoverCategories(data.getTags());
            }
        });
    }
}
