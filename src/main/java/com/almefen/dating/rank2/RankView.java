/*
 * Receives rank categories as a list of RankCategoryBean, not the RankBean the model loads.
 */
package com.almefen.dating.rank2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.rank.RankCategoryBean;

import java.util.List;

public interface RankView extends BaseView<RankPresenter>{
    void showRankCategories(List<RankCategoryBean> rankCategoryBeans);
}
