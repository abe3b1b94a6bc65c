/*
 * Renders a wedding-style voice room: a host seat, bride and bridegroom seats, and eight guest
 * seats, each with a nickname label, plus a bless (popularity) counter. refreshRoomData sizes and
 * places the seats from the screen width and then fills them from roomInfo. Later changes arrive
 * through callbacks (seat data, owner, speaker volume, face and gift animations) that all resolve
 * a target RoomSeatView by seat id, seat enum, user id or list position. volumeList, filled by
 * refreshRoomData, holds the last volume per seat so each ripple can be drawn from the previous
 * level to the new one.
 */
package com.almefen.dating.page.room;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.util.TextFormatUtil;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.GiftAnimManager2;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.RoomSeatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚恋房界面
 */
public class WeddingRoomFragment extends BaseRoomFragment2 {

    /**
     * Root layout whose constraints refreshRoomData clones, edits and re-applies to place the
     * bridegroom, seat 1 and seat 5 vertically.
     */
    @BindView(R.id.cl_wedding_root)
    ConstraintLayout clWeddingRoot;
    /**
     * Bless image; a click on it or on the bless value opens the rank dialog.
     */
    @BindView(R.id.iv_wedding_bless)
    ImageView ivWeddingBless;
    /**
     * Bride seat view; its volume slot in volumeList is index 9.
     */
    @BindView(R.id.rsv_wedding_bride)
    RoomSeatView rsvWeddingBride;
    /**
     * Bridegroom seat view; its volume slot in volumeList is index 8.
     */
    @BindView(R.id.rsv_wedding_bridegroom)
    RoomSeatView rsvWeddingBridegroom;
    /**
     * Host seat, filled from the room owner rather than from the seat list; its volume slot is
     * index 10.
     */
    @BindView(R.id.rsv_wedding_host)
    RoomSeatView rsvWeddingHost;
    /**
     * Guest seats 1 to 8 use volume slots 0 to 7 and match positions 0 to 7 of the seat list.
     */
    @BindView(R.id.rsv_wedding_seat1)
    RoomSeatView rsvWeddingSeat1;
    @BindView(R.id.rsv_wedding_seat2)
    RoomSeatView rsvWeddingSeat2;
    @BindView(R.id.rsv_wedding_seat3)
    RoomSeatView rsvWeddingSeat3;
    @BindView(R.id.rsv_wedding_seat4)
    RoomSeatView rsvWeddingSeat4;
    @BindView(R.id.rsv_wedding_seat5)
    RoomSeatView rsvWeddingSeat5;
    @BindView(R.id.rsv_wedding_seat6)
    RoomSeatView rsvWeddingSeat6;
    @BindView(R.id.rsv_wedding_seat7)
    RoomSeatView rsvWeddingSeat7;
    @BindView(R.id.rsv_wedding_seat8)
    RoomSeatView rsvWeddingSeat8;

    /**
     * Shows the formatted popularity, or is hidden when popularity is zero or less.
     */
    @BindView(R.id.tv_wedding_bless_value)
    TextView tvWeddingBlessValue;
    /**
     * Guest nickname labels; an empty seat shows a default role title instead of a nickname.
     */
    @BindView(R.id.tv_wedding_nick_1)
    TextView tvWeddingNick1;
    @BindView(R.id.tv_wedding_nick_2)
    TextView tvWeddingNick2;
    @BindView(R.id.tv_wedding_nick_3)
    TextView tvWeddingNick3;
    @BindView(R.id.tv_wedding_nick_4)
    TextView tvWeddingNick4;
    @BindView(R.id.tv_wedding_nick_5)
    TextView tvWeddingNick5;
    @BindView(R.id.tv_wedding_nick_6)
    TextView tvWeddingNick6;
    @BindView(R.id.tv_wedding_nick_7)
    TextView tvWeddingNick7;
    @BindView(R.id.tv_wedding_nick_8)
    TextView tvWeddingNick8;
    @BindView(R.id.tv_wedding_nick_bride)
    TextView tvWeddingNickBride;
    @BindView(R.id.tv_wedding_nick_bridegroom)
    TextView tvWeddingNickBridegroom;
    @BindView(R.id.tv_wedding_nick_host)
    TextView tvWeddingNickHost;

