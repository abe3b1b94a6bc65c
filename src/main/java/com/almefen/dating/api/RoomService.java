/*
 * Wraps the chat-room, seat, KTV music, gift and member-list endpoints as static methods. Each one
 * builds a single GET or POST through HttpHelper, adds its parameters and hands the callback to
 * request. Most methods take every id as an argument. Several instead read the current room id
 * from RoomManager, or the signed-in user from UserInfoManager, at call time, so they act on
 * whatever room RoomManager holds when they are called. Paged lists use either page and count or
 * an opaque pageId cursor. setRoomMusic is the only method that can finish without sending a
 * request, because it checks the local room role first.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.GameCodeBean;
import com.almefen.dating.bean.room.PlayListMusicBean;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomRenewTokenBean;
import com.almefen.dating.bean.room.TabMyRoomBean;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.bean.user.RoomUserInfoBean;
import com.almefen.dating.enumeration.room.EMusicCategory;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import static com.almefen.dating.base.util.NullCheckUtils.isNullOrEmpty;
import static com.almefen.dating.http.HttpHelper.newGetRequest;
import static com.almefen.dating.http.HttpHelper.newPostRequest;

/**
 *  @desc 用于房间的部分功能。
 */
public class RoomService {


    /**
     * Partial update: roomId is always sent, but each text field is sent only when it is neither
     * null nor empty. Callers therefore pass null or "" for any text they want left out of the
     * request.
     */
    public static void modifyRoomInfo(@NotNull String roomId, String category, String cover, String name, String announce, String background, int type, DataResultCallback<RoomInfoBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/modify");
        builder.addParam("roomId", roomId);
        if (!isNullOrEmpty(category)) builder.addParam("category", category);
        if (!isNullOrEmpty(cover)) builder.addParam("cover", cover);
        if (!isNullOrEmpty(name)) builder.addParam("name", name);
        if (!isNullOrEmpty(announce)) builder.addParam("announce", announce);
        if (!isNullOrEmpty(background)) builder.addParam("background", background);
        // A zero or positive type is sent and a negative one is omitted, so type = 0 goes out
        // while type = -1 leaves the field out of the request.
        if (type >= 0) builder.addParam("type", type);
        builder.request(callback);
    }

    /**
     * Sends only the music id and no room id; the same holds for every ktv/music call in this
     * class.
     */
    public static void playNextMusic(String musicId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/next");
        builder.addParam("musicId", musicId);
        builder.request(callback);
    }

    public static void chooseMusic(String musicId,
                                   DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/choose");
        builder.addParam("musicId", musicId);
        builder.request(callback);
    }

    public static void quitRoom(String roomId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/quit");
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }

    /**
     * Takes userId before roomId, in the same order as addToBlacklist, and sends the same two
     * fields.
     */
    public static void removeFromBlacklist(String userId, String roomId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/blacklist/remove");
        builder.addParam("userId", userId);
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }


