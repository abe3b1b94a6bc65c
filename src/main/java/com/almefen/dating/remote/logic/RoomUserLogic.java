/*
 * Runs actions on a single user or seat in a room: closing and muting seats, taking a seat,
 * kicking, inviting, manager changes, following, and loading a user's room profile. Each method
 * wraps one RoomService or UserApi call and hands its outcome to the handler. The seat and kick
 * calls take the room id from BaseLogic's getRoomId, while loadRoomUserInfo reads it from
 * RoomManager.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomUserOpModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.RoomUserInfoBean;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.util.gift.RoomManager;

public class RoomUserLogic extends BaseLogic implements RoomUserOpModel {

    public static RoomUserLogic getInstance() {
        return RoomUserHolder.instance;
    }

    @Override
    public void closeSeat(String seatId, BaseDataHandler<Object, ?> handler) {
        // Sends closeSeat for the seat in the current room.
        RoomService.closeSeat(getRoomId(), seatId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void upSeat(String userId, BaseDataHandler<Object, ?> handler) {
        // Unlike kickUser and the seat calls, this request sends no room id.
        RoomService.upSeatInCurrentRoom(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void kickUser(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.kickUser(getRoomId(), userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void inviteToSeat(String userId, BaseDataHandler<Object, ?> handler) {
        // This is the same request and message as RoomMemberLogic.inviteToSeat, so both paths
        // behave alike.
        RoomService.inviteToSeat(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void cancelManager(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.cancelManager(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void followUser(String userId, BaseDataHandler<Object, ?> handler) {
        // Following and unfollowing go through UserApi and send no room id.
        UserApi.follow(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void loadRoomUserInfo(String userId, BaseDataHandler<RoomUserInfoBean, ?> handler) {
        // Here the room id is read from RoomManager, not from getRoomId as the seat calls do. The
        // two sources are not compared.
        RoomService.getRoomUserInfo(RoomManager.getInstance().getRoomId(), userId, new DataResultCallback<RoomUserInfoBean>(handler, "用户信息获取失败") {
        });
    }

    @Override
    public void unfollowUser(String userId, BaseDataHandler<Object, ?> handler) {
        UserApi.unfollow(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void muteSeatVoice(String seatId, BaseDataHandler<Object, ?> handler) {
        // Sends muteSeatVoice for the seat in the current room.
        RoomService.muteSeatVoice(getRoomId(), seatId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void setManager(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.setManager(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    static class RoomUserHolder {
        static RoomUserLogic instance = new RoomUserLogic();
    }
}
