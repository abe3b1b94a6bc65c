/*
 * Shows a standard chat room: the owner sits in a dedicated RoomSeatView outside the list, and the
 * other seats are laid out four per row in a grid backed by RoomSeatAdapter. The base fragment's
 * factory hooks (createRecyclerView, createLayoutManager, createAdapter) supply the list, and
 * refreshRoomData then sends seat taps to RoomManager. Volume, gift, face-animation, owner and
 * seat callbacks go either to the owner view or to the adapter. Volume and seat updates are posted
 * to the UI thread and dropped when the fragment is not added and visible.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.room.RoomSeatAdapter;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.GiftAnimManager2;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

import java.util.List;

/**
 * <p>普通聊天房</p>
 */
public class ChatRoomFragment extends BaseRoomFragment2 {
    @BindView(R.id.rv_room_seat)
    RecyclerView rvRoomSeat;
    @BindView(R.id.cl_room_seat_root)
    ConstraintLayout clRoomSeatRoot;
    @BindView(R.id.rsv_room_owner)
    RoomSeatView rsvRoomOwner;
    /**
     * Last volume drawn on the owner's ripple. It starts at 0, and updateOwnerVolume passes it
     * with the new value so the ripple runs from old to new.
     */
    private int ownerVolume;


    @OnClick({R.id.rsv_room_owner})
    public void onViewClicked(View view) {
        // Only the owner seat is bound to this handler; grid seats reach RoomManager through the
        // adapter listener set in refreshRoomData.
        if (view.getId() == R.id.rsv_room_owner) {
            // Taps on the owner view and on grid seats both end in RoomManager.onSeatClick,
            // differing only in the seat value and the anchor view.
            RoomManager.getInstance().onSeatClick(ERoomSeat.ROOM_OWNER, this, rsvRoomOwner.getAnchor());
        }
    }


    @Override
    int getLayoutId() {
        return R.layout.fragment_chatroom;
    }


    /**
     * 更新房主的音量
     */
    private void updateOwnerVolume(int newVolume) {
        // Updates that arrive while the fragment is removed or hidden are ignored and leave
        // ownerVolume unchanged, so the next visible update animates from the last value drawn.
        if (isAdded()&&isVisible()) {
            // Skips redrawing while the owner stays silent. For example, 0 then 0 returns here,
            // while 0 then 35 plays a ripple from 0 to 35 and stores 35.
            if (ownerVolume == 0 && newVolume == 0) {
                return;
            }
            rsvRoomOwner.playRipple(ownerVolume, newVolume);
            ownerVolume = newVolume;
        }
    }


    /**
     * 创建Fragment的静态方法
     */
    public static ChatRoomFragment newInstance(RoomInfoBean roomInfoBean) {
        Bundle bundle = new Bundle();
        // The room is serialised to JSON under the key "DATA" in the arguments Bundle, which
        // Android keeps when it re-creates the fragment.
        bundle.putString("DATA", Json.toJson(roomInfoBean));
        ChatRoomFragment ktvRoomFragment = new ChatRoomFragment();
        ktvRoomFragment.setArguments(bundle);
        return ktvRoomFragment;
    }


