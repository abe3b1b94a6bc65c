/*
 * Backs the gift and user-card actions: sending a gift to one user, to several users or to a post,
 * loading a user's info, and following or unfollowing. Each call forwards its arguments unchanged
 * and reports success to the view. Only the follow and unfollow calls add failure callbacks; the
 * rest rely on the base handler.
 */
package com.almefen.dating.dialog.presenter;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.room.RoomSettingsPresenter;
import com.almefen.dating.room.RoomSettingsView;
import com.almefen.dating.service.GiftService;

import java.util.List;

/**
 * The model is the gift service. Follow and unfollow go through the user card interface instead
 * of the model.
 */
public class GiftPresenter extends BasePresenterImpl<RoomSettingsView, GiftService> implements RoomSettingsPresenter {

    public GiftPresenter(RoomSettingsView view) {
        super(view);
        // The user-card interface is fetched from ModelFactory at each follow call rather than
        // stored like model.
        model = ModelFactory.getCommonGiftInterface();
    }

    @Override
    public void followUser(String userId) {
        // On failure showFollowFailed runs after base handling; on success only showFollowed runs.
        ModelFactory.getUserCardInterface().followUser(userId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.showFollowFailed();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.showFollowed();
                    }
                });
    }

    @Override
    public void sendGiftToUsers(List<String> userIds, int count, String giftId, boolean fromPack,
                                 boolean sendAll, boolean isPrivate) {
        model.sendGiftToUsers(userIds,count,giftId,fromPack,sendAll,isPrivate,new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.showGiftSent();
            }
        });
    }

    @Override
    public void unfollowUser(String userId) {
        // On failure showUnfollowFailed runs after base handling; on success showUnfollowed runs.
        ModelFactory.getUserCardInterface().unfollowUser(userId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        view.showUnfollowFailed();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.showUnfollowed();
                    }
                });
    }

    @Override
    public void sendGift(long giftId, String receiverId,int isPrivate,int fromPack,int count) {
        model.sendGift(giftId,receiverId,isPrivate,fromPack,count,new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("送礼成功");
            }
        });
    }

    @Override
    public void loadUserInfo(String userId) {
        // The given id is passed to getUserInfo, and the result is shown with showUserInfo.
        model.getUserInfo(userId,new BaseDataHandler<UserInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(UserInfoBean data) {
                view.showUserInfo(data);
            }
        });
    }

    @Override
    public void sendTweetGift(String tweetId, long giftId, int fromPack, int count) {
        model.sendTweetGift(tweetId,giftId,fromPack,count,new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("送礼成功");
            }
        });
    }
}