    /**
     * Last reported volume per seat, indexed 0-7 guests, 8 bridegroom, 9 bride, 10 host; it must
     * hold at least 11 entries before onAudioVolumeIndication runs.
     */
    private List<Integer> volumeList = new ArrayList<>();

    /**
     * Serializes the room info to JSON and stores it in the arguments Bundle under the key "DATA".
     */
    public static WeddingRoomFragment newInstance(RoomInfoBean roomInfoBean) {
        String roomInfoBeanJson = Json.toJson(roomInfoBean);

        Bundle bundle = new Bundle();
        bundle.putString("DATA", roomInfoBeanJson);

        WeddingRoomFragment weddingRoomFragment2 = new WeddingRoomFragment();
        weddingRoomFragment2.setArguments(bundle);

        return weddingRoomFragment2;
    }


    @Override
    protected void setMicEnabled(boolean tempStatus) {

    }

    /**
     * 获取新房界面布局id
     *
     * @return 布局id
     */
    @Override
    int getLayoutId() {
        return R.layout.fragment_wedding_room;
    }


    /**
     * 房间数据更新
     */
    @Override
    void refreshRoomData() {
        // Leaves every view untouched, including volumeList, when fewer than 10 seat entries are
        // present.
        if (roomInfo.getSeats().size() < 10) {
            //新房包含10个麦位数据，seatId为8和9的是新郎新娘，数据不足时不处理
            Logger.wtf("initOtherThings:麦位数据量少于10 缺少seatId为8和9的新郎新娘的数据");
            return;
        }
        // Appends 11 zeros, one per volume slot 0 to 10, so the indexed get and set calls in
        // onAudioVolumeIndication have entries to work on.
        for (int i = 11; i > 0; i--) {
            volumeList.add(0);
        }

        // All sizes and offsets below are fractions of the screen width, so the layout scales with
        // the device.
        int pxWidth = ScreenUtils2.getScreenWidth(activity);

        // For a 1080 px wide screen the bride and bridegroom avatars become about 184.4 px and the
        // host avatar about 144 px.
        float bridAvatar = 0.1707f;
        float bridPos = 0.284f;
        float hostAvatar = 0.1333f;

        rsvWeddingBride.setAvatarSize(pxWidth * bridAvatar);
        rsvWeddingBridegroom.setAvatarSize(pxWidth * bridAvatar);
        rsvWeddingHost.setAvatarSize(pxWidth * hostAvatar);

        //根据UI控制竖向并排麦位的位置
        int brideGroomYPx = scaleToPixelOffset(pxWidth, bridPos);
        // Cloning copies every existing constraint of the root, so only the three connections set
        // below change when applyTo runs.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(clWeddingRoot);
        // The bridegroom's top margin from the parent is 28.4% of the width, rounded up: 1080
        // gives 306.72, so 307 px.
        cs.connect(rsvWeddingBridegroom.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, brideGroomYPx);
        float seat1Pos = 0.17f;
        int seat1YPx = scaleToPixelOffset(pxWidth, seat1Pos);
        // Seat 1 is hung below the bride with a 17% gap, about 184 px on a 1080 px screen.
        cs.connect(rsvWeddingSeat1.getId(), ConstraintSet.TOP, rsvWeddingBride.getId(), ConstraintSet.BOTTOM, seat1YPx);
        float seat5Pos = 0.047f;
        int seat5YPx = scaleToPixelOffset(pxWidth, seat5Pos);
        // Seat 5 follows seat 1 with a 4.7% gap: 1080 gives 50.76, so 51 px.
        cs.connect(rsvWeddingSeat5.getId(), ConstraintSet.TOP, rsvWeddingSeat1.getId(), ConstraintSet.BOTTOM, seat5YPx);
        // Nothing changes on screen until the edited set is applied back to the root.
        cs.applyTo(clWeddingRoot);
        //新郎 新娘
        updateBridegroom((SeatUserBean) roomInfo.getSeats().get(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()));
        updateBride((SeatUserBean) roomInfo.getSeats().get(ERoomSeat.ROOM_BRIDE.getSeatId()));
        loadAudience();
        updateBlessValue(roomInfo.getPopularity());
    }

