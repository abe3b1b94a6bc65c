/*
 * Declares the view callback for discover categories; it takes a List of DiscoverCategoryBean
 * rather than the DiscoverListBean the model delivers.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.tweet.DiscoverCategoryBean;

import java.util.List;

public interface DiscoverCategoryView extends BaseView<DiscoverCategoryPresenter> {
    void showDiscoverCategories(List<DiscoverCategoryBean> list);
}
