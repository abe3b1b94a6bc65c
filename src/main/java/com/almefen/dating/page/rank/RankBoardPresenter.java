/*
 * Loads the rank board through the model from ModelFactory and passes only its category list to
 * the RankView; the base constructor sets the view before the model is assigned.
 */
package com.almefen.dating.page.rank;

import com.almefen.dating.rank2.RankModel;
import com.almefen.dating.rank2.RankPresenter;
import com.almefen.dating.rank2.RankView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.rank.RankBean;

public class RankBoardPresenter extends BasePresenterImpl<RankView, RankModel> implements RankPresenter{

    public RankBoardPresenter(RankView view) {
        super(view);

        this.model = ModelFactory.getRankBoardInterface();
    }

    @Override
    public void refreshRank() {
        // Only success is handled here, so a failed load gets just BaseDataHandler's own handling.
        model.loadRankList(new BaseDataHandler<RankBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RankBean rankBean) {
                view.showRankCategories(rankBean.getCategory());
            }
        });
    }
}
