/*
 * Per-user and per-seat room operations, each with its own handler: closing and muting a seat take
 * a seat id, the others a user id, and only the info load has a typed result.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.RoomUserInfoBean;

public interface RoomUserOpModel extends BaseModelInterface {

    /**
     * Takes a seat id, not a user id, as muteSeatVoice does.
     */
    void closeSeat(String seatId, BaseDataHandler<Object, ?> handler);

    void upSeat(String userId, BaseDataHandler<Object, ?> handler);

    void kickUser(String userId, BaseDataHandler<Object, ?> handler);

    void inviteToSeat(String userId, BaseDataHandler<Object, ?> handler);

    void cancelManager(String userId, BaseDataHandler<Object, ?> handler);

    void followUser(String userId, BaseDataHandler<Object, ?> handler);

    /**
     * The one typed result here: a RoomUserInfoBean for a single user.
     */
    void loadRoomUserInfo(String userId, BaseDataHandler<RoomUserInfoBean, ?> handler);

    void unfollowUser(String userId, BaseDataHandler<Object, ?> handler);

    void muteSeatVoice(String seatId, BaseDataHandler<Object, ?> handler);

    void setManager(String userId, BaseDataHandler<Object, ?> handler);
}