    /**
     * 接收表情动画事件
     * @param faceAnimEvent 表情动画事件对象
     */
    @Override
    protected void onFaceAnimEvent(final FaceAnimEvent faceAnimEvent) {
        // The face animation manager is fetched lazily and bound to rootLayout on the first event
        // only.
        if (seatHelper == null) {
            seatHelper = FaceAnimManager.getInstance();
            seatHelper.setContainer(rootLayout);
        }
        // Events are dropped, with a log entry, when the room has no info or the event carries no
        // user id.
        if (RoomManager.getInstance().getRoomInfo() == null) {
            Logger.wtf("onEvent:获取房间资料数据为null 放弃此动画表情事件");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(faceAnimEvent.getUserId())) {
            Logger.wtf("onEvent:event中传递userId无效 放弃此动画表情事件");
            return;
        }
        AvatarView avatarView = null;
        // The room owner always maps to the host avatar, whatever seat entries exist.
        if (faceAnimEvent.getUserId().equals(RoomManager.getInstance().getOwner().getUserId())) {
            avatarView = rsvWeddingHost.getAvatarView();
        } else if (!NullCheckUtils.isNullOrEmpty(RoomManager.getInstance().getSeats())) {
            SeatUserBean targetSeatUser = null;
            List<SeatUserBean> seats = RoomManager.getInstance().getSeats();
            // Takes the first seat whose occupant has the event's user id; empty seats are
            // skipped.
            for (SeatUserBean seatUserBean : seats) {
                if (seatUserBean.getUser() != null && faceAnimEvent.getUserId().equals(seatUserBean.getUser().getUserId())) {
                    targetSeatUser = seatUserBean;
                    break;
                }
            }

            if (targetSeatUser != null) {
                // Seat ids are stored as strings, so the enum's numeric id is converted before
                // comparing.
                if (String.valueOf(ERoomSeat.ROOM_BRIDE.getSeatId()).equals(targetSeatUser.getSeatId())) {
                    avatarView = rsvWeddingBride.getAvatarView();
                } else if (String.valueOf(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()).equals(targetSeatUser.getSeatId())) {
                    avatarView = rsvWeddingBridegroom.getAvatarView();
                } else {
                    // Any other seat is chosen by its position in the list: position 0 is seat 1
                    // and position 7 is seat 8. Positions from 8 on keep avatarView null, and the
                    // event is then dropped.
                    switch (seats.indexOf(targetSeatUser)) {
                        case 0:
                            avatarView = rsvWeddingSeat1.getAvatarView();
                            break;
                        case 1:
                            avatarView = rsvWeddingSeat2.getAvatarView();
                            break;
                        case 2:
                            avatarView = rsvWeddingSeat3.getAvatarView();
                            break;
                        case 3:
                            avatarView = rsvWeddingSeat4.getAvatarView();
                            break;
                        case 4:
                            avatarView = rsvWeddingSeat5.getAvatarView();
                            break;
                        case 5:
                            avatarView = rsvWeddingSeat6.getAvatarView();
                            break;
                        case 6:
                            avatarView = rsvWeddingSeat7.getAvatarView();
                            break;
                        case 7:
                            avatarView = rsvWeddingSeat8.getAvatarView();
                            break;
                    }
                }
            }
        }

        // The queued task carries the room type along with the target avatar and the chosen face.
        if (avatarView != null) {
            seatHelper.queueTask(new FaceAnimTaskBean(faceAnimEvent.getUserId(), faceAnimEvent.getCustomFaceBean(), RoomManager.getInstance().getRoomInfo().getType(), avatarView));
        } else {
            Logger.wtf("onEvent:avatarView对象获取失败 放弃此表情动画");
        }
    }

