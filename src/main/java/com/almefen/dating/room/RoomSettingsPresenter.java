package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

import java.util.List;

public interface RoomSettingsPresenter extends BasePresenter {

    void followUser(String userId);

    void unfollowUser(String userId);

    /**
     * Three boolean flags travel with the values list, type and text in one call.
     */
    void sendGiftToUsers(List<String> values, int type, String text, boolean isAge, boolean isCity, boolean isManual);

    void sendGift(long id, String uri, int type, int tag, int oneMan);

    void loadUserInfo(String userId);

    void sendTweetGift(String roomId, long ruleId, int tagId, int type);
}
