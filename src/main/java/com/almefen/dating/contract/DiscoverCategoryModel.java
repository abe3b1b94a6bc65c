/*
 * Declares the data source for discover categories, which hands a DiscoverListBean to a
 * BaseDataHandler instead of returning it.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.tweet.DiscoverListBean;

public interface DiscoverCategoryModel extends BaseModelInterface {
    void getDiscoverCategories(BaseDataHandler<DiscoverListBean, ?> dataHandler);
}