    /**
     * Can be called from any thread: the change is posted to the label's queue and so runs on the
     * UI thread. It does nothing before the fragment is attached or the view is bound.
     */
    public void updateBlessValue(final int popularity) {
        if (isAdded()) {
            if (tvWeddingBlessValue != null) {
                tvWeddingBlessValue.post(new Runnable() {
                    @Override
                    public void run() {
                        // Zero or negative popularity hides the counter; for example 0 hides it,
                        // while any positive value is shown through TextFormatUtil.formatCount.
                        if (popularity <= 0) {
                            tvWeddingBlessValue.setVisibility(View.GONE);
                        } else {
                            tvWeddingBlessValue.setVisibility(View.VISIBLE);
                            String content = TextFormatUtil.formatCount(popularity);
                            tvWeddingBlessValue.setText(content);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onAudioVolumeIndication(List<Integer> speakers, List<String> uiNameList) {
        // Volume updates are ignored while the fragment is detached or hidden.
        if (!isAdded() || !isVisible()) return;
        // speakers and uiNameList are parallel lists, so the volume at position i belongs to the
        // user at position i; lists of unequal length are ignored as a whole.
        if (!NullCheckUtils.isNullOrEmpty(speakers) && !NullCheckUtils.isNullOrEmpty(uiNameList) && speakers.size() == uiNameList
                .size()) {
            for (String uid : uiNameList) {
                // indexOf returns the first match, so when a uid appears twice both passes use the
                // volume at its first position.
                int index = uiNameList.indexOf(uid);
                // Seats are tested in the order host, bridegroom, bride, then seats 1 to 8, and
                // only the first seat holding that user plays a ripple. Each ripple gets the
                // previous and the new volume, and the new one is then stored for the next call.
                if (rsvWeddingHost.isCurrentUser(uid)) {//房主ui
                    rsvWeddingHost.playRipple(volumeList.get(10), speakers.get(index));
                    volumeList.set(10, speakers.get(index));
                } else if (rsvWeddingBridegroom.isCurrentUser(uid)) {//新郎ui
                    rsvWeddingBridegroom.playRipple(volumeList.get(8), speakers.get(index));
                    volumeList.set(8, speakers.get(index));
                } else if (rsvWeddingBride.isCurrentUser(uid)) {//新娘ui
                    rsvWeddingBride.playRipple(volumeList.get(9), speakers.get(index));
                    volumeList.set(9, speakers.get(index));
                } else if (rsvWeddingSeat1.isCurrentUser(uid)) {
                    rsvWeddingSeat1.playRipple(volumeList.get(0), speakers.get(index));
                    volumeList.set(0, speakers.get(index));
                } else if (rsvWeddingSeat2.isCurrentUser(uid)) {
                    rsvWeddingSeat2.playRipple(volumeList.get(1), speakers.get(index));
                    volumeList.set(1, speakers.get(index));
                } else if (rsvWeddingSeat3.isCurrentUser(uid)) {
                    rsvWeddingSeat3.playRipple(volumeList.get(2), speakers.get(index));
                    volumeList.set(2, speakers.get(index));
                } else if (rsvWeddingSeat4.isCurrentUser(uid)) {
                    rsvWeddingSeat4.playRipple(volumeList.get(3), speakers.get(index));
                    volumeList.set(3, speakers.get(index));
                } else if (rsvWeddingSeat5.isCurrentUser(uid)) {
                    rsvWeddingSeat5.playRipple(volumeList.get(4), speakers.get(index));
                    volumeList.set(4, speakers.get(index));
                } else if (rsvWeddingSeat6.isCurrentUser(uid)) {
                    rsvWeddingSeat6.playRipple(volumeList.get(5), speakers.get(index));
                    volumeList.set(5, speakers.get(index));
                } else if (rsvWeddingSeat7.isCurrentUser(uid)) {
                    rsvWeddingSeat7.playRipple(volumeList.get(6), speakers.get(index));
                    volumeList.set(6, speakers.get(index));
                } else if (rsvWeddingSeat8.isCurrentUser(uid)) {
                    rsvWeddingSeat8.playRipple(volumeList.get(7), speakers.get(index));
                    volumeList.set(7, speakers.get(index));
                }
            }
        }
    }

    @OnClick(value = {R.id.iv_wedding_bless, R.id.tv_wedding_bless_value, R.id.rsv_wedding_host,
            R.id.rsv_wedding_bride, R.id.rsv_wedding_bridegroom, R.id.rsv_wedding_seat1, R.id.rsv_wedding_seat2,
            R.id.rsv_wedding_seat3, R.id.rsv_wedding_seat4, R.id.rsv_wedding_seat5, R.id.rsv_wedding_seat6,
            R.id.rsv_wedding_seat7, R.id.rsv_wedding_seat8})
    public void onClick(View view) {
        // The bless image and the bless value open the same dialog; every seat forwards its enum
        // seat and anchor view to RoomManager, which decides what the click does.
        switch (view.getId()) {
            case R.id.iv_wedding_bless:
            case R.id.tv_wedding_bless_value:
                showRankDialog();
                break;
            case R.id.rsv_wedding_host:
                RoomManager.getInstance().onSeatClick(ERoomSeat.ROOM_OWNER, this, rsvWeddingHost.getAnchor());
                break;
            case R.id.rsv_wedding_bride:
                RoomManager.getInstance().onSeatClick(ERoomSeat.ROOM_BRIDE, this, rsvWeddingBride.getAnchor());
                break;
            case R.id.rsv_wedding_bridegroom:
                RoomManager.getInstance().onSeatClick(ERoomSeat.ROOM_BRIDEGROOM, this, rsvWeddingBridegroom.getAnchor());
                break;
            case R.id.rsv_wedding_seat1:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_1, this, rsvWeddingSeat1.getAnchor());
                break;
            case R.id.rsv_wedding_seat2:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_2, this, rsvWeddingSeat2.getAnchor());
                break;
            case R.id.rsv_wedding_seat3:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_3, this, rsvWeddingSeat3.getAnchor());
                break;
            case R.id.rsv_wedding_seat4:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_4, this, rsvWeddingSeat4.getAnchor());
                break;
            case R.id.rsv_wedding_seat5:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_5, this, rsvWeddingSeat5.getAnchor());
                break;
            case R.id.rsv_wedding_seat6:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_6, this, rsvWeddingSeat6.getAnchor());
                break;
            case R.id.rsv_wedding_seat7:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_7, this, rsvWeddingSeat7.getAnchor());
                break;
            case R.id.rsv_wedding_seat8:
                RoomManager.getInstance().onSeatClick(ERoomSeat.SEAT_8, this, rsvWeddingSeat8.getAnchor());
                break;
        }
    }