    @Override
    void refreshRoomData() {
        // A change duration of 0 makes each refreshed seat redraw at once, without a change
        // animation on every volume or seat update.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The listener is attached only when an adapter exists; createAdapter returns null when
        // roomInfo is missing.
        if (roomAdapter != null) {
            roomAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (isAdded()&&isVisible()) {
                        Object data = roomAdapter.getDataByPos(position);
                        // Only items holding a SeatUserBean react, and the seat's own ERoomSeat
                        // tells RoomManager which seat was tapped.
                        if (data instanceof SeatUserBean) {
                            // If the adapter has no seat view for this position, the tap is
                            // ignored.
                            if (roomAdapter.getSeatView(position) != null) {
                                RoomManager.getInstance().onSeatClick(((SeatUserBean) data).getRoomSeat(), ChatRoomFragment.this, roomAdapter.getSeatView(position).getAnchor());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void setMicEnabled(final boolean enable) {
        // Top padding of the seat area is dp_84 with the mic enabled and dp_52 without it; the
        // float dimension is truncated to whole pixels.
        clRoomSeatRoot.setPadding(0, (int) getDim(enable ? R.dimen.dp_84 : R.dimen.dp_52), 0, 0);
    }

    /**
     * 表情动画事件
     */
    @Override
    protected void onFaceAnimEvent(FaceAnimEvent event) {
        // The shared face animation manager is taken on the first event, and its container is set
        // to this fragment's rootLayout at that point.
        if (seatHelper == null) {
            seatHelper = FaceAnimManager.getInstance();
            seatHelper.setContainer(rootLayout);
        }
        // Room info is needed below for the room type passed into the animation task.
        if (RoomManager.getInstance().getRoomInfo() == null) {
            Logger.wtf("onEvent:获取房间资料数据为null 放弃此动画表情事件");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(event.getUserId())) {
            Logger.wtf("onEvent:event中传递userId无效 放弃此动画表情事件");
            return;
        }
        AvatarView avatarView = null;
        // The owner is checked first because the owner is not in the grid and has a separate
        // avatar view.
        if (event.getUserId().equals(RoomManager.getInstance().getOwner().getUserId())) {
            avatarView = rsvRoomOwner.getAvatarView();
        } else if (!NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getSeats())) {
            List<SeatUserBean> seatUserBeanList = RoomManager.getInstance().getSeats();
            for (SeatUserBean seatUserBean : seatUserBeanList) {
                if (seatUserBean.getUser() != null) {
                    if (event.getUserId().equals(seatUserBean.getUser().getUserId())) {
                        // The position in RoomManager's seat list is used directly as the adapter
                        // position, so both lists must hold the seats in the same order.
                        avatarView = roomAdapter.getSeatAvatar(seatUserBeanList.indexOf(seatUserBean));
                        break;
                    }
                }
            }
        }
        // A user who is neither the owner nor seated has no avatar here, so the animation is
        // dropped.
        if (avatarView == null) {
            Logger.wtf("onEvent:avatarView对象获取失败 放弃此表情动画");
            return;
        }
        seatHelper.queueTask(new FaceAnimTaskBean(event.getUserId(), event.getCustomFaceBean(), RoomManager.getInstance().getRoomInfo().getType(), avatarView));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Each of the three factory methods returns null when roomInfo is null.
        if (roomInfo == null) {
            Logger.attention("RoomFragment", "roomInfoBean is null.无法初始化房间布局");
            return null;
        }
        // Four seats per row.
        return new GridLayoutManager(activity, 4);
    }

    @Override
    public RoomSeatAdapter createAdapter() {
        if (roomInfo == null) {
            Logger.attention("RoomFragment", "roomInfoBean is null.无法初始化房间布局");
            return null;
        }
        // The grid is built from roomInfo's seats only; the owner is not part of this list.
        return new RoomSeatAdapter(ViewHolderDictionary.CHAT_ROOM_SEAT.ordinal(), roomInfo.getSeats(), activity, 8, true, recyclerView);
    }

    @Override
    public RecyclerView createRecyclerView() {
        if (roomInfo == null) {
            Logger.attention("RoomFragment", "roomInfoBean is null.无法初始化房间布局");
            return null;
        }
        // The RecyclerView comes from the ButterKnife binding, so it is only available once the
        // view has been bound.
        return rvRoomSeat;
    }


    @Override
    public void onAudioVolumeIndication(final List<Integer> volume, final List<String> userIds) {
        // The work is posted to the UI thread and state is checked again inside, because the room
        // or the fragment may have gone away between posting and running.
        if (isAdded()&&isVisible() && roomAdapter != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!RoomManager.getInstance().isInRoom()) {
                        return;
                    }
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    // The two lists are parallel: the volume at index i belongs to the user id at
                    // index i.
                    for (int index = 0; index < userIds.size(); index++) {
                        String changeUserId = userIds.get(index);
                        int changeVolume = volume.get(index);

                        //房主的用户信息
                        BasicUserBean ownerUser = RoomManager.getInstance().getOwner();
                        if (ownerUser != null) {
                            // Speakers are keyed by user id when TRTC is in use and by the owner's
                            // number otherwise, so the value compared switches with the RTC mode.
                            if (changeUserId.equals(RtcManager.getInstance().isUsingTrtc() ? ownerUser.getUserId() : ownerUser.getNumber())) {
                                //找到房主头像控件更新 房主音量
                                updateOwnerVolume(changeVolume);
                                //从列表中移除房主的用户id和音量值
                                userIds.remove(index);
                                volume.remove(index);
                                break;
                            }
                        }
                    }
                    //更新麦上用户声音
                    roomAdapter.updateVolumes(volume, userIds);
                }
            });
        }
    }


