/*
 * Base screen for a voice room. It binds the shared room layout, reshapes it for each room type,
 * and opens the room's dialogs and popups. updateRoomInfo first rewires constraints and layout
 * params, then sets which views each type shows. initImList sets up the group chat list once IM
 * login has finished, then builds the send-message dialog, which sends through MessageSender into
 * the list's history helper. Fragment-based dialogs wait on whenFragmentReady, which polls until
 * the stacked RoomActivity shows a RoomFragment. Exit is split between
 * showExitConfirmDialog/onBackPressed, which set hasFloatPermission and floatWindowRequested, and
 * onPause, which reads both to either leave the room or show the floating window.
 */
package com.almefen.dating.page.room;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararen.ut.ThreadUtils;
import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.interfaces.im.OnMessageListEventHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.room.RoomShareBean;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.dialog.MsgDialog;
import com.almefen.dating.dialog.RankDialog;
import com.almefen.dating.dialog.RemindDialog;
import com.almefen.dating.dialog.ShareDialog;
import com.almefen.dating.dialog.UserCardDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.dialog.im.FaceDialog;
import com.almefen.dating.dialog.room.How2PlayDialog;
import com.almefen.dating.dialog.room.ModifyRoomDialog;
import com.almefen.dating.dialog.room.RoomBgDialog;
import com.almefen.dating.dialog.room.RoomMemberManageDialog;
import com.almefen.dating.dialog.room.RoomMoreOptionDialog;
import com.almefen.dating.dialog.room.RoomUserOptionDialog;
import com.almefen.dating.dialog.room.SeatMenuDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatMenuOption;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.floatwindow.room.RoomWindowManager;
import com.almefen.dating.old.old.music.MusicActivity;
import com.almefen.dating.old.old.music.RoomMusicController;
import com.almefen.dating.util.FunctionTipHelper;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.GiftHistoryManager;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.im.MessageSender;
import com.almefen.dating.util.im.MsgFactory;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AudienceListView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.MarqueeTextView;
import com.almefen.dating.widget.component.view.RoomBanner;
import com.almefen.dating.widget.component.view.SendMsgDialog;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Abstract base for room screens. roomFragment and moreOptionListener are protected and not
 * assigned here, so they stay null unless a subclass sets them. As a GiftHistoryListener it
 * receives the latest gift record through onGiftHistory.
 */
public abstract class BaseRoomFragment extends BaseFragment implements GiftHistoryManager.GiftHistoryListener {

