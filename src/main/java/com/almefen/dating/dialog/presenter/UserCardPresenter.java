/*
 * Backs the user card shown in a room: it loads a user's room info and runs actions on that user
 * or on a seat (follow, unfollow, kick, seat invite, up seat, close or mute a seat, set or cancel
 * manager) through the model set in the constructor. Most actions only toast a fixed success text.
 * Follow and unfollow also update the view and report failure, kickUser shows its result with no
 * toast, and loadUserInfo shows the info and then ends the loading state.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.RoomUserInfoBean;
import com.almefen.dating.room.RoomUserOpModel;
import com.almefen.dating.room.RoomUserOpPresenter;
import com.almefen.dating.room.RoomUserOpView;

/**
 * 房间用户信息处理Presenter实现类
 */
public class UserCardPresenter extends BasePresenterImpl<RoomUserOpView, RoomUserOpModel>
        implements RoomUserOpPresenter {

    public UserCardPresenter(RoomUserOpView view) {
        super(view);
        model = ModelFactory.getUserCardInterface();
    }

    @Override
    public void unfollowUser(String userId) {
        model.unfollowUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // The toast comes first, then the state update; on failure there is no toast, and
                // showUnfollowFailed is called after the base handling.
                view.toast("操作成功");
                view.showUnfollowed();
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                view.showUnfollowFailed();
            }
        });
    }

    @Override
    public void followUser(String userId) {
        model.followUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
                view.showFollowed();
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                view.showFollowFailed();
            }
        });
    }

    @Override
    public void inviteToSeat(String userId) {
        model.inviteToSeat(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // Success is only a toast; the view gets no other update, and failure is left to
                // the base handler.
                view.toast("操作成功");
            }
        });
    }

    @Override
    public void kickUser(String userId) {
        model.kickUser(userId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // Unlike the other actions, kicking shows no toast and only calls showUserKicked.
                view.showUserKicked();
            }
        });
    }

    @Override
    public void closeSeat(String seatId) {
        // Takes a seatId, not a user id; success is only a toast.
        model.closeSeat(seatId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
            }
        });
    }

    @Override
    public void loadUserInfo(String userId) {
        // The argument is a userId, while upSeat, setManager and cancelManager take a roomUserId;
        // each is forwarded unchanged.
        model.loadRoomUserInfo(userId, new BaseDataHandler<RoomUserInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RoomUserInfoBean data) {
                view.showRoomUserInfo(data);
                // The qualified call targets the presenter, not the anonymous handler; in this
                // code loading is dismissed only on the success path.
                UserCardPresenter.this.dismissLoading();
            }
        });
    }

    @Override
    public void upSeat(String roomUserId) {
        model.upSeat(roomUserId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
            }
        });
    }

    @Override
    public void cancelManager(String roomUserId) {
        model.cancelManager(roomUserId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
            }
        });
    }

    @Override
    public void setManager(String roomUserId) {
        model.setManager(roomUserId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
            }
        });
    }

    @Override
    public void muteSeatVoice(String seatId) {
        model.muteSeatVoice(seatId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("操作成功");
            }
        });
    }
}