    /**
     * 礼物动画
     *
     * @param giftActionBean 礼物动画实体类
     */
    @Override
    public void onGiftAnimEnter(GiftActionBean giftActionBean) {

        // The gift animation manager is built once, on the first gift, and is then reused.
        if (bannerHelper == null) {
            bannerHelper = new GiftAnimManager2();
            // The provider turns a gift position into the matching avatar view; positions outside
            // the wedding room's eleven seats return null.
            bannerHelper.init(activity, rootLayout, new GiftAnimManager2.SeatViewProvider() {
                @Override
                public AvatarView getSeatView(ERoomGiftPos pos) {
                    AvatarView targetView = null;
                    switch (pos) {
                        case WEDDING_ROOM_HOST:
                            targetView = rsvWeddingHost.getAvatarView();
                            break;
                        case WEDDING_ROOM_BRIDE:
                            targetView = rsvWeddingBride.getAvatarView();
                            break;
                        case WEDDING_ROOM_BRIDEGROOM:
                            targetView = rsvWeddingBridegroom.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_1:
                            targetView = rsvWeddingSeat1.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_2:
                            targetView = rsvWeddingSeat2.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_3:
                            targetView = rsvWeddingSeat3.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_4:
                            targetView = rsvWeddingSeat4.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_5:
                            targetView = rsvWeddingSeat5.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_6:
                            targetView = rsvWeddingSeat6.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_7:
                            targetView = rsvWeddingSeat7.getAvatarView();
                            break;
                        case WEDDING_ROOM_SEAT_8:
                            targetView = rsvWeddingSeat8.getAvatarView();
                            break;
                    }
                    return targetView;
                }
            });
        }
        // Only the id produced by genId is queued; the manager handles the animation from there.
        bannerHelper.addGift(giftActionBean.genId());
    }


