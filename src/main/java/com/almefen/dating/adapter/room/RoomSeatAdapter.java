/*
 * Drives the seat grid of a chat, KTV or game room; each adapter instance serves one seat view
 * type fixed at construction and keeps one SeatUserBean row per seat. Next to dataWrapperList it
 * keeps seatVolumes, the last known volume for each row at the same index. The constructor and
 * addOrUpdateSeat keep the two lists the same length, so updateVolumes can hand both the old and
 * the new volume to the bound holder. addOrUpdateSeat inserts seats in seat-id order, replaces or
 * removes them, and applies state recorded earlier by setCaptain and PendingIdRegistry. Seat
 * views, avatars and volume updates reach only the holders RecyclerView currently has bound.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.EGameRoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.page.vh.room.ChatRoomSeatViewHolder;
import com.almefen.dating.page.vh.room.GameRoomSeatViewHolder;
import com.almefen.dating.page.vh.room.KtvRoomSeatViewHolder;
import com.almefen.dating.page.vh.room.SeatUserViewHolder;
import com.almefen.dating.util.gift.PendingIdRegistry;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：房间里音麦的Adapter类
 */
public class RoomSeatAdapter extends BaseMultiListAdapter {

    /**
     * View type used for every row this adapter creates; it also gates the methods that are only
     * for game rooms or only for KTV rooms.
     */
    private int seatType;
    // 尚未在麦位上的队长用户ID
    private String captainUserId = null;

    /**
     * Last volume per row, indexed like dataWrapperList; each seat starts at 0.
     */
    private List<Integer> seatVolumes;

    public RoomSeatAdapter(int viewHolderType, List<SeatUserBean> seatDataList,
                           Context context, int count, boolean keepEmpty, RecyclerView recyclerView) {
        super(context, recyclerView);
        seatType = viewHolderType;
        seatVolumes = new ArrayList<>();
        // Without keepEmpty, seats with no user are removed from the caller's list itself; walking
        // from the end keeps each removal from shifting entries that have not been checked yet.
        if (!keepEmpty) {
            int size = seatDataList.size();
            for (int i = size; i > 0; i--) {
                if (seatDataList.get(i - 1).getUser() == null ||
                        NullCheckUtils.isNullOrEmpty(seatDataList.get(i - 1).getUser().getUserId())) {
                    seatDataList.remove(i - 1);
                }
            }
        }

        // count caps the number of rows; e.g. count 8 with 5 occupied seats gives 5 rows, each
        // with volume 0.
        int safeCount = Math.min(count, seatDataList.size());
        for (int i = 0; i < safeCount; i++) {
            dataWrapperList.add(new MultiListItemDataWrapper<>(viewHolderType, seatDataList.get(i)));
            seatVolumes.add(0);
        }
    }

