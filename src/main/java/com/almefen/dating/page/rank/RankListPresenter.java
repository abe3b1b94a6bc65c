/*
 * Requests one page of a rank list from the model obtained through ModelFactory, choosing between
 * a user ranking and a rank detail list, and routes results and failures to the RoomRankView. Both
 * branches share the same failure rule: page 0 counts as a refresh, and any other page counts as a
 * load-more.
 */
package com.almefen.dating.page.rank;

import com.almefen.dating.rank2.RoomRankModel;
import com.almefen.dating.rank2.RoomRankPresenter;
import com.almefen.dating.rank2.RoomRankView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;

public class RankListPresenter extends BasePresenterImpl<RoomRankView, RoomRankModel> implements RoomRankPresenter {

    public RankListPresenter(RoomRankView view) {
        super(view);
        this.model = ModelFactory.getRankInterface();
    }

    @Override
    public void requestRoomRank(int page, int count, int category, String type, boolean isUserRank) {
        // isUserRank picks the model call and also the view method that receives the data:
        // showRoomRankUser gets the whole bean, while showRankDetails gets only its list.
        if (isUserRank) {
            model.loadRoomRankUser(page, count, category, type, new BaseDataHandler<RoomRankUserDataBean, BasePresenterImpl>(this) {
                @Override
                public void onSuccess(RoomRankUserDataBean dataBean) {
                    view.showRoomRankUser(dataBean);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Base handling runs first, then the view learns which list operation failed;
                    // for example, page 0 calls onListRefreshFailed and page 3 calls
                    // onListLoadMoreFailed.
                    super.onFailed(errorMsg);
                    if (page == 0) {
                        view.onListRefreshFailed(-1, errorMsg);
                    } else {
                        view.onListLoadMoreFailed(-1, errorMsg);
                    }
                }
            });
        } else {
            // Argument order differs from loadRoomRankUser: type comes first here.
            model.loadRankDetail(type, page, count, category, new BaseDataHandler<RankBean, BasePresenterImpl>(this) {
                @Override
                public void onSuccess(RankBean rankBean) {
                    view.showRankDetails(rankBean.getList());
                }

                @Override
                public void onFailed(String errorMsg) {
                    super.onFailed(errorMsg);
                    if (page == 0) {
                        view.onListRefreshFailed(-1, errorMsg);
                    } else {
                        view.onListLoadMoreFailed(-1, errorMsg);
                    }
                }
            });
        }
    }
}