    @BindView(R.id.guideline_room_base)
    Guideline guidelineRoomBase;
    @BindView(R.id.iv_room_bg)
    ImageView ivRoomBg;
    @BindView(R.id.bc_room)
    BreadCrumb bcRoom;
    @BindView(R.id.cl_room_root)
    ConstraintLayout clRoomRoot;
    @BindView(R.id.il_room_msg_list)
    ImMsgLayout ilRoomMsgList;
    @BindView(R.id.rb_room)
    RoomBanner rbRoom;
    @BindView(R.id.alv_room)
    AudienceListView alvRoom;
    @BindView(R.id.ll_room_room_name)
    LinearLayout llRoomRoomName;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_name_new)
    MarqueeTextView tvRoomNameNew;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.view_room_info_bg)
    View viewRoomInfoBg;
    @BindView(R.id.iv_room_head_bg)
    ImageView ivRoomHeadBg;
    @BindView(R.id.iv_room_menu)
    ImageView ivRoomMenu;
    @BindView(R.id.tv_room_collect)
    TextView tvRoomCollect;
    @BindView(R.id.iv_room_collect)
    ImageView ivRoomCollect;

    @BindView(R.id.cl_room_btn_group)
    ConstraintLayout clRoomBtnGroup;
    @BindView(R.id.group_room_gift)
    Group groupRoomGift;
    @BindView(R.id.tv_room_gift_sender)
    TextView tvRoomGiftSender;
    @BindView(R.id.tv_room_gift_send)
    TextView tvRoomGiftSend;
    @BindView(R.id.tv_room_gift_receiver)
    TextView tvRoomGiftReceiver;
    @BindView(R.id.tv_room_gift_name)
    TextView tvRoomGiftName;
    @BindView(R.id.fl_room_container)
    FrameLayout flRoomContainer;
    @BindView(R.id.iv_room_send_gift_btn)
    ImageView ivRoomSendGiftBtn;
    @BindView(R.id.tv_room_send_msg)
    ImageView tvRoomSendMsg;
    @BindView(R.id.iv_room_msg_btn)
    ImageView ivRoomMsgBtn;
    @BindView(R.id.iv_room_invite_btn)
    ImageView ivRoomInviteBtn;
    @BindView(R.id.iv_room_more)
    ImageView ivRoomMore;
    @BindView(R.id.iv_room_face)
    ImageView ivRoomFace;
    @BindView(R.id.iv_room_loudspeaker_btn)
    ImageView ivRoomLoudspeakerBtn;
    @BindView(R.id.tv_room_music)
    TextView tvRoomMusic;
    @BindView(R.id.iv_room_choose_music_btn)
    ImageView ivRoomChooseMusicBtn;
    @BindView(R.id.tv_room_chosen_music)
    TextView tvRoomChosenMusic;
    @BindView(R.id.iv_room_mute_btn)
    ImageView ivRoomMuteBtn;
    @BindView(R.id.tv_room_how_to_play)
    TextView tvRoomHowToPlay;
    @BindView(R.id.tv_room_base_info)
    TextView tvRoomBaseInfo;
    TextView tvRoomUnread;
    /**
     * Package-private so FaceDialogCallback can assign it; showFaceDialog reads it for its
     * visibility check and onDestroyView dismisses it.
     */
    FaceDialog faceDialog;
    /**
     * Only tested with instanceof GameRoomFragment here: sent text is passed to its checkWordHit,
     * and its game messages are routed into the chat list.
     */
    protected BaseRoomFragment2 roomFragment;
    private RoomBgDialog roomBgDialog;
    private MsgDialog msgDialog;
    private RankDialog rankDialog;
    /**
     * 打赏弹窗
     */
    private CommonGiftDialog giftDialog;
    /**
     * PopupDialog
     */
    private RoomUserOptionDialog userOptionDialog;
    /**
     * 发送消息弹窗
     */
    private SendMsgDialog sendMsgDialog;
    /**
     * Kept so a second showMusicControlPopup call while it is showing returns early, and so
     * onDestroyView can close it.
     */
    private PopupWindow musicPopupWindow;
    private ModifyRoomDialog modifyRoomDialog;


    /**
     * 是否已经获得浮窗权限
     */
    protected boolean hasFloatPermission = false;
    /**
     * Set true by the exit-room button and false by the minimize path; onPause reads it to choose
     * between leaving the room and showing the floating window.
     */
    protected boolean floatWindowRequested = false;
    /**
     * Set in onSaveInstanceState; while true, onDestroyView leaves the dialogs alone, because
     * dismissing a DialogFragment after state is saved throws IllegalStateException.
     */
    private boolean stateSaved = false;


    /**
     * Handed to every RoomMoreOptionDialog created in showMoreOptionDialog; null unless assigned.
     */
    protected RoomMoreOptionDialog.OptionSelectListener moreOptionListener;

    /**
     * Toggles one of two header groups. isHead true covers the info background and more button;
     * false covers the breadcrumb, head background, name, id, menu and collect views. GONE is used
     * rather than INVISIBLE, so a hidden group takes no layout space.
     */
    private void setRoomInfoVisibility(boolean isHead, boolean visibleFlag) {
        int visibility = visibleFlag ? View.VISIBLE : View.GONE;
        if (isHead) {
            viewRoomInfoBg.setVisibility(visibility);
            ivRoomMore.setVisibility(visibility);
        } else {
            bcRoom.setVisibility(visibility);
            ivRoomHeadBg.setVisibility(visibility);
            tvRoomName.setVisibility(visibility);
            tvRoomId.setVisibility(visibility);
            ivRoomMenu.setVisibility(visibility);
            ivRoomCollect.setVisibility(visibility);
        }
    }

    /**
     * Rewrites the root ConstraintSet for the room type and applies it in one step. updateRoomInfo
     * calls it just before applyRoomLayoutParams, which sets the matching zero (match-constraints)
     * sizes.
     */
    private void applyRoomLayoutConstraints(ERoomType roomType) {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(clRoomRoot);
        boolean notchScreen;
        // Only IS_NOTCH_SCREEN counts as a notch; every other cached result keeps the guideline
        // where the layout put it.
        switch (AppSpCache.getInstance().getNotchResult()) {
            case IS_NOTCH_SCREEN:
                notchScreen = true;
                break;
            default:
                notchScreen = false;
                break;
        }
        if (notchScreen) {
            int statusBarHeight = BreadCrumb.getStatusBarHeight(activity);
            cs.clone(clRoomRoot);
            // Pushes the base guideline down by the status bar height so the top content clears
            // the notch.
            cs.setGuidelineBegin(guidelineRoomBase.getId(), statusBarHeight);
        }
        switch (roomType) {
            case KTV_ROOM:
            case CHAT_ROOM:
                // Chat and KTV backgrounds stretch to the parent bottom. Wedding backgrounds lose
                // their bottom anchor, so the height that loadRoomBackground computes from the
                // image ratio decides their size.
                cs.connect(ivRoomBg.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                break;
            case WEDDING_ROOM:
                cs.clear(ivRoomBg.getId(), ConstraintSet.BOTTOM);
                break;
            default:
                break;
        }
        switch (roomType) {
            // The game container reaches the parent bottom, and the gift line sits directly above
            // the message list. The list loses its top anchor, so it keeps the fixed 64dp height
            // from applyRoomLayoutParams.
            case GAME_ROOM:
                cs.connect(flRoomContainer.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                cs.clear(tvRoomGiftSender.getId(), ConstraintSet.TOP);
                cs.connect(tvRoomGiftSender.getId(), ConstraintSet.BOTTOM, ilRoomMsgList.getId(), ConstraintSet.TOP);
                cs.clear(ilRoomMsgList.getId(), ConstraintSet.TOP);
                break;
            default:
                // Other rooms stack the gift line under the audience list and the message list
                // under the gift line, and the container is sized by its content.
                cs.clear(flRoomContainer.getId(), ConstraintSet.BOTTOM);
                cs.connect(tvRoomGiftSender.getId(), ConstraintSet.TOP, alvRoom.getId(), ConstraintSet.BOTTOM);
                cs.clear(tvRoomGiftSender.getId(), ConstraintSet.BOTTOM);
                cs.connect(ilRoomMsgList.getId(), ConstraintSet.TOP, tvRoomGiftSender.getId(), ConstraintSet.BOTTOM);
                break;
        }
        cs.applyTo(clRoomRoot);
    }

    /**
     * Builds the send-message dialog bound to the given room info. Each send creates a local text
     * message for the room's conversation and sends it through the message list's history helper.
     * Called from initImList, and from onViewClicked when no dialog exists yet.
     */
    private void initSendMsgDialog(RoomInfoBean roomInfoBean) {
        sendMsgDialog = new SendMsgDialog(activity);
        sendMsgDialog.setSendListener(new SendMsgDialog.OnSendListener() {
            @Override
            public void send(String content) {
                // Both checks run at send time, so a destroyed list view or a null room info drops
                // the text without any feedback.
                if (null == ilRoomMsgList) {
                    return;
                }
                if (null == roomInfoBean) {
                    return;
                }
                MsgBean msgBean = MsgFactory.createLocalTextMsg(content);
                msgBean.setChatId(roomInfoBean.getConversationId());
                MessageSender.sendMessage(msgBean, new Callback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean sendingMsgBean) {
                        // Success can arrive after the activity has started finishing; then no
                        // view is touched.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Only game rooms pass the sent text on to checkWordHit, and only while
                        // that fragment is attached.
                        if (roomFragment instanceof GameRoomFragment && roomFragment.isAdded()) {
                            GameRoomFragment gameRoomFragment = (GameRoomFragment) roomFragment;
                            gameRoomFragment.checkWordHit(content);
                        }
                        if (null != sendMsgDialog && sendMsgDialog.isShowing() && !isDetached()) {
                            sendMsgDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(int errCode, Throwable error) {
                        super.onFail(errCode, error);
                        toast(NullCheckUtils.isNullOrEmpty(error.getMessage()) ? "消息发送失败" : error.getMessage());
                    }
                }, ilRoomMsgList.getMessageHistoryHelper(), false);
            }
        });
    }

    /**
     * Sets sizes that pair with the constraints from applyRoomLayoutConstraints; a width or height
     * of 0 means match constraints in ConstraintLayout. Wedding rooms keep their height, which
     * loadRoomBackground later replaces.
     */
    private void applyRoomLayoutParams(ERoomType roomType) {
        ViewGroup.LayoutParams bgLP = ivRoomBg.getLayoutParams();
        switch (roomType) {
            case KTV_ROOM:
            case CHAT_ROOM:
                bgLP.width = 0;
                bgLP.height = 0;
                break;
            case WEDDING_ROOM:
                bgLP.width = 0;
                break;
            default:
                break;
        }
        ivRoomBg.setLayoutParams(bgLP);

        ViewGroup.LayoutParams roomBtnLP = flRoomContainer.getLayoutParams();
        ViewGroup.LayoutParams imListLP = ilRoomMsgList.getLayoutParams();
        switch (roomType) {
            case GAME_ROOM:
                roomBtnLP.width = 0;
                roomBtnLP.height = 0;
                // Game rooms give the chat list a fixed 64dp height; other rooms size it from its
                // top and bottom constraints.
                imListLP.height = (int) getDim(R.dimen.dp_64);
                break;
            default:
                roomBtnLP.width = 0;
                roomBtnLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imListLP.height = 0;
                break;
        }
        flRoomContainer.setLayoutParams(roomBtnLP);
        ilRoomMsgList.setLayoutParams(imListLP);
    }

    /**
     * 刷新点歌
     */
    private void refreshMusicButton() {
        // Posted to the UI thread so callers on any thread can use it. The views may be gone by
        // the time it runs, hence the null check.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == ivRoomChooseMusicBtn) {
                    return;
                }
                // Only KTV rooms show the choose-music button and its count badge.
                if (!ERoomType.KTV_ROOM.equals(RoomManager.getInstance().getRoomType())) {
                    ivRoomChooseMusicBtn.setVisibility(View.GONE);
                    tvRoomChosenMusic.setVisibility(View.GONE);
                    return;
                }
                ivRoomChooseMusicBtn.setVisibility(View.VISIBLE);
                int chosenCount = KtvManager.getInstance().getMusicCount();
                // For example, 5 songs shows "5" and 150 shows "99+". With 0 the badge is hidden
                // and its old text is left unchanged.
                if (chosenCount > 0) {
                    tvRoomChosenMusic.setText(chosenCount > 99 ? "99+" : String.valueOf(chosenCount));
                }
                tvRoomChosenMusic.setVisibility(chosenCount > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Two-button prompt. Minimize finishes the activity with floatWindowRequested false, so
     * onPause shows the floating window; without overlay permission it first asks for it. Exit
     * sets floatWindowRequested true, so onPause leaves the room.
     */
    protected void showExitConfirmDialog() {
        BaseMessageDialog exitDialog = new BaseMessageDialog(activity, null, "退出房间后将不再收听房间语音，确定退出吗？",
                "最小化", "退出房间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is read again on each tap, so a grant made after the earlier prompt
                // is picked up here.
                hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
                if (hasFloatPermission) {
                    floatWindowRequested = false;
                    activity.finish();
                    return;
                }
                BaseMessageDialog floatPermissionDialog = new BaseMessageDialog(activity, null,
                        "星遇需要获得以下权限才能正常使用:\n" +
                                "悬浮窗（用于展示房间或通话界面缩小后的悬浮窗）",
                        "同意", "下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity finishes only if checkAndRequestPermission reports the
                        // permission as held; otherwise the room stays open and the user can
                        // choose again.
                        hasFloatPermission = FloatPermissionManager.Companion.getInstance().checkAndRequestPermission(activity);
                        if (hasFloatPermission) {
                            floatWindowRequested = false;
                            activity.finish();
                        }
                    }
                }, null);
                floatPermissionDialog.showPopupWindow();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatWindowRequested = true;
                activity.finish();
            }
        });
        exitDialog.setDismissOnOutside(true);
        exitDialog.showPopupWindow();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Media picked through the base fragment's picker is ignored here, because the listener
        // does nothing.
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> result) {
                //空实现
            }
        });
    }

    /**
     * 根据房间信息初始化界面
     */
    protected void updateRoomInfo(RoomInfoBean roomInfoBean) {
        // A null argument falls back to RoomManager's current room. If that is also null, the user
        // is told and the room is left.
        if (roomInfoBean == null) {
            roomInfoBean = RoomManager.getInstance().getRoomInfo();
            if (roomInfoBean == null) {
                Toaster.showShortToast("数据异常，请尝试重新进房间");
                RoomManager.getInstance().leaveRoom();
                return;
            }
        }
        // Constraints and sizes are applied before the per-type visibility, so the views below are
        // already placed for this room type.
        applyRoomLayoutConstraints(roomInfoBean.getType());
        applyRoomLayoutParams(roomInfoBean.getType());
        bcRoom.setLeftImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The mute button shows only when the user holds a seat in this room.
        updateMuteIcon(false, RoomManager.getInstance().isUserOnSeat(roomInfoBean));
        refreshMusicButton();
        updateLoudspeakerIcon(false);
        switch (roomInfoBean.getType()) {
            // KTV hides the breadcrumb group and shows the head group. It also drops the music
            // note icon and label and hides the audience list.
            case KTV_ROOM:
                tvRoomHowToPlay.setVisibility(View.GONE);
                ilRoomMsgList.setListFadingLength((int) getDim(R.dimen.dp_60));
                tvRoomMusic.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                setRoomInfoVisibility(false, false);
                setRoomInfoVisibility(true, true);
                tvRoomMusic.setVisibility(View.GONE);
                ivRoomBg.setImageResource(R.drawable.room_default_bg_ktv);
                alvRoom.setVisibility(View.GONE);
                ivRoomInviteBtn.setVisibility(View.VISIBLE);
                break;
            // Wedding is the only type that shows the breadcrumb group and hides the head group.
            // Its music label shows only for roles that can control music.
            case WEDDING_ROOM:
                tvRoomHowToPlay.setVisibility(View.VISIBLE);
                ilRoomMsgList.setListFadingLength((int) getDim(R.dimen.dp_60));
                setRoomInfoVisibility(false, true);
                setRoomInfoVisibility(true, false);
                tvRoomName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
                tvRoomId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_11));
                int padding = (int) getDim(R.dimen.dp_1);
                tvRoomId.setPadding(padding, padding, padding, 0);
                tvRoomId.setTextColor(getColor(R.color.colorTextLight));
                tvRoomMusic.setBackground(getDrawable(R.drawable.bg_solid_black_trans20_radius));
                tvRoomMusic.setVisibility(RoomManager.getInstance().getRoomRole().isCanControlMusic() ? View.VISIBLE : View.GONE);
                tvRoomMusic.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_room_music_note),
                        null, null, null);
                ivRoomBg.setImageResource(R.drawable.bg_room_default);
                alvRoom.setVisibility(View.GONE);
                ivRoomInviteBtn.setVisibility(View.GONE);
                break;
            // Game rooms use a shorter 16dp fade on the chat list and show the invite button. They
            // leave the background image and the audience list as they are.
            case GAME_ROOM:
                setRoomInfoVisibility(false, false);
                setRoomInfoVisibility(true, true);
                ilRoomMsgList.setListFadingLength((int) getDim(R.dimen.dp_16));
                tvRoomHowToPlay.setVisibility(View.GONE);
                tvRoomMusic.setVisibility(View.GONE);
                ivRoomInviteBtn.setVisibility(View.VISIBLE);
                break;
            default:
                tvRoomHowToPlay.setVisibility(View.VISIBLE);
                ilRoomMsgList.setListFadingLength((int) getDim(R.dimen.dp_60));
                setRoomInfoVisibility(false, false);
                setRoomInfoVisibility(true, true);
                tvRoomMusic.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_room_music_note),
                        null, null, null);
                // With no music set, only roles that can control music see the label; with music
                // set, everyone sees it.
                if (NullCheckUtils.isNullOrEmpty(roomInfoBean.getMusic())) {
                    tvRoomMusic.setVisibility(RoomManager.getInstance().getRoomRole().isCanControlMusic() ? View.VISIBLE : View.GONE);
                } else {
                    tvRoomMusic.setVisibility(View.VISIBLE);
                }
                if (FunctionTipHelper.shouldShowKtvRoomTip()) {
                    RemindDialog remindDialog = new RemindDialog(activity, EFunctionRemind.KTV_ROOM);
                    remindDialog.showPopupWindow(ivRoomMore);
                }
                ivRoomBg.setImageResource(R.drawable.bg_room_default);
                // Only this branch shows the audience list. Tapping it opens the user option
                // dialog for the tapped option.
                alvRoom.initForRoomType(roomInfoBean.getType());
                alvRoom.setVisibility(View.VISIBLE);
                alvRoom.setOnClickedDataListener(new OnClickedDataListener<ERoomUserOption>() {
                    @Override
                    public void onClick(ERoomUserOption option) {
                        showUserOptionDialog(option);
                    }
                });
                ivRoomInviteBtn.setVisibility(View.GONE);
                break;
        }
        // Runs for every room type but returns at once unless roomFragment is a GameRoomFragment.
        bindGameInsertListener(roomInfoBean);
    }

    /**
     * Routes strings produced by the game fragment into the room chat. Each becomes a local
     * message tagged with the room's conversation id and is appended to the history helper,
     * without going through MessageSender.
     */
    protected void bindGameInsertListener(RoomInfoBean roomInfoBean) {
        if (!(roomFragment instanceof GameRoomFragment)) {
            return;
        }
        GameRoomFragment gameRoomFragment = (GameRoomFragment) roomFragment;
        gameRoomFragment.setGameMsgListener(new GameRoomFragment.GameMessageListener() {
            @Override
            public void onMessage(String content) {
                if (null == ilRoomMsgList) {
                    Logger.wtf("BaseRoomFragment->onInsertMsg", "'ilRoomMsgList' is null");
                    return;
                }
                MsgBean msgBean = MsgFactory.createStringMsgWithoutProvider(content);
                msgBean.setChatId(roomInfoBean.getConversationId());
                ilRoomMsgList.getMessageHistoryHelper().appendMessage(msgBean);
            }
        });
    }

    /**
     * Entry point for the dialog fragments. The first check shows a loading popup, then
     * checkReadyAndRun retries until it succeeds or fails. Callers dismiss the loading popup in
     * their onSuccess.
     */
    protected void whenFragmentReady(DataCallback<Boolean> receiver) {
        checkReadyAndRun(receiver, false);
    }

    /**
     * Success needs three things: this fragment is attached, its state is not yet saved, and the
     * stacked RoomActivity is showing a RoomFragment. Each failure path hides loading and stops
     * polling.
     */
    protected void checkReadyAndRun(DataCallback<Boolean> receiver, boolean ignoreLoading) {
        //判断宿主Activity状态
        if (!isAdded() || isDetached()) {
            receiver.onFailed("");
            dismissLoading();
            return;
        }
        //判断保存实例状态
        if (isStateSaved()) {
            // Showing a DialogFragment after state is saved throws IllegalStateException, so
            // polling stops here.
            receiver.onFailed("");
            dismissLoading();
            return;
        }
        if (ActivityStack.getInstance().contains(RoomActivity.class)) {
            RoomActivity roomActivity = (RoomActivity) ActivityStack.getActivity(RoomActivity.class);
            // RoomActivity exposes its active fragment, and only a RoomFragment there counts as
            // ready.
            if (roomActivity.currentFragment instanceof RoomFragment) {
                receiver.onSuccess(true);
                return;
            }
        }
        // Every retry passes ignoreLoading true, so the loading popup is requested only once per
        // whenFragmentReady call.
        if (!ignoreLoading) {
            showLoading("加载中");
        }
        if (loadingPopWindow != null && !loadingPopWindow.isShowing()) {
            receiver.onFailed("");
        }
        // Polls again after 200 ms on a Handler tied to the current thread's looper. Until a ready
        // or failing state is reached, it keeps rescheduling itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkReadyAndRun(receiver, true);
            }
        }, 200L);
    }

    /**
     * 显示打赏弹窗
     */
    protected void showGiftDialog(final String mikeUid) {
        // Skips while a gift dialog is visible; a dialog that exists but is not visible is
        // replaced by a new one.
        if (giftDialog != null && giftDialog.isVisible()) {
            return;
        }
        whenFragmentReady(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null or empty mikeUid lets the user pick a recipient in the room; otherwise
                // the gift goes to that uid.
                giftDialog = CommonGiftDialog.newInstance(NullCheckUtils.isNullOrEmpty(mikeUid) ?
                        ECommonGiftType.CHOOSE_SOMEONE_IN_ROOM_2_SEND : ECommonGiftType.SEND2SOMEONE_IN_ROOM, mikeUid, null);
                // Loading is dismissed even when the activity is finishing and the dialog is not
                // shown.
                if (!activity.isFinishing()) {
                    giftDialog.show(getChildFragmentManager(), "");
                }
                dismissLoading();
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    protected void showMemberManageDialog() {
        RoomMemberManageDialog popup = new RoomMemberManageDialog(activity);
        popup.showPopupWindow();
    }

    protected void showRankDialog() {
        // Same readiness flow as showGiftDialog: a visible rank dialog blocks a second one.
        if (rankDialog != null && rankDialog.isVisible()) {
            return;
        }
        whenFragmentReady(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                rankDialog = new RankDialog();
                rankDialog.show(getChildFragmentManager(), "RankDialog");
                dismissLoading();
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    protected void showUserOptionDialog(final ERoomUserOption eRoomUserOption) {
        // Allows one option popup at a time. The dismiss listener clears the field, so the next
        // call builds a fresh popup with the new option.
        if (userOptionDialog != null && userOptionDialog.isShowing()) {
            return;
        }
        userOptionDialog = new RoomUserOptionDialog(activity, eRoomUserOption);
        userOptionDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                userOptionDialog = null;
            }
        });
        userOptionDialog.showPopupWindow();
    }

    protected void showHowToPlayDialog(boolean fromInPage) {
        String announce;
        // Without room info the dialog gets an empty announcement. The popup is anchored to the
        // how-to-play label.
        if (RoomManager.getInstance().getRoomInfo() == null) {
            announce = "";
        } else {
            announce = RoomManager.getInstance().getRoomInfo().getAnnounce();
        }
        How2PlayDialog howToPlayDialog = new How2PlayDialog(activity, announce, fromInPage);
        howToPlayDialog.showPopupWindow(tvRoomHowToPlay);
    }

    protected void showShareDialog(RoomShareBean roomShareBean) {
        // A null share bean only shows a toast. Otherwise the image URL is resolved through
        // GlideUtils before the dialog is built.
        if (roomShareBean == null) {
            toast("分享数据获取失败");
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity, roomShareBean.getTitle(),
                roomShareBean.getDesc(), roomShareBean.getLink(), GlideUtils.resolveUrl(roomShareBean.getImg()));
        shareDialog.showPopupWindow();
    }

    /**
     * 展示房间更多选项弹窗
     */
    protected void showMoreOptionDialog() {
        // Creates a new dialog on each call. Its dismiss listener makes the menu and more buttons
        // clickable again, so callers can disable them while it is open.
        RoomMoreOptionDialog moreOptionDialog = new RoomMoreOptionDialog(activity);
        moreOptionDialog.setOptionListener(moreOptionListener);
        moreOptionDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivRoomMenu.setClickable(true);
                ivRoomMore.setClickable(true);
            }
        });
        moreOptionDialog.showPopupWindow();
        dismissLoading();
    }

    protected void showRoomBgDialog() {
        // Kept in a field so onActivityResult can forward results to the latest background dialog.
        roomBgDialog = new RoomBgDialog(activity);
        roomBgDialog.showPopupWindow();
    }

    protected void showModifyRoomDialog() {
        // Kept in a field so onActivityResult can forward results to the latest room-edit dialog.
        modifyRoomDialog = new ModifyRoomDialog(activity);
        modifyRoomDialog.showPopupWindow();
    }

    protected void showUserCardDialog(String userId) {
        UserCardDialog userCardDialog = new UserCardDialog(activity, userId);
        userCardDialog.showPopupWindow();
    }

    protected void showMsgDialog(final String chatId) {
        // Same readiness flow as showGiftDialog. The tag passed to show() is the new dialog's own
        // getTag().
        if (msgDialog != null && msgDialog.isVisible()) {
            return;
        }
        whenFragmentReady(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                msgDialog = MsgDialog.newInstance(chatId);
                msgDialog.show(getChildFragmentManager(), msgDialog.getTag());
                dismissLoading();
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    /**
     * 展示音乐控制器
     */
    protected void showMusicControlPopup(View anchorView) {
        // Returns early while a popup is showing, so repeated taps don't stack popups.
        if (musicPopupWindow != null && musicPopupWindow.isShowing()) {
            return;
        }

        // 创建 PopupWindow 实例
        musicPopupWindow = new PopupWindow();

        // 加载 PopupWindow 的布局文件
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popu_music_room_control, null);
        RoomMusicController roomMusicController = (RoomMusicController) popupView.findViewById(R.id.roomMusicController);

        // 设置 PopupWindow 的内容视图、宽度和高度
        musicPopupWindow.setContentView(popupView);
        musicPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        musicPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 的背景为透明
        musicPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置 PopupWindow 的焦点、触摸和点击事件
        musicPopupWindow.setFocusable(true);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        musicPopupWindow.setTouchable(true);
        musicPopupWindow.setOutsideTouchable(true);

        // 获取锚点视图在窗口中的位置
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // 计算弹出窗口出现的位置
        int x = 0;
        // The popup sits at the window's left edge, 100 px above the anchor's top. For example, an
        // anchor at y 1800 puts the popup's top at 1700.
        int y = location[1] - 100;

        // 测量弹出窗口的大小
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));

        // The list button opens MusicActivity, and the controller's gone and dismiss buttons both
        // close the popup.
        roomMusicController.setOnMusicCallListener(new RoomMusicController.MusicListListener() {
            @Override
            public void onMusicListClick() {
                MusicActivity.Companion.start(activity);
            }
        });
        roomMusicController.setOnGoneCallListener(new RoomMusicController.GoneListener() {
            @Override
            public void onGoneClick() {
                musicPopupWindow.dismiss();
            }
        });
        roomMusicController.setOnDismissCallListener(new RoomMusicController.DismissListener() {
            @Override
            public void onDismissClick() {
                musicPopupWindow.dismiss();
            }
        });

        roomMusicController.release();


        // 监听 PopupWindow 的消失事件
        musicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 移除回调
                roomMusicController.unregisterPlayerListener();
            }
        });

        // 显示 PopupWindow
        musicPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        dismissLoading();
    }

    /**
     * Shows the latest gift line for every room type except wedding, where it is always hidden; a
     * null bean hides it too. The text is the gift name, " ×" and the count, so a count of 3 ends
     * in "×3".
     */
    @Override
    public void onGiftHistory(RoomGiftHistoryBean bean) {
        switch (RoomManager.getInstance().getRoomType()) {
            case WEDDING_ROOM:
                groupRoomGift.setVisibility(View.GONE);
                break;
            default:
                if (bean != null) {
                    groupRoomGift.setVisibility(View.VISIBLE);
                    tvRoomGiftSender.setText(bean.getSender());
                    tvRoomGiftReceiver.setText(bean.getReceiver());
                    tvRoomGiftName.setText(bean.getReceiveGiftName() + " ×" + bean.getCount());
                } else {
                    groupRoomGift.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sets up the room chat list as a group chat for the room's conversation, then builds the send
     * dialog. If IM is not logged in, it logs in first and calls itself again. That retry is
     * skipped if the fragment has been detached, is not visible, or has lost its list view.
     */
    protected void initImList(RoomInfoBean roomInfoBean) {
        if (roomInfoBean == null) {
            toast("房间数据异常，请尝试重新进入");
            RoomManager.getInstance().leaveRoom();
            return;
        }
        if (!TimLoginHelper.isImLoggedIn()) {
            TimLoginHelper.prepareLogin(new DataCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isDetached() || !isVisible()) {
                        return;
                    }
                    if (ilRoomMsgList == null) {
                        return;
                    }
                    initImList(roomInfoBean);
                }

                @Override
                public void onFailed(String errMsg) {
                    Logger.attention(TAG, "initImList", "TIM登录失败 无法展示房间聊天列表 err = " + errMsg);
                }
            });
            return;
        }
        // Reached only once IM is logged in, so the chat config is never bound before login.
        ilRoomMsgList.setVisibility(View.VISIBLE);
        ChatConfig config = new ChatConfig();
        config.setGroup(true);
        config.setChatId(roomInfoBean.getConversationId());
        config.setRoomRules(roomInfoBean.getRules());
        config.setRoomAnnounce(roomInfoBean.getAnnounce());
        config.setOnMessageListEventHandler(new OnMessageListEventHandler() {
            @Override
            public void messageListReady() {
            }

            @Override
            public void resendMessage(MsgBean msgBean) {
                if (null == ilRoomMsgList) {
                    return;
                }
                // A resend reuses the existing message, passes no callback and sends with the flag
                // true; first sends pass false.
                MessageSender.sendMessage(msgBean, null,
                        ilRoomMsgList.getMessageHistoryHelper(), true);
            }

            @Override
            public void onMessageListAreaClick() {
            }

        });
        ilRoomMsgList.setChatConfig(config);

        initSendMsgDialog(roomInfoBean);
    }

    /**
     * Reads the sound route once, then updates the icon on the view's message queue. Only
     * ROUTE_SILENT shows the silent icon; every other route shows the speaker. A null route or
     * missing view leaves the icon unchanged.
     */
    protected void updateLoudspeakerIcon(boolean showToast) {
        ESoundRouteStatus routeStatus = RoomManager.getInstance().getSoundRoute();
        if (routeStatus == null || ivRoomLoudspeakerBtn == null) {
            return;
        }
        ivRoomLoudspeakerBtn.post(new Runnable() {
            @Override
            public void run() {
                if (null == ivRoomLoudspeakerBtn) {
                    return;
                }
                switch (routeStatus) {
                    case ROUTE_SILENT:
                        ivRoomLoudspeakerBtn.setImageResource(R.mipmap.ic_route_silent);
                        if (showToast){
                            toast("已开启静音");
                        }
                        break;
                    default:
                        ivRoomLoudspeakerBtn.setImageResource(R.mipmap.ic_route_speaker);
                        if (showToast){
                            toast("已关闭静音");
                        }
                        break;
                }
            }
        });
    }

    /**
     * micClosed is read before posting, so the icon and toast show the state at call time. With
     * showMuteBtn false the button is hidden and no toast appears.
     */
    protected void updateMuteIcon(boolean showToast ,boolean showMuteBtn) {
        if (!isAdded()) {
            return;
        }
        if (ivRoomMuteBtn == null) {
            return;
        }
        boolean micClosed = RoomManager.getInstance().isSeatMuted();
        ivRoomMuteBtn.post(new Runnable() {
            @Override
            public void run() {
                if (null == ivRoomMuteBtn) {
                    return;
                }
                if (showMuteBtn) {
                    ivRoomMuteBtn.setVisibility(View.VISIBLE);
                    if (showToast){
                        toast(micClosed ? "已关闭麦克风" : "已开启麦克风");
                    }
                    ivRoomMuteBtn.setImageResource(micClosed ? R.mipmap.ic_mic_close : R.mipmap.ic_mic_open);
                } else {
                    ivRoomMuteBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True makes the next onPause leave the room and hide the floating window instead of showing
     * it.
     */
    public void setFloatWindowRequested(boolean isGo2FloatWindow) {
        floatWindowRequested = isGo2FloatWindow;
    }

    /**
     * 加载房间背景图
     */
    protected void loadRoomBackground(ERoomType roomType, String background) {
        // A null or empty URL is logged and ignored. Nothing loads once the fragment is detached
        // or the activity is finishing or destroyed.
        if (NullCheckUtils.isNullOrEmpty(background)) {
            Logger.wtf("BaseRoomFragment->loadBackground", "'background' is invalid");
            return;
        }
        if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (null == ivRoomBg) {
            return;
        }
        if (ERoomType.WEDDING_ROOM.equals(roomType)) {
            //如果是居顶宽度铺满背景图，高度则根据原图比例自动适配
            String[] backgroundWidthHeight = CdnUrlUtil.parseSizeFromUrl(background);
            // Sizes are read from the URL by CdnUrlUtil. A parse failure, a missing entry or a
            // zero width throws, is caught below, and the image is then not loaded at all.
            try {
                int backgroundWidth = Integer.parseInt(backgroundWidthHeight[0]);
                int backgroundHeight = Integer.parseInt(backgroundWidthHeight[1]);
                //获得适配宽度下适配高度
                int suitableHeight = ScreenUtils2.getScreenWidth(activity) * backgroundHeight / backgroundWidth;
                // Worked example: a screen width of 1080 and an image of 750x1334 give
                // 1080*1334/750 = 1920 px after integer division. Multiplying before dividing
                // keeps the precision.
                ViewGroup.LayoutParams layoutParams = ivRoomBg.getLayoutParams();
                layoutParams.height = suitableHeight;
                ivRoomBg.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.wtf("loadTopCenterBackground:居顶宽度铺满背景图加载失败 err = " + e.getMessage());
                return;
            }
        }
        // Other room types load directly, and their size comes from the zero-size
        // match-constraints params.
        GlideUtils.load(activity, background, ivRoomBg);
    }

    /**
     * Forwards results to the latest background and room-edit dialogs whenever they exist. The
     * message dialog receives them only while it is added and visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (roomBgDialog != null) {
            roomBgDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (modifyRoomDialog != null) {
            modifyRoomDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (msgDialog != null && msgDialog.isAdded() && msgDialog.isVisible()) {
            msgDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true only when the exit prompt is shown and the back press is consumed. With overlay
     * permission the activity finishes and false is returned. A cached true value skips the
     * permission check.
     */
    @Override
    public boolean onBackPressed() {
        if (hasFloatPermission) {
            activity.finish();
            return false;
        }
        hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
        if (!hasFloatPermission) {
            showExitConfirmDialog();
            return true;
        } else {
            activity.finish();
            return false;
        }
    }

    /**
     * Dismisses any open dialog fragments and the music popup, unless state was already saved.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!stateSaved) {
            if (rankDialog != null && rankDialog.isAdded() && !isDetached()) {
                rankDialog.dismiss();
            }
            if (msgDialog != null && msgDialog.isAdded() && !isDetached()) {
                msgDialog.dismiss();
            }
            if (giftDialog != null && giftDialog.isAdded() && !isDetached()) {
                giftDialog.dismiss();
            }
            if (faceDialog != null && faceDialog.isAdded() && !isDetached()) {
                faceDialog.dismiss();
            }
            if (musicPopupWindow != null && musicPopupWindow.isShowing() && !isDetached()) {
                musicPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Permission is refreshed on every pause, so the floating-window decision below uses the
        // current grant.
        hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
        // An explicit exit wins over the floating window: the room is left and any floating
        // window is removed.
        if (floatWindowRequested) {
            RoomManager.getInstance().leaveRoomAndMaybeClose(false);
            RoomWindowManager.INSTANCE.hide();
            return;
        }

        //执行浮窗显示逻辑
        if (hasFloatPermission && RoomManager.getInstance().isInRoom()) {
            // Shown only with overlay permission while still in a room. It is created on the
            // application context rather than on this activity.
            CallStateHelper.getInstance().showFloatWindow(MainApplication.getInstance());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Shared click handler for the bound ids. Only the send-message button is handled here, and
     * the other ids fall to default. Subclasses override it to handle those ids and must call
     * super.
     */
    @CallSuper
    @OnClick({R.id.tv_room_id, R.id.iv_room_menu, R.id.iv_room_collect, R.id.tv_room_how_to_play, R.id.tv_room_music,
            R.id.tv_room_send_msg, R.id.iv_room_send_gift_btn, R.id.iv_room_msg_btn, R.id.iv_room_loudspeaker_btn,
            R.id.iv_room_mute_btn, R.id.iv_room_face, R.id.iv_room_choose_music_btn, R.id.tv_room_collect,
            R.id.iv_room_more, R.id.iv_room_rank_1, R.id.iv_room_rank_2, R.id.iv_room_rank_3, R.id.tv_room_rank_title,
            R.id.tv_room_gift_sender, R.id.tv_room_gift_send, R.id.tv_room_gift_receiver, R.id.tv_room_gift_name,
            R.id.iv_room_invite_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_room_send_msg:
                // If no send dialog exists yet, this tap builds one from the current room info
                // without showing it; a later tap shows it.
                if (null != sendMsgDialog) {
                    sendMsgDialog.showPopupWindow();
                } else {
                    initSendMsgDialog(RoomManager.getInstance().getRoomInfo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seat-action popup anchored below and centered on the seat view. Locking reports its result
     * through a toast. Inviting opens the user option dialog in invite mode. Sitting down switches
     * seats if the user already holds one, otherwise it takes this seat.
     */
    protected void showSeatMenuDialog(List<ERoomSeatMenuOption> menuOptions, final ERoomSeat seat, View anchorView) {
        OnClickedDataListener<ERoomSeatMenuOption> clickDataListener = new OnClickedDataListener<ERoomSeatMenuOption>() {
            @Override
            public void onClick(ERoomSeatMenuOption eRoomSeatMenuOption) {
                switch (eRoomSeatMenuOption) {
                    case LOCK_SEAT:
                        // A raw DataCallback, so data arrives as Object. An empty error message
                        // falls back to a fixed failure text.
                        RoomManager.getInstance().lockSeat(seat.getSeatId(), new DataCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                Toaster.showShortToast("锁位成功");
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "锁位失败" : errMsg);
                            }
                        });
                        break;
                    case INVITE_SOMEONE_2_SEAT:
                        showUserOptionDialog(ERoomUserOption.INVITE_SEAT_DOWN);
                        break;
                    case SEAT_DOWN:
                        if (RoomManager.getInstance().isUserOnSeat(null)) {
                            RoomManager.getInstance().changeSeat(seat.getSeatId());
                        } else {
                            RoomManager.getInstance().seatDown(seat.getSeatId(), BaseRoomFragment.this);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        SeatMenuDialog seatMenuDialog = new SeatMenuDialog(activity, menuOptions, clickDataListener);
        seatMenuDialog.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        seatMenuDialog.showPopupWindow(anchorView);
    }

    /**
     * Both buttons answer through onSuccess: true for confirm, false for cancel. onFail is not
     * called here.
     */
    protected void showSeatUnlockConfirmDialog(final Callback<Boolean> callback) {
        BaseMessageDialog dialog = new BaseMessageDialog(activity, null, "确定解锁吗？", "确定", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSuccess(true);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess(false);
            }
        });

        dialog.showPopupWindow();
    }

    /**
     * Same contract as showSeatUnlockConfirmDialog: confirm passes true and cancel passes false.
     */
    protected void showSeatUpConfirmDialog(final Callback<Boolean> callback) {
        BaseMessageDialog dialog = new BaseMessageDialog(activity, null, "确认下麦吗？", "确认", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSuccess(true);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess(false);
            }
        });

        dialog.showPopupWindow();
    }

    protected void showFaceDialog(String chatId) {
        // Skips while the face dialog is visible. Otherwise FaceDialogCallback creates and shows
        // the dialog once the fragment is ready.
        if (faceDialog != null && faceDialog.isVisible()) {
            return;
        }
        whenFragmentReady(new FaceDialogCallback(this, chatId));
    }
}
