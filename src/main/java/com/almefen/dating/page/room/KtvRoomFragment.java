/*
 * Shows a KTV room: a horizontal strip of seats with the owner at position 0 and the room's seats
 * from position 1 onward, plus a music video view. The base fragment builds the list through
 * createRecyclerView, createLayoutManager, createItemDecoration and createAdapter, and
 * refreshRoomData then sends seat taps to RoomManager. Volume, owner, seat and gift updates all go
 * through the adapter, with UI work posted to the UI thread and skipped while the fragment is not
 * added and visible. A KtvMusicChangeEvent subscription refreshes the KTV tags on the seats half a
 * second after a song starts, changes or finishes.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.decoration.HorizontalEdgeDecoration;
import com.almefen.dating.adapter.room.RoomSeatAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.event.KtvMusicChangeEvent;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.GiftAnimManager2;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.MusicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>KTV聊天房</p>
 */
public class KtvRoomFragment extends BaseRoomFragment2 {
    @BindView(R.id.rv_ktv)
    RecyclerView rvKtv;
    @BindView(R.id.cl_ktv_root)
    ConstraintLayout clKtvRoot;
    @BindView(R.id.mvv_ktv)
    MusicVideoView mvvKtv;


    @Override
    int getLayoutId() {
        return R.layout.fragment_ktv_room;
    }

    @Override
    boolean isOverScrollEnabled() {
        return false;
    }

    /**
     * 创建Fragment的静态方法
     */
    public static KtvRoomFragment newInstance(RoomInfoBean roomInfoBean) {
        Bundle bundle = new Bundle();
        // The room goes into the arguments Bundle as JSON under "DATA", which Android keeps when
        // it re-creates the fragment.
        bundle.putString("DATA", Json.toJson(roomInfoBean));
        KtvRoomFragment ktvRoomFragment = new KtvRoomFragment();
        ktvRoomFragment.setArguments(bundle);
        return ktvRoomFragment;
    }


    @Override
    void refreshRoomData() {
        // Zero change duration lets each refreshed seat redraw at once, without a change
        // animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if (roomAdapter != null) {
            roomAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (isAdded() && isVisible()) {
                        Object data = roomAdapter.getDataByPos(position);
                        // The owner at position 0 is also a SeatUserBean with ROOM_OWNER, so
                        // tapping the owner follows the same path as any other seat.
                        if (data instanceof SeatUserBean) {
                            RoomManager.getInstance().onSeatClick(((SeatUserBean) data).getRoomSeat(), KtvRoomFragment.this, roomAdapter.getSeatView(position).getAnchor());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void setMicEnabled(boolean enable) {
        // Top padding is dp_88 with the mic enabled and dp_52 without it, truncated to whole
        // pixels.
        clKtvRoot.setPadding(0, (int) getDim(enable ? R.dimen.dp_88 : R.dimen.dp_52), 0, 0);
    }

    /**
     * 表情动画事件
     */
    @Override
    protected void onFaceAnimEvent(FaceAnimEvent event) {
        // The shared face animation manager is taken on the first event, with this fragment's
        // rootLayout as its container.
        if (seatHelper == null) {
            seatHelper = FaceAnimManager.getInstance();
            seatHelper.setContainer(rootLayout);
        }
        if (RoomManager.getInstance().getRoomInfo() == null) {
            Logger.wtf("onEvent:获取房间资料数据为null 放弃此动画表情事件");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(event.getUserId())) {
            Logger.wtf("onEvent:event中传递userId无效 放弃此动画表情事件");
            return;
        }
        // The avatar is found by searching the adapter's own data, so an adapter with at least one
        // item is required.
        if (roomAdapter == null) {
            Logger.wtf("onEvent:'roomSeatAdapter' is null.放弃此动画表情事件");
            return;
        }
        if (roomAdapter.getItemCount() <= 0) {
            Logger.wtf("onEvent" + ":麦位数量少于等于0");
            return;
        }
        AvatarView avatarView = null;
        // Searching the adapter's wrapper list means the index found is the adapter position
        // itself, with the owner at 0 included in the search.
        List<MultiListItemDataWrapper> dataWrapperList = roomAdapter.getDataWrapperList();
        if (!NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            for (MultiListItemDataWrapper multiListItemDataWrapper : dataWrapperList) {
                if (multiListItemDataWrapper.getData() instanceof SeatUserBean) {
                    SeatUserBean seatUserBean = (SeatUserBean) multiListItemDataWrapper.getData();
                    // Seats with no user or an empty user id are skipped, so they can never match.
                    if (seatUserBean.getUser() != null && !NullCheckUtils.isNullOrEmpty(seatUserBean.getUser().getUserId())
                            && seatUserBean.getUser().getUserId().equals(event.getUserId())){
                        avatarView = roomAdapter.getSeatAvatar(dataWrapperList.indexOf(multiListItemDataWrapper));
                        break;
                    }
                }
            }
        }
        // A user who is not in any seat has no avatar here, so the animation is dropped.
        if (avatarView == null) {
            Logger.wtf("onEvent:'avatarView' is null.未匹配对应头像控件");
            return;
        }
        seatHelper.queueTask(new FaceAnimTaskBean(event.getUserId(), event.getCustomFaceBean(), RoomManager.getInstance().getRoomInfo().getType(), avatarView));
    }

    @Override
    RecyclerView.ItemDecoration createItemDecoration() {
        return new HorizontalEdgeDecoration(activity);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rvKtv;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so position 0 (the owner) comes first.
        return new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RoomSeatAdapter createAdapter() {
        if (roomInfo == null) {
            Logger.attention("RoomFragment", "roomInfoBean is null.无法初始化房间布局");
            return null;
        }
        // For example, a room with eight seats gives nine entries: the owner at 0, using the
        // owner's own status, then the seats at 1 to 8.
        List<SeatUserBean> seatUserBeanList = new ArrayList<>();
        seatUserBeanList.add(new SeatUserBean(ERoomSeat.ROOM_OWNER, roomInfo.getOwner().getStatus(), roomInfo.getOwner()));
        seatUserBeanList.addAll(roomInfo.getSeats());
        return new RoomSeatAdapter(ViewHolderDictionary.ROOM_KTV_SEAT.ordinal(), seatUserBeanList, activity, 2, true, recyclerView);
    }

    @Override
    public void onAudioVolumeIndication(final List<Integer> volumes, final List<String> userIds) {
        // The owner's volume is not split off as in the chat room, because the owner is a list
        // item and the adapter receives every volume.
        if (roomAdapter != null && isAdded()&&isVisible()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!RoomManager.getInstance().isInRoom()) {
                        return;
                    }
                    // Checked again inside the task because the fragment may have been removed or
                    // hidden after posting.
                    if (!isAdded() || !isVisible()) {
                        return;
                    }
                    roomAdapter.updateVolumes(volumes, userIds);
                }
            });
        }
    }

