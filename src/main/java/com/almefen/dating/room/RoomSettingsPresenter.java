package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface RoomSettingsPresenter extends BasePresenter {

    void followUser(String userId);

    void unfollowUser(String userId);

    /**
     * Three boolean flags travel with the user ids, count and gift id in one call.
     */
    void sendGiftToUsers(List<String> userIds, int count, String giftId, boolean fromPack, boolean sendAll, boolean isPrivate);

    void sendGift(long giftId, String receiverId, int isPrivate, int fromPack, int count);

    void loadUserInfo(String userId);

    void sendTweetGift(String tweetId, long giftId, int fromPack, int count);
}
