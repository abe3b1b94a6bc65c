/*
 * Backs the room creation dialog: it loads the categories a room can be given and creates a room,
 * each through the model set in the constructor, and reports each result to the view.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.room.RoomInfoModel;
import com.almefen.dating.room.RoomInfoPresenter;
import com.almefen.dating.room.RoomInfoView;

import java.util.List;

/**
 * 添加房间活动逻辑现实Presenter实现类
 */
public class RoomCreatePresenter extends BasePresenterImpl<RoomInfoView, RoomInfoModel> implements RoomInfoPresenter {

    public RoomCreatePresenter(RoomInfoView view) {
        super(view);
        model = ModelFactory.getRoomCreateInterface();
    }

    @Override
    public void loadRoomCategories() {
        model.loadRoomCategories(new BaseDataHandler<List<RoomCategoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RoomCategoryBean> data) {
                // Categories reach the view only on success; this handler adds nothing for
                // failure.
                view.showRoomCategories(data);
            }
        });
    }

    @Override
    public void createRoom(String name, int type) {
        // Both arguments go to the model unchanged. Neither name nor type is checked here.
        model.createRoom(name, type, new BaseDataHandler<RoomInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                // The view gets the RoomInfoBean returned by the server, not the name and type
                // that were sent.
                view.showRoomCreated(data);
            }
        });
    }
}