    private void resetVolumes(int size) {
        // A negative size, as when size - 1 is passed for an empty list, yields an empty list.
        if (size < 0) {
            size = 0;
        }
        seatVolumes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            seatVolumes.add(0);
        }
    }

    /**
     * 判断两个用户是同一个
     */
    private boolean isSameUser(String userIdentifier, SeatUserBean seatUserBean) {
        if (NullCheckUtils.isNullOrEmpty(userIdentifier)) {
            return false;
        }

        if (seatUserBean == null || seatUserBean.getUser() == null ||
                NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId())) {
            return false;
        }
        // Volume reports identify users by user id when RtcManager reports TRTC in use, and by the
        // user's number otherwise.
        if (RtcManager.getInstance().isUsingTrtc()) {
            return userIdentifier.equals(seatUserBean.getUser().getUserId());
        }
        return userIdentifier.equals(seatUserBean.getUser().getNumber());
    }

    private void updateVolumeView(int pos, int oldVolume, int newVolume) {
        if (recyclerView == null) {
            Logger.wtf("recyclerView is invalid");
            return;
        }

        if (pos < 0 || pos >= dataWrapperList.size()) {
            Logger.wtf("pos is unexpected");
            return;
        }

        // Returns null for a position that is not currently laid out; the instanceof check skips
        // it, so an off-screen seat keeps only its stored volume.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
        if (viewHolder instanceof SeatUserViewHolder) {
            ((SeatUserViewHolder) viewHolder).onSeatAction(oldVolume, newVolume);
        }
    }

    /**
     * 更新所有音麦的音量显示
     */
    public void updateVolumes(List<Integer> volumes, List<String> userIds) {
        if (NullCheckUtils.isNullOrEmpty(volumes) || NullCheckUtils.isNullOrEmpty(userIds)) {
            return;
        }
        // The reported ids are scanned for each occupied seat. On a match, the old and new volumes
        // are recorded on the bean and in seatVolumes and the view is updated. A seat that matches
        // no id is set to 0 when the scan reaches the last id.
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof SeatUserBean)) {
                continue;
            }

            SeatUserBean seatData = (SeatUserBean) wrapper.getData();
            if (!seatData.haveUser()) {
                continue;
            }
            for (int i = 0; i < userIds.size(); i++) {
                String userId = userIds.get(i);
                int volume = volumes.get(i);

                // This row's adapter position, also used as its seatVolumes index.
                int recyclerViewPosition = dataWrapperList.indexOf(wrapper);
                if (isSameUser(userId, seatData)) {
                    seatData.setLastVolume(seatVolumes.get(recyclerViewPosition));
                    seatData.setNewVolume(volume);
                    updateVolumeView(recyclerViewPosition, seatVolumes.get(recyclerViewPosition), volume);
                    seatVolumes.set(recyclerViewPosition, volume);
                    // The matched id and volume are removed from the caller's lists, so each
                    // reported entry applies to one seat at most and later seats scan fewer
                    // entries.
                    userIds.remove(i);
                    volumes.remove(i);
                    break;
                } else if (i == userIds.size() - 1) {
                    seatVolumes.set(recyclerViewPosition, 0);
                    seatData.setLastVolume(0);
                    seatData.setNewVolume(0);
                    updateVolumeView(recyclerViewPosition, 0, 0);
                }
            }
        }
    }

    /**
     * 获取指定位置对应的麦位视图
     */
    public RoomSeatView getSeatView(int seatId) {
        // Despite its name, seatId here is an adapter position, checked against the current row
        // count.
        if (seatId < 0 || seatId > dataWrapperList.size() - 1) {
            Logger.wtf("数据不合法");
            return null;
        }
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            Logger.wtf("数据不合法");
            return null;
        }
        RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(seatId);

        if (viewHolderForAdapterPosition instanceof ChatRoomSeatViewHolder) {
            return ((ChatRoomSeatViewHolder) viewHolderForAdapterPosition).getRoomSeatView();
        } else if (viewHolderForAdapterPosition instanceof KtvRoomSeatViewHolder) {
            return ((KtvRoomSeatViewHolder) viewHolderForAdapterPosition).getSeatView();
        } else if (viewHolderForAdapterPosition instanceof GameRoomSeatViewHolder) {
            return ((GameRoomSeatViewHolder) viewHolderForAdapterPosition).getRoomSeatView();
        }
        Logger.wtf("ViewHolder不合法");
        return null;
    }

    /**
     * 获取指定位置上音麦对应的头像
     */
    public AvatarView getSeatAvatar(int seatId) {
        // Accepts positions 0 to 7 only, whatever the row count; a position with no bound holder
        // ends in the log and null below.
        if (seatId < 0 || seatId > 7) {
            Logger.wtf("数据不合法");
            return null;
        }
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            Logger.wtf("数据不合法");
            return null;
        }
        RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(seatId);

        if (viewHolderForAdapterPosition instanceof ChatRoomSeatViewHolder) {
            return ((ChatRoomSeatViewHolder) viewHolderForAdapterPosition).getAvatarView();
        } else if (viewHolderForAdapterPosition instanceof KtvRoomSeatViewHolder) {
            return ((KtvRoomSeatViewHolder) viewHolderForAdapterPosition).getAvatarView();
        } else if (viewHolderForAdapterPosition instanceof GameRoomSeatViewHolder) {
            return ((GameRoomSeatViewHolder) viewHolderForAdapterPosition).getAvatarView();
        }
        Logger.wtf("ViewHolder不合法");
        return null;
    }

    /**
     * 设置或取消游戏房的队长；成为队长的用户尚不在麦位上时先记下，待其上麦时再设置
     *
     * @param userId    用户ID
     * @param isCaptain true表示成为队长，false表示移除队长
     */
    public void setCaptain(String userId, boolean isCaptain) {
        // Only game room seat adapters track captains.
        if (seatType != ViewHolderDictionary.GAME_ROOM_SEAT.ordinal()) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        boolean captainInList = false;
        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof SeatUserBean)) {
                continue;
            }

            SeatUserBean inList = (SeatUserBean) wrapper.getData();
            if (inList.haveUser() && userId.equals(inList.getUser().getUserId())) {
                captainInList = true;

                // The row is refreshed only when the captain flag actually changes.
                if (inList.isCaptain() != isCaptain) {
                    inList.setCaptain(isCaptain);
                    refreshPosition(dataWrapperList.indexOf(wrapper), new MultiListItemDataWrapper<>(seatType, inList));
                }
                break;
            }
        }

        // A new captain who is not yet seated is remembered for addOrUpdateSeat; clearing a
        // captain who is not seated leaves any remembered id unchanged.
        if (!captainInList && isCaptain) {
            this.captainUserId = userId;
        }
    }

    /**
     * 方法描述：添加、更新或移除房间座位上的用户
     */
    public void addOrUpdateSeat(SeatUserBean seatBean) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            // The first seat goes straight in with one volume entry, and the captain and
            // pending checks below are not run.
            resetVolumes(1);
            addData(Collections.singletonList(new MultiListItemDataWrapper<>(seatType, seatBean)));
        } else {
            int index = -1;
            for (MultiListItemDataWrapper dataWrapper : dataWrapperList) {
                if (!(dataWrapper.getData() instanceof SeatUserBean)) {
                    continue;
                }
                SeatUserBean inList = (SeatUserBean) dataWrapper.getData();
                // Seats are matched by ERoomSeat rather than by user, so a different user on an
                // occupied seat replaces the old row.
                if (seatBean.getRoomSeat().equals(inList.getRoomSeat())) {
                    if (seatBean.haveUser()) {
                        // 同一用户时保留队长和游戏准备状态
                        if (inList.getUser() != null &&
                                seatBean.getUser().getUserId().equals(inList.getUser().getUserId())) {
                            seatBean.setCaptain(inList.isCaptain());
                            seatBean.setGameRoomSeatStatus(inList.getGameRoomSeatStatus());
                        }
                        refreshPosition(dataWrapperList.indexOf(dataWrapper), new MultiListItemDataWrapper<>(seatType, seatBean));
                    } else {
                        // 麦位上已没有用户：移除该麦位及其音量记录
                        if (dataWrapperList.size() == seatVolumes.size()) {
                            // Removing the same index keeps seatVolumes aligned; if the two lists
                            // had different lengths, volumes are rebuilt as zeros sized for the
                            // row count after the removal.
                            seatVolumes.remove(dataWrapperList.indexOf(dataWrapper));
                        } else {
                            resetVolumes(dataWrapperList.size() - 1);
                        }
                        removeData(dataWrapperList.indexOf(dataWrapper));
                    }
                    return;
                }
                // index ends one past the last row with a smaller seat id; e.g. rows seat 1 and
                // seat 4 with a new seat 2 give index 1, so the new seat goes between them. With
                // no smaller seat, index stays -1 and the seat is appended.
                if (seatBean.getRoomSeat().getSeatId() > inList.getRoomSeat().getSeatId()) {
                    // 插入到麦位号比它小的最后一项之后
                    index = dataWrapperList.indexOf(dataWrapper) + 1;
                }
            }

            // 记下的队长上麦时，让其成为队长
            if (seatBean.haveUser() &&
                    !NullCheckUtils.isNullOrEmpty(captainUserId) &&
                    captainUserId.equals(seatBean.getUser().getUserId())) {
                seatBean.setCaptain(true);
                captainUserId = null;
            }

            // 已登记的用户上麦时设为未准备
            if (seatBean.haveUser() && PendingIdRegistry.getInstance().isRecorded(
                    seatBean.getUser().getUserId())) {
                seatBean.setGameRoomSeatStatus(EGameRoomSeatStatus.UNREADY);
            }

            List<MultiListItemDataWrapper> wrappers = Collections
                    .singletonList(new MultiListItemDataWrapper<>(seatType, seatBean));
            // seatVolumes gets a 0 at the same place as the new row so both lists stay
            // index-aligned.
            if (index == -1) {
                seatVolumes.add(0);
                addData(wrappers);
            } else {
                seatVolumes.add(index, 0);
                insertData(index, wrappers);
            }
        }
    }

    /**
     * 方法描述：刷新单个麦位的显示
     */
    public void refreshSeat(SeatUserBean seatUserBean) {
        int index = -1;
        // Chat rooms map the seat id straight to a row; KTV and game rooms keep the owner at row
        // 0, so seat id n sits at row n + 1. Integer.parseInt throws on a non-numeric seat id.
        if (seatType == ViewHolderDictionary.CHAT_ROOM_SEAT.ordinal()) {
            int seatId = Integer.parseInt(seatUserBean.getSeatId());
            index = seatId;
        }

        if (seatType == ViewHolderDictionary.ROOM_KTV_SEAT.ordinal()
                || seatType == ViewHolderDictionary.GAME_ROOM_SEAT.ordinal()) {
            if (ERoomSeat.ROOM_OWNER.equals(seatUserBean.getRoomSeat())) {
                index = 0;
            } else {
                index = Integer.parseInt(seatUserBean.getSeatId()) + 1;
            }
        }

        // Any other seat type leaves index at -1 and is only logged here.
        if (index < 0 || index >= dataWrapperList.size()) {
            Logger.wtf("refreshSeat:pos is unexpected");
            return;
        }

        MultiListItemDataWrapper wrapper = dataWrapperList.get(index);
        if (wrapper.getData() instanceof SeatUserBean) {
            refreshPosition(index, new MultiListItemDataWrapper<>(seatType, seatUserBean));
        }
    }

    /**
     * 更新游戏房麦位上用户的准备状态，仅限于游戏房
     */
    public void updateGameStatus(String userId, EGameRoomSeatStatus status) {
        if (seatType != ViewHolderDictionary.GAME_ROOM_SEAT.ordinal()) {
            return;
        }

        if (status == null) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return;
        }

        for (MultiListItemDataWrapper wrapper : dataWrapperList) {
            if (!(wrapper.getData() instanceof SeatUserBean)) {
                continue;
            }

            SeatUserBean inList = (SeatUserBean) wrapper.getData();
            // Only the first row with this user id is updated, and it is refreshed only when the
            // status differs.
            if (inList.getUser() != null && userId.equals(inList.getUser().getUserId())) {
                if (!status.equals(inList.getGameRoomSeatStatus())) {
                    inList.setGameRoomSeatStatus(status);
                    refreshPosition(dataWrapperList.indexOf(wrapper), new MultiListItemDataWrapper<>(seatType, inList));
                }
                break;
            }
        }
    }

    /**
     * 刷新KTV麦位上的标签信息。
     */
    public void refreshKtvSeatTags() {
        if (seatType != ViewHolderDictionary.ROOM_KTV_SEAT.ordinal()) {
            return;
        }

        if (recyclerView == null) {
            Logger.wtf(TAG, "refreshSeatTag:'recyclerView' is null");
            return;
        }

        // Walks every adapter position, but only holders that are currently bound get their tags
        // refreshed.
        int len = getItemCount();
        for (int i = 0; i < len; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof KtvRoomSeatViewHolder) {
                ((KtvRoomSeatViewHolder) viewHolder).refreshSeatTag();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a ViewHolderDictionary ordinal; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        ViewHolderDictionary vhType = ViewHolderDictionary.values()[viewType];
        switch (vhType) {
            case CHAT_ROOM_SEAT:
                return new ChatRoomSeatViewHolder(parent);
            case ROOM_KTV_SEAT:
                return new KtvRoomSeatViewHolder(parent);
            case GAME_ROOM_SEAT:
                return new GameRoomSeatViewHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