    @Override
    public void onGiftAnimEnter(GiftActionBean giftActionBean) {
        // The gift animation manager is created on the first gift and reused; its provider maps
        // gift positions to avatar views.
        if (bannerHelper == null) {
            bannerHelper = new GiftAnimManager2();
            bannerHelper.init(activity, rootLayout, new GiftAnimManager2.SeatViewProvider() {
                @Override
                public AvatarView getSeatView(ERoomGiftPos roomPos) {
                    // Returns no view once the fragment is removed from its activity or detached.
                    if (!isAdded()) {
                        return null;
                    }
                    if (isDetached()) {
                        return null;
                    }
                    switch (roomPos) {
                        // CHAT_ROOM_SEAT_n maps to adapter position n − 1 because the grid holds
                        // only seats; CHAT_ROOM_OWNER uses the separate owner view.
                        case CHAT_ROOM_SEAT_1:
                            return roomAdapter.getSeatAvatar(0);
                        case CHAT_ROOM_SEAT_2:
                            return roomAdapter.getSeatAvatar(1);
                        case CHAT_ROOM_SEAT_3:
                            return roomAdapter.getSeatAvatar(2);
                        case CHAT_ROOM_SEAT_4:
                            return roomAdapter.getSeatAvatar(3);
                        case CHAT_ROOM_SEAT_5:
                            return roomAdapter.getSeatAvatar(4);
                        case CHAT_ROOM_SEAT_6:
                            return roomAdapter.getSeatAvatar(5);
                        case CHAT_ROOM_SEAT_7:
                            return roomAdapter.getSeatAvatar(6);
                        case CHAT_ROOM_SEAT_8:
                            return roomAdapter.getSeatAvatar(7);
                        case CHAT_ROOM_OWNER:
                            return rsvRoomOwner.getAvatarView();
                        default:
                            return null;
                    }
                }
            });
        }
        // Only the gift's genId() value is handed to the manager.
        bannerHelper.addGift(giftActionBean.genId());
    }

    @Override
    public void onOwnerMsgChange(BaseUserBean ownerData) {
        // The view binding's unbind sets rsvRoomOwner to null, so owner updates that arrive after
        // that are logged and skipped.
        if (rsvRoomOwner == null) {
            Logger.wtf("ChatRoomFragment", "onOwnerMsgChange:rsvRoomOwner is null");
            return;
        }
        rsvRoomOwner.setUser(ownerData, true);
    }

    @Override
    public void onSeatDataChange(final SeatUserBean seatUserBean) {
        // The visibility check happens before posting; the adapter null check happens when the
        // posted task runs.
        if (isAdded()&&isVisible()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (roomAdapter != null) {
                        roomAdapter.refreshSeat(seatUserBean);
                    }
                }
            });
        }
    }
}
