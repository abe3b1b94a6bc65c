/*
 * Drives the room background dialog: loadRoomBgs fetches the background list from the model and
 * hands it to the view, while selectRoomBg and setRoomBackground each send a background change to
 * the server. selectRoomBg goes straight through RoomService, using the room id read from the
 * RoomManager singleton, and does not use the model. setRoomBackground goes through the model but
 * passes nothing to the view on success.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.room.RoomBgPresenter;
import com.almefen.dating.room.RoomBgView;
import com.almefen.dating.room.RoomModel;
import com.almefen.dating.util.gift.RoomManager;

import java.util.List;

/**
 * 房间背景设置逻辑处理Presenter实现类
 */
public class RoomBackgroundPresenter extends BasePresenterImpl<RoomBgView, RoomModel>
        implements RoomBgPresenter {

    public RoomBackgroundPresenter(RoomBgView view) {
        super(view);
        model = ModelFactory.getRoomBgInterface();
    }

    @Override
    public void setRoomBackground(String imageUrl) {
        model.setRoomBackground(imageUrl, new BaseDataHandler<RoomInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomInfoBean data) {
            }
        });
    }

    /**
     * Sets the room's background on the server; the room change comes back through the room data.
     */
    @Override
    public void selectRoomBg(String bgId) {
        // Only the background id is filled in; the other fields go as null and -1, and the
        // callback overrides nothing, so this presenter does nothing with the result.
        RoomService.modifyRoomInfo(RoomManager.getInstance().getRoomId(), null, null, null, null, bgId, -1,
                new DataResultCallback<RoomInfoBean>() {
                });
    }

    @Override
    public void loadRoomBgs() {
        model.getRoomBgList(new BaseDataHandler<List<RoomBgBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RoomBgBean> data) {
                view.showRoomBgs(data);
            }
        });
    }
}
