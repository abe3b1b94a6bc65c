/*
 * Presenter for SendGoodsFragment that gets its RelationModel from ModelFactory and forwards
 * relation paging, keyword search and the gift purchase. List and search results both arrive
 * through showRelationList, so the view must track which mode a result belongs to. On failure,
 * both call the base onFailed first and then showRelationLoadFailed.
 */
package com.almefen.dating.page.goods;

import com.almefen.dating.goods2.RelationModel;
import com.almefen.dating.goods2.RelationPresenter;
import com.almefen.dating.goods2.RelationView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.medium.RelationUiBean;

import java.util.List;

public class SendGoodsPresenter extends BasePresenterImpl<RelationView, RelationModel> implements RelationPresenter {

    public SendGoodsPresenter(RelationView view) {
        super(view);

        model = ModelFactory.getSendGoodsInterface();
    }

    @Override
    public void getRelationList(int pageIndex, int pageSize) {
        // pageIndex and pageSize pass through unchanged; the fragment owns the counters and uses a
        // page size of 20.
        model.getRelationList(pageIndex, pageSize, new BaseDataHandler<List<RelationUiBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RelationUiBean> data) {
                view.showRelationList(data);
            }

            // Failure calls showRelationLoadFailed so the fragment ends its load-more state.
            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                // 失败时也结束加载更多
                view.showRelationLoadFailed();
            }

        });
    }

    @Override
    public void searchRelations(int pageIndex, int pageSize, String keyWord) {
        // The keyword is sent as given; empty keywords never reach here because the fragment
        // leaves search mode instead.
        model.searchRelations(pageIndex, pageSize, keyWord, new BaseDataHandler<List<RelationUiBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RelationUiBean> data) {
                view.showRelationList(data);
            }

            // Same as the list request: failure ends load-more through showRelationLoadFailed.
            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                // 失败时也结束加载更多
                view.showRelationLoadFailed();
            }

        });
    }

    @Override
    public void sendDress(String skuId, String receiverId) {
        // skuId here is the price skuId chosen in SendGoodsFragment. Success calls
        // showDressSent, which toasts and closes the screen.
        model.buyDress(skuId, receiverId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            // Only onSuccess is overridden, so on failure no view method is called and the screen
            // stays open.
            @Override
            public void onSuccess(Object res) {
                view.showDressSent();
            }
        });
    }

}
