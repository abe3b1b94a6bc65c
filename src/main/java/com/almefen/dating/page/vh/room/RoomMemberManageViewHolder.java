/*
 * Binds one seat and its user in the room's member-management list, and lets the viewer switch
 * that seat's microphone or remove the user from it. setViewData labels the seat from its
 * ERoomSeat value and the room type, fills in the avatar, nick, gender icon and VIP colour, hides
 * the remove button on the viewer's own row, and picks the mic icon from the seat status. Clicks
 * reach onViewClicked, which disables the tapped view until the RoomManager request it starts
 * reports back through its callback. toggleMicrophone and showKickDialog both read the row's
 * current bean through getData(). A successful removal goes to the listener set by
 * setOnMemberRemoveListener, with the row's adapter position.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.Toaster;

/**
 * 房间-成员管理
 */

public class RoomMemberManageViewHolder extends BaseViewHolder<SeatUserBean> {

    /**
     * Seat label: "N麦" for numbered seats, or a role name for the bride, groom and owner seats.
     */
    @BindView(R.id.tv_member_manage_seat_pos)
    TextView tvMemberManageSeatPos;
    @BindView(R.id.iv_member_manage_avatar)
    ImageView ivMemberManageAvatar;
    @BindView(R.id.tv_member_manage_nick)
    TextView tvMemberManageNick;
    /**
     * Mic toggle; its image follows the seat status, and it stays disabled while a mute or unmute
     * request is pending.
     */
    @BindView(R.id.iv_member_manage_microphone_status)
    ImageView ivMemberManageMicrophoneStatus;
    /**
     * Button that removes this user from the seat; it is hidden on the viewer's own row.
     */
    @BindView(R.id.tv_member_manage_seat_up)
    TextView tvMemberManageSeatUp;
    /**
     * 成员移除监听器
     */
    private OnMemberRemoveListener memberRemoveListener;