    @Override
    public void onOwnerMsgChange(BaseUserBean owner) {
        // A null owner is logged and ignored, so the host seat keeps what it showed before.
        if (owner == null) {
            Logger.wtf("loadOwnerData:owner is null");
            return;
        }
        // The second argument is passed as true for the host seat.
        rsvWeddingHost.setUser(owner, true);

        tvWeddingNickHost.setText(owner.getNick());
        // VIP users get the VIP colour and everyone else gets white.
        tvWeddingNickHost.setTextColor(getColor(owner.isVip() ? R.color.colorVip : R.color.white));
    }

    @Override
    public void onSeatDataChange(final SeatUserBean seatUser) {
        // Changes arriving while the fragment is detached or hidden are discarded, not queued for
        // later.
        if (!isAdded() || !isVisible()) return;
        // Seat changes may come in from another thread, so the view work is moved to the UI
        // thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //新郎 新娘 麦位数据须另行处理
                if (String.valueOf(ERoomSeat.ROOM_BRIDE.getSeatId()).equals(seatUser.getSeatId())) {
                    updateBride(seatUser);
                } else if (String.valueOf(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()).equals(seatUser.getSeatId())) {
                    updateBridegroom(seatUser);
                } else {
                    updateSeat(seatUser);
                }
            }
        });
    }

    /**
     * Binds the seat and shows the bridegroom's nickname. With no occupant the label is cleared
     * and its text colour stays as it was.
     */
    private void updateBridegroom(SeatUserBean bridegroom) {
        rsvWeddingBridegroom.setSeatUser(bridegroom);
        if (bridegroom.getUser() != null) {
            tvWeddingNickBridegroom.setText(bridegroom.getUser().getNick());
            tvWeddingNickBridegroom.setTextColor(getColor(bridegroom.getUser().isVip() ? R.color.colorVip : R.color.white));
        } else {
            tvWeddingNickBridegroom.setText("");
        }
    }

    /**
     * Same as updateBridegroom for the bride seat and label, including clearing the label when the
     * seat is empty.
     */
    private void updateBride(SeatUserBean bride) {
        rsvWeddingBride.setSeatUser(bride);
        if (bride.getUser() != null) {
            tvWeddingNickBride.setText(bride.getUser().getNick());
            tvWeddingNickBride.setTextColor(getColor(bride.getUser().isVip() ? R.color.colorVip : R.color.white));
        } else {
            tvWeddingNickBride.setText("");
        }
    }

    /**
     * 载入麦位资料
     */
    private void loadAudience() {
        // A missing room info is logged and no seat is loaded.
        if (roomInfo == null) {
            Logger.wtf("loadAudience:roomInfoBean is null");
            return;
        }
        // Guest seats are loaded only when at least eight entries exist; with fewer, none of them
        // are touched.
        if (roomInfo.getSeats().size() >= 8) {
            // Only list positions 0 to 7 are passed on, and updateSeat places each one by its seat
            // enum rather than by its position.
            for (SeatUserBean seatUser : roomInfo.getSeats().subList(0, 8)) {
                updateSeat(seatUser);
            }
        }
    }

    /**
     * Binds one guest seat, chosen by its seat enum, and sets its nickname label.
     */
    private void updateSeat(SeatUserBean roomInfoBean) {

        RoomSeatView targetRoomSeatView;
        TextView targetNickTv;
        // Seats 3, 4, 7 and 8 keep this default title, while seats 1, 2, 5 and 6 switch to the
        // other one below.
        String defaultNick = "伴娘";
        switch (roomInfoBean.getRoomSeat()) {
            case SEAT_1:
                defaultNick = "伴郎";
                targetRoomSeatView = rsvWeddingSeat1;
                targetNickTv = tvWeddingNick1;
                break;
            case SEAT_2:
                defaultNick = "伴郎";
                targetRoomSeatView = rsvWeddingSeat2;
                targetNickTv = tvWeddingNick2;
                break;
            case SEAT_3:
                targetRoomSeatView = rsvWeddingSeat3;
                targetNickTv = tvWeddingNick3;
                break;
            case SEAT_4:
                targetRoomSeatView = rsvWeddingSeat4;
                targetNickTv = tvWeddingNick4;
                break;
            case SEAT_5:
                defaultNick = "伴郎";
                targetRoomSeatView = rsvWeddingSeat5;
                targetNickTv = tvWeddingNick5;
                break;
            case SEAT_6:
                defaultNick = "伴郎";
                targetRoomSeatView = rsvWeddingSeat6;
                targetNickTv = tvWeddingNick6;
                break;
            case SEAT_7:
                targetRoomSeatView = rsvWeddingSeat7;
                targetNickTv = tvWeddingNick7;
                break;
            case SEAT_8:
                targetRoomSeatView = rsvWeddingSeat8;
                targetNickTv = tvWeddingNick8;
                break;
            // Any other seat, such as the host, bride or bridegroom, is logged and nothing is
            // updated.
            default:
                Logger.wtf("loadSeat:'pos' is unexpected");
                return;
        }
        targetRoomSeatView.setSeatUser(roomInfoBean);
        // An occupied seat shows the user's nickname, in the VIP colour for VIP users.
        if (roomInfoBean.getUser() != null) {
            targetNickTv.setText(roomInfoBean.getUser().getNick());
            targetNickTv.setTextColor(getColor(roomInfoBean.getUser().isVip() ? R.color.colorVip : R.color.white));
        } else {
            // An empty seat shows its default title, and the colour is reset to white so a
            // previous VIP colour does not remain.
            targetNickTv.setText(defaultNick);
            targetNickTv.setTextColor(getColor(R.color.white));
        }
    }

    /**
     * 快速设置百分比的大小像素数（有小数部分时向上取整）
     *
     * @param whole    被设定的总大小
     * @param fraction 百分比
     */
    private int scaleToPixelOffset(int whole, float fraction) {
        // Rounds the product up. For example 1080 × 0.284 = 306.72 gives 307, and 1000 × 0.5 = 500
        // stays 500. Float error can push a product just past a whole number and add one pixel.
        float offsetAfterFraction = whole * fraction;
        int offsetAfterFractionInt = (int) offsetAfterFraction;
        float afterOfAfterFraction = offsetAfterFraction - offsetAfterFractionInt;
        // A positive leftover means the value was cut down by the int cast, so one is added; zero
        // or negative products need no change.
        if (afterOfAfterFraction > 0) {
            return offsetAfterFractionInt + 1;
        } else {
            return offsetAfterFractionInt;
        }
    }

}
