/*
 * Loads one page of gift history for an id and passes the paged bean to the view; failures use the
 * base handler's default handling.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.room.RoomGiftHistoryModel;
import com.almefen.dating.room.RoomGiftHistoryPresenter;
import com.almefen.dating.room.RoomGiftHistoryView;

public class GiftHistoryPresenter extends BasePresenterImpl<RoomGiftHistoryView, RoomGiftHistoryModel>
        implements RoomGiftHistoryPresenter {

    public GiftHistoryPresenter(RoomGiftHistoryView view) {
        super(view);
        // Unlike the other presenters here, it also calls bind with the view right after super.
        bind(view);
        model = ModelFactory.getGiftHistoryInterface();
    }

    @Override
    public void requestGiftHistory(String id) {
        model.loadGiftHistory(id,
                new BaseDataHandler<BasePageBean<RoomGiftHistoryBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(BasePageBean<RoomGiftHistoryBean> data) {
                        // The whole BasePageBean goes to the view, not just its items.
                        view.showGiftHistory(data);
                    }
        });
    }
}
