/*
 * Manages room members: it lists them by option, edits the blacklist, sends seat and room
 * invitations, and removes managers. Each method maps to one RoomService call and reports to the
 * caller's handler. The blacklist calls take the room id from BaseLogic's getRoomId, while listing
 * takes it as a parameter. A successful room invitation is also recorded through InviteSpManager.
 */
package com.almefen.dating.remote.logic;

import com.almefen.dating.room.RoomUserModel;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.api.RoomService;
import com.almefen.dating.util.gift.InviteSpManager;

import java.util.List;

public class RoomMemberLogic extends BaseLogic implements RoomUserModel {

    public static RoomMemberLogic getInstance() {
        return RoomMemberHolder.instance;
    }

    @Override
    public void cancelManager(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.cancelManager(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void loadRoomUsers(String roomId, int pageNo, int pageSize, ERoomUserOption roomUserOption, BaseDataHandler<List<RoomUserBean>, ?> handler) {
        // The list endpoint is picked from the option, and every endpoint gets the same page
        // arguments. A null option throws before any branch runs, because a switch on an enum
        // needs a non-null value.
        switch (roomUserOption) {
            case MANAGER_MANAGE:
                RoomService.getManagerList(roomId, pageNo, pageSize, new DataResultCallback<List<RoomUserBean>>(handler, "列表获取失败") {
                });
                break;
            case CHECK_BLACKLIST:
                RoomService.getBlacklist(roomId, pageNo, pageSize, new DataResultCallback<List<RoomUserBean>>(handler, "列表获取失败") {
                });
                break;
            case INVITE_SEAT_DOWN:
                // The audience list does not use roomId: only the page number and page size are
                // sent.
                RoomService.getAudienceList(pageNo, pageSize, new DataResultCallback<List<RoomUserBean>>(handler, "列表获取失败") {
                });
                break;
            case CHECK_ONLINE_MEMBER:
                RoomService.getUserList(roomId, pageNo, pageSize, new DataResultCallback<List<RoomUserBean>>(handler, "列表获取失败") {
                });
                break;
            default:
                // Any other option fails the handler at once with no request sent, so the handler
                // still gets exactly one outcome.
                handler.onFailed("roomUserOption is unexpected");
                break;
        }
    }

    @Override
    public void addToBlacklist(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.addToBlacklist(userId, getRoomId(), new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void removeFromBlacklist(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.removeFromBlacklist(userId, getRoomId(), new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void inviteToSeat(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.inviteToSeat(userId, new DataResultCallback<Object>(handler, "操作失败") {
        });
    }

    @Override
    public void loadContactPage(String pageId, BaseDataHandler<BasePageBean<RoomUserBean>, ?> handler) {
        RoomService.getContactList(pageId, new DataResultCallback<BasePageBean<RoomUserBean>>(handler, "列表获取失败") {
        });
    }

    @Override
    public void inviteToRoom(String userId, BaseDataHandler<Object, ?> handler) {
        RoomService.inviteToRoom(userId, new DataResultCallback<Object>(handler, "操作失败") {
            @Override
            public void onSuccess(Object o) {
                // The invite is marked in InviteSpManager only after the server accepts it and the
                // handler has had its success. A failed invite leaves no mark.
                super.onSuccess(o);
                InviteSpManager.markJoinedRoom(userId);
            }
        });
    }

    static class RoomMemberHolder {
        static RoomMemberLogic instance = new RoomMemberLogic();
    }
}
