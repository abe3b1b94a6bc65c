/*
 * Edits the current room: it loads the room's info, saves a new name and intro, and changes the
 * cover by key, sending each result to the view. requestRoomInfo also dismisses the loading state
 * after showing the info, and only the cover change reports failure to the view.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.room2.RoomInfoModel;
import com.almefen.dating.room2.RoomInfoPresenter;
import com.almefen.dating.room2.RoomInfoView;

public class ModifyRoomPresenter extends BasePresenterImpl<RoomInfoView, RoomInfoModel> implements RoomInfoPresenter {

    public ModifyRoomPresenter(RoomInfoView view) {
        super(view);
        model = ModelFactory.getModifyRoomInterface();
    }

    @Override
    public void submitRoomInfo(String name, String intro) {
        // On success the view gets the submitted name, not a name from the returned bean.
        model.updateRoomInfo(name, intro, new BaseDataHandler<RoomInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                view.showRoomInfoSaved(name);
            }
        });
    }

    @Override
    public void requestRoomInfo() {
        model.loadCurrentRoomInfo(new BaseDataHandler<RoomInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                view.showRoomInfo(data);
                ModifyRoomPresenter.this.dismissLoading();
            }
        });
    }

    @Override
    public void submitRoomCover(String coverKey) {
        // On success showCoverChanged receives the submitted key; on failure showCoverChangeFailed
        // runs after base handling.
        model.changeRoomCover(coverKey, new BaseDataHandler<RoomInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomInfoBean data) {
                view.showCoverChanged(coverKey);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showCoverChangeFailed();
            }
        });
    }
}
