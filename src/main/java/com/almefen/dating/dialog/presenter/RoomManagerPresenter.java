/*
 * Runs the room user management screen: it loads users by option or by contact page, and performs
 * actions on one user (seat invite, room invite, blacklist add or remove, cancel manager) through
 * the model set in the constructor. Each action's success callback reports back the userId
 * captured from its own call rather than anything in the response. Both loaders send an empty list
 * to the view on failure.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.room.RoomUserModel;
import com.almefen.dating.room.RoomUserPresenter;
import com.almefen.dating.room.RoomUserView;
import com.almefen.dating.enumeration.room.ERoomUserOption;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerPresenter extends BasePresenterImpl<RoomUserView, RoomUserModel> implements RoomUserPresenter {

    public RoomManagerPresenter(RoomUserView view) {
        super(view);
        bind(view);
        model = ModelFactory.getRoomManagerManageInterface();
    }

    @Override
    public void inviteToSeat(String userId) {
        model.inviteToSeat(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // The view learns which user was invited from the userId argument; the response
                // data is ignored.
                view.showSeatInviteSent(userId);
            }
        });
    }

    @Override
    public void loadContactPage(String pageId) {
        model.loadContactPage(pageId, new BaseDataHandler<BasePageBean<RoomUserBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(BasePageBean<RoomUserBean> data) {
                view.showRoomUserPage(data);
            }

            // Runs the base failure handling first, then sends an empty list to showRoomUsers
            // rather than showRoomUserPage, so on failure the view gets a plain list where success
            // would give it a page bean.
            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                view.showRoomUsers(new ArrayList<>());
            }
        });
    }

    @Override
    public void removeFromBlacklist(String userId) {
        model.removeFromBlacklist(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showRemovedFromBlacklist(userId);
            }
        });
    }

    @Override
    public void cancelManager(String userId) {
        model.cancelManager(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showManagerCancelled(userId);
            }
        });
    }

    @Override
    public void addToBlacklist(String userId) {
        model.addToBlacklist(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showAddedToBlacklist(userId);
            }
        });
    }

    @Override
    public void inviteToRoom(String userId) {
        model.inviteToRoom(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showRoomInviteSent(userId);
            }
        });
    }

    /**
     * 加载用户页面
     *
     * @param roomId          房间ID
     * @param page            页码
     * @param pageSize        每页大小
     * @param roomUserOptions 房间用户选项
     */
    @Override
    public void loadUsersByOption(String roomId, int page, int pageSize, ERoomUserOption roomUserOptions) {
        // All four arguments go to the model unchanged; page and pageSize are not checked here.
        model.loadRoomUsers(roomId, page, pageSize, roomUserOptions, new BaseDataHandler<List<RoomUserBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<RoomUserBean> data) {
                view.showRoomUsers(data);
            }

            // On failure an empty list is shown after the base handling, so to the view a failed
            // load looks the same as a page with no users.
            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                view.showRoomUsers(new ArrayList<>());
            }
        });
    }

}