    /**
     * Inflates item_room_memeber_manage and binds the annotated views and click handler onto
     * itemView.
     */
    public RoomMemberManageViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_room_memeber_manage);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both views share this handler. Each disables itself before its request starts, so a repeated
     * tap cannot send a second request; the callbacks below make it clickable again.
     */
    @OnClick({R.id.iv_member_manage_microphone_status, R.id.tv_member_manage_seat_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_member_manage_microphone_status:
                // 开麦 / 关麦
                ivMemberManageMicrophoneStatus.setClickable(false);
                toggleMicrophone();
                break;
            case R.id.tv_member_manage_seat_up:
                // 抱下麦
                tvMemberManageSeatUp.setClickable(false);
                showKickDialog();
                break;
        }
    }

    /**
     * 操作麦位
     */
    private void toggleMicrophone() {
        // An empty seat id is sent for the owner's seat, and also when muting the viewer's own
        // seat; otherwise the row's seat id is filled in below.
        String targetSeatId = "";
        // The current status picks the direction: a MUTE seat is unmuted, and any other status is
        // muted.
        if (getData().getStatus() == ERoomSeatStatus.MUTE.ordinal()) {
            // 开麦
            // 开麦仅支持自己开启自己的麦克风
            if (!getData().getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                // Opening someone else's mic is refused, and the icon is made clickable again.
                Logger.attention(TAG, "开麦仅支持开启自己的麦克风");
                ivMemberManageMicrophoneStatus.setClickable(true);
                return;
            }
            // Example: for the owner seat, the seat id equals
            // String.valueOf(ROOM_OWNER.getSeatId()), so targetSeatId stays empty; for a numbered
            // seat such as "3", it becomes "3".
            if (!getData().getSeatId().equals(String.valueOf(ERoomSeat.ROOM_OWNER.getSeatId()))) {
                // 房主麦位传空麦位号，其他麦位传自身麦位号
                targetSeatId = getData().getSeatId();
            }
            // Only reached when the row is the viewer's own seat.
            RoomManager.getInstance().unmuteSeat(targetSeatId, new DataCallback() {
                @Override
                public void onFailed(String error) {
                    // The icon is unlocked first. The fallback toast appears only when error is
                    // null or empty, so a non-empty message gives no toast here.
                    ivMemberManageMicrophoneStatus.setClickable(true);
                    if (NullCheckUtils.isNullOrEmpty(error)) {
                        Toaster.showShortToast("开麦失败");
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    Toaster.showShortToast("开麦成功");
                    ivMemberManageMicrophoneStatus.setClickable(true);
                    // The icon changes only on success, so a failed request leaves the old image
                    // in place.
                    ivMemberManageMicrophoneStatus.setImageResource(R.mipmap.ic_mic_open);
                    // The room's local mute state is updated only when this row belongs to the
                    // viewer.
                    if (getData().getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                        RoomManager.getInstance().setSeatMuted(false, true);
                    }
                }
            });
        } else {
            // 关麦
            // 房主麦位或自己所在的麦位传空麦位号，其他麦位传对应麦位号
            if (!String.valueOf(ERoomSeat.ROOM_OWNER.getSeatId()).equals(getData().getSeatId())
                    && (getData().getUser() == null
                    || NullCheckUtils.isNullOrEmpty(getData().getUser().getUserId())
                    || !getData().getUser().getUserId().equals(UserInfoManager.getInstance().getUserId()))) {
                // Example: a non-owner seat whose user is missing, has no id, or is someone else
                // sends its own seat id. The owner seat, or the viewer's own seat, keeps the empty
                // id. The null and empty checks let a seat with no user still be muted by id.
                targetSeatId = getData().getSeatId();
            }
            // Unlike unmuting, muting is not limited to the viewer's own seat.
            RoomManager.getInstance().muteSeat(targetSeatId, new DataCallback() {
                @Override
                public void onFailed(String error) {
                    ivMemberManageMicrophoneStatus.setClickable(true);
                    if (NullCheckUtils.isNullOrEmpty(error)) {
                        Toaster.showShortToast("关麦失败");
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    Toaster.showShortToast("关麦成功");
                    ivMemberManageMicrophoneStatus.setClickable(true);
                    ivMemberManageMicrophoneStatus.setImageResource(R.mipmap.ic_mic_close);
                    // As in the unmute branch, the local mute state is set to true only for the
                    // viewer's own row.
                    if (getData().getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
                        RoomManager.getInstance().setSeatMuted(true, true);
                    }
                }
            });
        }
    }

    /**
     * 踢客下麦对话框
     */
    private void showKickDialog() {
        // Confirmation dialog quoting the user's nick. Confirm sends the kick; cancel only
        // re-enables the button.
        new BaseMessageDialog(context, null, "确认将“"
                + getData().getUser().getNick() + "”抱下麦吗？", "确认", "算了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id is read when confirm is pressed, from whatever bean the row
                        // holds at that moment.
                        String userIdDown = getData().getUser().getUserId();

                        RoomManager.getInstance().kickFromSeat(userIdDown, new Callback() {
                            @Override
                            public void onFail(int code, Throwable throwable) {
                                super.onFail(code, throwable);
                                tvMemberManageSeatUp.setClickable(true);
                                // The button is re-enabled and the throwable's message is shown,
                                // with a generic failure text when the message is null or empty.
                                Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(throwable.getMessage()) ? "踢人失败" : throwable.getMessage());
                            }

                            @Override
                            public void onSuccess(Object o) {
                                tvMemberManageSeatUp.setClickable(true);
                                // The row is not changed here. Removal is left to the listener,
                                // which gets getAdapterPosition() at the time of success; with no
                                // listener, only a log line is written.
                                if (null != memberRemoveListener) {
                                    memberRemoveListener.onMemberRemove(getAdapterPosition());
                                } else {
                                    Logger.attention(TAG, "onMemberRemoveListener is null");
                                }
                            }
                        });
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends nothing and just re-enables the button.
                tvMemberManageSeatUp.setClickable(true);
            }
        }).showPopupWindow();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns success reporting into a
     * log message.
     */
    public void setOnMemberRemoveListener(OnMemberRemoveListener listener) {
        memberRemoveListener = listener;
    }

    @Override
    public void setViewData(SeatUserBean bean) {
        super.setViewData(bean);
        // When the base class reports no data, the row keeps whatever it last showed.
        if (dataIsNull()) {
            return;
        }
        // Only wedding rooms label the bride and groom seats; outside a wedding room those cases
        // set no text.
        boolean wedding = ERoomType.WEDDING_ROOM.equals(RoomManager.getInstance().getRoomInfo().getType());
        switch (bean.getRoomSeat()) {
            case SEAT_1:
            case SEAT_2:
            case SEAT_3:
            case SEAT_4:
            case SEAT_5:
            case SEAT_6:
            case SEAT_7:
            case SEAT_8:
                // Numbered seat ids are zero-based strings: "0" shows "1麦" and "7" shows "8麦". A
                // non-numeric id makes parseInt throw NumberFormatException.
                tvMemberManageSeatPos.setText((Integer.parseInt(bean.getSeatId()) + 1) + "麦");
                break;
            case ROOM_BRIDE:
                if (wedding) {
                    tvMemberManageSeatPos.setText("新娘");
                }
                break;
            case ROOM_BRIDEGROOM:
                if (wedding) {
                    tvMemberManageSeatPos.setText("新郎");
                }
                break;
            case ROOM_OWNER:
                if (wedding) {
                    tvMemberManageSeatPos.setText("司仪");
                } else {
                    tvMemberManageSeatPos.setText("房主");
                }
                break;
            default:
                // An unknown seat is logged, and the method returns before the avatar, nick,
                // button visibility and mic icon are set.
                Logger.attention(TAG, "麦序异常 it = " + bean.getSeatId());
                return;
        }
        GlideUtils.loadCircle(context, bean.getUser().getAvatar(), ivMemberManageAvatar);
        tvMemberManageNick.setText(bean.getUser().getNick());
        tvMemberManageNick.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(bean.getUser().isFemale() ? R.mipmap.gender_female : R.mipmap.gender_male), null);
        tvMemberManageNick.setTextColor(getColor(bean.getUser().isVip() ? R.color.colorVip : R.color.colorTextLight));

        // The row counts as the viewer's own if the id matches either the stored user object's id
        // or UserInfoManager's own id. The button is then hidden, so the viewer cannot remove
        // themselves from this row.
        if (bean.getUser().getUserId().equals(UserInfoManager.getInstance().getUser().getUserId())
                || bean.getUser().getUserId().equals(UserInfoManager.getInstance().getUserId())) {
            tvMemberManageSeatUp.setVisibility(View.GONE);
        } else {
            tvMemberManageSeatUp.setVisibility(View.VISIBLE);
        }
        // Compares the status with MUTE.ordinal(), the same test toggleMicrophone uses to choose
        // the direction.
        ivMemberManageMicrophoneStatus.setImageResource(
                bean.getStatus() == ERoomSeatStatus.MUTE.ordinal() ?
                        R.mipmap.ic_mic_close : R.mipmap.ic_mic_open);
    }

    /**
     * Receives the adapter position of a row whose user was removed from the seat.
     */
    public interface OnMemberRemoveListener {
        void onMemberRemove(int position);
    }
}