    @Override
    public void onUserRoleChange(ERoomRole roomRole) {
        if (isAdded()&&isVisible()) {
            if (mvvKtv != null) {
                // A role change resets the controls on the music video view.
                mvvKtv.resetControls();
            }
        }
    }


    /**
     * 当点歌列表切歌时，回调更新麦位的Ktv专属标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KtvMusicChangeEvent event) {
        // Only START, NEXT and FINISH trigger a refresh; other change types do nothing.
        switch (event.getChangeType()) {
            case START:
            case NEXT:
            case FINISH:
                // The refresh runs 500 ms later, and the fragment and adapter are checked when it
                // runs, not when the event arrives.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && isVisible()) {
                            if (roomAdapter != null) {
                                roomAdapter.refreshKtvSeatTags();
                            }
                        }
                    }
                }, 500L);

        }
    }

    @Override
    public void onGiftAnimEnter(GiftActionBean giftActionBean) {
        if (bannerHelper == null) {
            bannerHelper = new GiftAnimManager2();
            bannerHelper.init(activity, rootLayout, new GiftAnimManager2.SeatViewProvider() {
                @Override
                public AvatarView getSeatView(ERoomGiftPos roomPos) {
                    switch (roomPos) {
                        // KTV_ROOM_SEAT_n maps to position n because the owner holds position 0,
                        // and KTV_ROOM_OWNER maps to 0.
                        case KTV_ROOM_SEAT_1:
                            return roomAdapter.getSeatAvatar(1);
                        case KTV_ROOM_SEAT_2:
                            return roomAdapter.getSeatAvatar(2);
                        case KTV_ROOM_SEAT_3:
                            return roomAdapter.getSeatAvatar(3);
                        case KTV_ROOM_SEAT_4:
                            return roomAdapter.getSeatAvatar(4);
                        case KTV_ROOM_SEAT_5:
                            return roomAdapter.getSeatAvatar(5);
                        case KTV_ROOM_SEAT_6:
                            return roomAdapter.getSeatAvatar(6);
                        case KTV_ROOM_SEAT_7:
                            return roomAdapter.getSeatAvatar(7);
                        case KTV_ROOM_SEAT_8:
                            return roomAdapter.getSeatAvatar(8);
                        case KTV_ROOM_OWNER:
                            return roomAdapter.getSeatAvatar(0);
                        default:
                            return null;
                    }
                }
            });
        }
        // The whole gift bean is handed to the manager.
        bannerHelper.addGift(giftActionBean);
    }

    @Override
    public void onOwnerMsgChange(final BaseUserBean ownerData) {
        // At least one item is required because the owner is refreshed at position 0.
        if (roomAdapter == null || roomAdapter.getItemCount() < 1
                || !isAdded() || !isVisible()) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomAdapter != null) {
                    // The new owner data is wrapped in a ROOM_OWNER seat bean, with its own
                    // status, so the adapter refreshes the owner's item the same way as any seat.
                    roomAdapter.refreshSeat(new SeatUserBean(ERoomSeat.ROOM_OWNER, ownerData.getStatus(), ownerData));
                }
            }
        });
    }

    @Override
    public void onSeatDataChange(final SeatUserBean seatUserBean) {
        // The visibility check happens before posting; the adapter null check runs inside the
        // posted task.
        if (isAdded() && isVisible()) {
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