    /**
     * Unlike upSeat, no seat id is sent, and the room id comes from RoomManager rather than from
     * the caller. This only reaches the room RoomManager currently holds.
     */
    public static void upSeatInCurrentRoom(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/option/seat/up");
        builder.addParam("roomId", RoomManager.getInstance().getRoomId());
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * Token renewal goes through the voice-channel endpoints and needs both the channel name and
     * the user id from the caller. The result arrives as a RoomRenewTokenBean.
     */
    public static void renewChannelToken(String channelName, String userId, DataResultCallback<RoomRenewTokenBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/voice/channel/token/renew");
        builder.addParam("channelName", channelName);
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    public static void checkRoom( DataResultCallback<RoomInfoBean> callback) {
        newGetRequest("/api/chatroom/check").request(callback);
    }

    /**
     * favorRoom and unfavorRoom send the same single roomId parameter and differ only in endpoint
     * path.
     */
    public static void favorRoom(String roomId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/favor");
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }

    public static void unfavorRoom(String roomId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/unfavor");
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }

    public static void closeOwnSeat(int seatId,DataResultCallback callback){
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/close/self");
        // The room is the one RoomManager currently holds, not an argument.
        builder.addParam("roomId",RoomManager.getInstance().getRoomId());
        // The int seat id is turned into a string, so seat 3 is sent as "3", matching the string
        // seat ids the other seat calls take.
        builder.addParam("seatId",String.valueOf(seatId));
        builder.request(callback);
    }

    /**
     * downSeat, openSeat, closeSeat, muteSeatVoice and unmuteSeatVoice all take roomId before
     * seatId. They send the same two fields and differ only in endpoint path.
     */
    public static void downSeat(String roomId, String seatId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/down");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    public static void openSeat(String roomId, String seatId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/open");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    public static void closeSeat(String roomId, String seatId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/close");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    public static void muteSeatVoice(String roomId, String seatId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/voice/mute");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    public static void unmuteSeatVoice(String roomId, String seatId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/voice/open");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    /**
     * The parameters come seat first and room second, the reverse of downSeat and the other seat
     * calls. A call site copied from those must swap its arguments.
     */
    public static void upSeat(String seatId, String roomId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/up");
        builder.addParam("roomId", roomId);
        builder.addParam("seatId", seatId);
        builder.request(callback);
    }

    /**
     * senderId is always the signed-in user. receiverIds is a single string sent as given. The
     * fromPack, sendAll and isPrivate flags are plain ints passed through without checks.
     */
    public static void sendGift(String roomId, String giftId, String receiverIds,
                                int fromPack, int count, int sendAll,int isPrivate, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/gift/send");
        builder.addParam("senderId", UserInfoManager.getInstance().getUserId());
        builder.addParam("receiverIds", receiverIds);
        builder.addParam("count", count);
        builder.addParam("giftId", giftId);
        builder.addParam("roomId", roomId);
        builder.addParam("fromPack", fromPack);
        builder.addParam("sendAll", sendAll);
        builder.addParam("isPrivate", isPrivate);
        builder.request(callback);
    }

    /**
     * topMusic and deleteMusic both send the song id together with chooseUserId, the user who
     * picked it, as a pair.
     */
    public static void topMusic(String musicId,
                                   String chooseUserId,
                                   DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/top");
        builder.addParam("musicId",musicId);
        builder.addParam("chooseUserId",chooseUserId);
        builder.request(callback);
    }


    /**
     * setManager and cancelManager take only the user; the room id is read from RoomManager at
     * call time.
     */
    public static void setManager(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/manager/set");
        builder.addParam("roomId", RoomManager.getInstance().getRoomId());
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    public static void cancelManager(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/manager/cancel");
        builder.addParam("roomId", RoomManager.getInstance().getRoomId());
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * switchValue is an int sent unchanged. pauseMusic and switchOriginalVocal share this shape
     * and differ only in endpoint path.
     */
    public static void pauseMusic( int switchValue,
                                DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/pause");
        builder.addParam("switchValue",switchValue);
        builder.request(callback);
    }

    public static void switchOriginalVocal( int switchValue,
                                   DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/original");
        builder.addParam("switchValue",switchValue);
        builder.request(callback);
    }

    public static void uploadMusic(EMusicUploadCategory category,
                                   String title,
                                   String singer,
                                   String src,
                                   String cover,
                                   int length,
                                   DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/music/upload");
        // The category goes out as its enum ordinal, so reordering EMusicUploadCategory's
        // constants changes the number sent for the same category.
        builder.addParam("category",category.ordinal());
        builder.addParam("title",title);
        builder.addParam("singer",singer);
        builder.addParam("src",src);
        builder.addParam("cover",cover);
        builder.addParam("length",length);
        builder.request(callback);
    }

    public static void addToBlacklist(String userId,String roomId,DataResultCallback callback){
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/blacklist/add");
        builder.addParam("userId",userId);
        builder.addParam("roomId",roomId);
        builder.request(callback);
    }

    public static void setMusicVolume(int volume,
                                      DataResultCallback callback) {
        // The volume is passed through with no clamping or range check.
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/volume");
        builder.addParam("volume",volume);
        builder.request(callback);
    }

    public static void createRoom(String name, int type, DataResultCallback<RoomInfoBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/create");
        builder.addParam("type", type);
        // type is always sent but name only when non-empty, so a blank name produces a request
        // with no name field.
        if (!isNullOrEmpty(name)) builder.addParam("name", name);
        builder.request(callback);
    }

    public static void deleteMusic(String musicId,
                                      String chooseUserId,
                                      DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/ktv/music/delete");
        builder.addParam("musicId",musicId);
        builder.addParam("chooseUserId",chooseUserId);
        builder.request(callback);
    }

    /**
     * Offset paging: page and count are passed through unchecked, as in the other page/count lists
     * here.
     */
    public static void getBlacklist(String roomId,int page, int count, DataResultCallback<List<RoomUserBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/blacklist/list");
        builder.addParam("roomId",roomId);
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void getGameCode(DataResultCallback<GameCodeBean> callback) {
        newGetRequest("/api/game/get/code").request(callback);
    }

    public static void getHotMusicList(int page, int count, DataResultCallback<List<PlayListMusicBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/music/hot/list");
        // The category is fixed to ROOM_KTV_MUSIC's ordinal here and in getKtvSelfList,
        // getSelfMusicList and searchMusic. None of the four can query another category, and
        // reordering EMusicCategory changes what all four send.
        builder.addParam("category", EMusicCategory.ROOM_KTV_MUSIC.ordinal());
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * Fetches the user's own list under the chatroom ktv path, while getSelfMusicList uses the
     * music path. Both send the same category, page and count.
     */
    public static void getKtvSelfList(int page, int count, DataResultCallback<List<PlayListMusicBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/ktv/self/list");
        builder.addParam("category",EMusicCategory.ROOM_KTV_MUSIC.ordinal());
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void getSelfMusicList(int page, int count, DataResultCallback<List<PlayListMusicBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/music/self/list");
        builder.addParam("category",EMusicCategory.ROOM_KTV_MUSIC.ordinal());
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void getMyRooms(int page, int count, DataResultCallback<TabMyRoomBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/mine");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * Sends no parameters, so nothing in this request scopes the list to a room or a page.
     */
    public static void getKtvMusicList( DataResultCallback<List<PlayListMusicBean>> callback) {
        newGetRequest("/api/chatroom/ktv/music/list")
                .request(callback);
    }

    /**
     * Unlike getUserList, no room id is sent; only page and count go out.
     */
    public static void getAudienceList(int page, int count, DataResultCallback<List<RoomUserBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/audience/list");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void getRoomCategories(DataResultCallback<List<RoomCategoryBean>> callback) {
        newGetRequest("/api/chatroom/type/list").request(callback);
    }

    public static void getRoomDetail(String roomId, DataResultCallback<RoomInfoBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/detail");
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }

    /**
     * Cursor paging: the caller passes back the pageId string instead of page and count, and the
     * result is wrapped in a BasePageBean. getContactList pages the same way.
     */
    public static void getGiftHistory(String pageId, DataResultCallback<BasePageBean<RoomGiftHistoryBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/gift/list");
        builder.addParam("pageId", pageId);
        builder.request(callback);
    }

    public static void getContactList(String pageId, DataResultCallback<BasePageBean<RoomUserBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/contact/list");
        builder.addParam("pageId", pageId);
        builder.request(callback);
    }

    /**
     * Sends roomId, page and count in the same shape as getBlacklist and getUserList.
     */
    public static void getManagerList(String roomId,int page, int count, DataResultCallback<List<RoomUserBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/manager/list");
        builder.addParam("roomId",roomId);
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void getRoomUserInfo(String roomId, String userId, DataResultCallback<RoomUserInfoBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/user/info");
        builder.addParam("roomId", roomId);
        builder.addParam("userId", userId);
        builder.request(callback);
    }


    public static void searchMusic(String key,
                                   int page,
                                   int count,
                                      DataResultCallback<List<PlayListMusicBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/music/search");
        builder.addParam("category",EMusicCategory.ROOM_KTV_MUSIC.ordinal());
        // key is sent unchanged, with no trimming or empty check.
        builder.addParam("key",key);
        builder.addParam("page",page);
        builder.addParam("count",count);
        builder.request(callback);
    }

    public static void getBackgroundImages(String roomId, DataResultCallback<List<RoomBgBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/background/images");
        builder.addParam("roomId",roomId);
        builder.request(callback);
    }

    public static void getUserList(String roomId, int page, int count, DataResultCallback<List<RoomUserBean>> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/chatroom/user/list");
        builder.addParam("roomId", roomId);
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * Sends only the invited user; unlike inviteToSeat, no room id is added.
     */
    public static void inviteToRoom(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/user/invite");
        builder.addParam("userId", userId);
        builder.request(callback);
    }


    public static void inviteToSeat(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/seat/invite");
        // The room id comes from RoomManager, so only the user is chosen by the caller.
        builder.addParam("roomId", RoomManager.getInstance().getRoomId());
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    public static void joinRoom(String roomId, DataResultCallback<RoomInfoBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/join");
        builder.addParam("roomId", roomId);
        builder.request(callback);
    }

    public static void kickUser(String roomId, String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/kickout");
        builder.addParam("roomId", roomId);
        builder.addParam("userId", userId);
        builder.request(callback);
    }


    /**
     * The role of the current room, read from RoomManager, is checked before anything is sent.
     * getRoomRole must return non-null for this check to run.
     */
    public static void setRoomMusic(String musicId,
                                    String roomId,
                                      DataResultCallback callback) {
        //判断身份
        if (!RoomManager.getInstance().getRoomRole().isCanControlMusic()) {
            Logger.attention("RoomService", "修改房间音乐", "非房主 无权限");
            // On denial, onError runs at once on the calling thread with code 0, and the method
            // returns without sending a request. callback must therefore be non-null even on this
            // path.
            callback.onError(0, new Throwable("抱歉，您没有权限"));
            return;
        }
        MyPostRequestBuilder builder = newPostRequest("/api/chatroom/music");
        builder.addParam("musicId",musicId);
        builder.addParam("roomId",roomId);
        builder.request(callback);
    }

}
