/*
 * Triggers for the same ten room operations that RoomUserOpModel declares, one id each; closeSeat
 * and muteSeatVoice take a seat id, the rest a user id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomUserOpPresenter extends BasePresenter {

    void followUser(String userId);

    void unfollowUser(String userId);

    void inviteToSeat(String userId);

    void kickUser(String userId);

    void closeSeat(String seatId);

    void loadUserInfo(String userId);

    void upSeat(String userId);

    void cancelManager(String userId);

    void setManager(String userId);

    void muteSeatVoice(String seatId);
}
