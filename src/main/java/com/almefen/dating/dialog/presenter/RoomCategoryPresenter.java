/*
 * Loads the list of room categories and hands it to the view.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.room.RoomCategoryView;
import com.almefen.dating.room.RoomInfoModel;

import java.util.List;

/**
 * 房间列表活动逻辑处理Presenter实现类
 */
public class RoomCategoryPresenter extends BasePresenterImpl<RoomCategoryView, RoomInfoModel>
        implements com.almefen.dating.room.RoomCategoryPresenter {

    public RoomCategoryPresenter(RoomCategoryView view) {
        super(view);
    }

    @Override
    public void requestRoomCategories() {
        // The model is taken from ModelFactory at each call instead of the inherited model field,
        // which this constructor never assigns; RoomCreatePresenter gets its model from the same
        // factory method.
        ModelFactory.getRoomCreateInterface().loadRoomCategories(new BaseDataHandler<List<RoomCategoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RoomCategoryBean> data) {
                // The list is passed on as received, with no filtering or sorting here.
                view.showRoomCategoryList(data);
            }
        });
    }
}
