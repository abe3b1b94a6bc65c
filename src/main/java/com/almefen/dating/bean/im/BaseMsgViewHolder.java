/*
 * Base list row for one chat message. setViewData turns on send-status indicators, records the
 * room-theme flag, sets alignment, avatars and bubble, shows the time label, then asks the
 * subclass for a content layout to inflate into the shared container and fill. Subclasses supply
 * the layout, the view setup and the content loading. The base wires long-press and the error icon
 * to a MsgActionDialog and forwards the chosen action to a listener set from outside. createTs
 * marks the holder as bound (nonzero) or recycled (0), so late profile callbacks can drop their
 * results, and onViewRecycled puts the bound views back to their defaults before reuse.
 */
package com.almefen.dating.bean.im;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.enumeration.EIconUrl;
import com.almefen.dating.enumeration.im.EImBubble;
import com.almefen.dating.enumeration.im.EMsgAction;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.im.MsgUtils;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement the three abstract hooks at the bottom. isRoomTheme is set in loadData,
 * which setViewData runs first; every later bind step reads it.
 */
public abstract class BaseMsgViewHolder extends BaseViewHolder<MsgBean> {

    private final String TAG = "BaseMsgViewHolder";

    @BindView(R.id.tv_im_time)
    TextView tvImTime;

    @BindView(R.id.av_im_avatar_my)
    protected AvatarView avMyImAvatar;

    @BindView(R.id.av_im_avatar_yours)
    protected AvatarView avYoursImAvatar;

    @BindView(R.id.pb_im)
    ProgressBar pbIm;

    @BindView(R.id.iv_im_error)
    ImageView ivImError;

    @BindView(R.id.fl_im_container)
    protected FrameLayout flImContainer;

    @BindView(R.id.ll_im_content)
    protected LinearLayout llImContent;

    @BindView(R.id.cl_im_root)
    ConstraintLayout clRoot;

    @BindView(R.id.tv_im_sys_tip)
    TextView tvImSysTip;

    @BindView(R.id.view_im_unread)
    View viewImUnread;

    /**
     * 点击错误图标，弹出消息操作弹框
     */
    @OnClick(R.id.iv_im_error)
    public void onClick() {
        // Reuses the long-press path, so the error icon opens the same action list. For the user's
        // own failed message, that list includes RESEND.
        onMsgLongClick(getData());
    }

    /**
     * Receives the action chosen in the dialog. While it is unset, choices are logged and dropped.
     */
    private MsgActionDialog.MsgActionClickListener onMsgActionClickListener;

    /**
     * 消息ViewHolder初始化时间戳，为0表示已回收
     */
    protected long createTs = 0;

    /**
     * 会话是否为房间主题，默认为否
     */
    protected boolean isRoomTheme = false;

    public BaseMsgViewHolder(@NonNull ViewGroup parent) {
        // Every message type shares the item_msg_list row; the type-specific view is inflated into
        // flImContainer later.
        super(parent, R.layout.item_msg_list);
    }

    /**
     * Builds the dialog's actions in display order: COPY only for TEXT and CUSTOM_TEXT, DELETE
     * always, then, for the user's own messages, REVOKE if MsgUtils allows it and RESEND if
     * sending failed. Example: the user's own failed TEXT message that can no longer be recalled
     * gives COPY, DELETE, RESEND.
     */
    private List<EMsgAction> genMsgActionList(MsgBean data) {
        List<EMsgAction> list = new ArrayList<>();
        switch (data.getMsgType()) {
            case CUSTOM_TEXT:
            case TEXT:
                list.add(EMsgAction.COPY);
                break;
        }
        list.add(EMsgAction.DELETE);
        if (data.isSelf()) {
            if (MsgUtils.canRecall(data)) {
                list.add(EMsgAction.REVOKE);
            }
            if (EMsgStatus.SEND_FAIL.equals(data.getSendStatus())) {
                list.add(EMsgAction.RESEND);
            }
        }
        return list;
    }

    /**
     * 初始化消息内容的对齐方向及容器位置
     */
    private void initGravity() {
        // Room theme aligns every message to the start; otherwise own messages go to the end and
        // others to the start.
        llImContent.setGravity(isRoomTheme || !getData().isSelf() ? Gravity.START : Gravity.END);
        if (!isRoomTheme) {
            // The container is removed and re-added on every bind: as the last child for own
            // messages, or as the first child otherwise. A reused holder therefore lands in the
            // right slot whichever side it showed before.
            llImContent.removeView(flImContainer);
            llImContent.addView(flImContainer, getData().isSelf() ? llImContent.getChildCount() : 0);
        } else {
            // In room theme the container always becomes the first child.
            llImContent.removeView(flImContainer);
            llImContent.addView(flImContainer, 0);
        }
    }

    /**
     * 初始化消息内容的容器，消息内容通过本方法及loadMsgContent实现
     */
    private void initMsgContainer(MsgBean data) {
        // A revoked message keeps the empty container that loadData left behind and gets neither
        // content nor a long-press handler.
        if (data.isRevoked()) return;
        int msgContentLayout = getMsgContentLayout();
        // A layout id of 0 skips inflation, but loadMsgContent still runs.
        if (msgContentLayout != 0) {
            flImContainer.removeAllViews();
            // With a parent given, View.inflate attaches the layout to flImContainer and returns
            // flImContainer itself. initView therefore looks up views inside the container.
            View inflate = View.inflate(context, msgContentLayout, flImContainer);
            initView(inflate);
        }
        loadMsgContent(getData());

        // Long-press actions are set only in one-to-one chats and only for the listed types.
        if (!data.isGroup()) {
            switch (data.getMsgType()) {
                case TEXT:
                case CUSTOM_TEXT:
                case SOUND:
                case IMAGE:
                case CUSTOM_FACE:
                case SYS_NOTICE:
                case SYS_NOTICE_SMALL_PIC:
                case CHAT_ROOM_ANNOUNCE:
                case UNKNOWN:
                    setMsgLongClickListener(data);
                    break;
            }
        }
    }

    /**
     * 根据主题、消息状态及界面类型显示或隐藏头像
     */
    private void initShowOrHideAvatar() {
        // The pause state from the base holder is pushed to both avatars on each bind, before
        // their visibility changes.
        avMyImAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        avYoursImAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        // Room theme hides both avatars but still loads the bubble; the container width is left as
        // it is.
        if (isRoomTheme) {
            avYoursImAvatar.setVisibility(View.GONE);
            avMyImAvatar.setVisibility(View.GONE);
            loadBubble();
        } else {
            // For a revoked message both avatars are hidden, and the method returns before any
            // bubble or width change.
            if (EMsgStatus.REVOKED.equals(getData().getSendStatus())) {
                avMyImAvatar.setVisibility(View.GONE);
                avYoursImAvatar.setVisibility(View.GONE);
                return;
            }
            EMsgUiType msgUiType = getData().getUiType();
            // A null UI type falls back to SHOW_SENDER_BIG_PIC, which gives the normal avatar row.
            msgUiType = msgUiType == null ? EMsgUiType.SHOW_SENDER_BIG_PIC : msgUiType;
            switch (msgUiType) {
                // Hidden-sender types span the full row width with no avatar, and no bubble is
                // loaded for them here.
                case HIDE_SENDER_BIG_PIC:
                case HIDE_SENDER_SYS_TIP:
                    avMyImAvatar.setVisibility(View.GONE);
                    avYoursImAvatar.setVisibility(View.GONE);
                    fillParent();
                    break;
                case SHOW_SENDER_BIG_PIC:
                case SHOW_SENDER_SMALL_PIC:
                    // The avatar on the unused side is INVISIBLE rather than GONE, so it still
                    // takes up its space.
                    avMyImAvatar.setVisibility(getData().isSelf() ? View.VISIBLE : View.INVISIBLE);
                    avYoursImAvatar.setVisibility(!getData().isSelf() ? View.VISIBLE : View.INVISIBLE);
                    if (getData().isSelf()) {
                        avMyImAvatar.setUserId(getData().getSenderId());
                    } else {
                        avYoursImAvatar.setUserId(getData().getSenderId());
                    }
                    loadAvatarAndFrameAndVip();
                    loadBubble();
                    wrapContent();
                    break;
            }
        }
    }

    /**
     * 加载头像、头像框及VIP标识
     */
    private void loadAvatarAndFrameAndVip() {
        // The avatar URL carried on the message is shown at once; the sender profile is then
        // fetched to refine it.
        String senderAvatar = getData().getSenderAvatar();
        AvatarView av = getData().isSelf() ? avMyImAvatar : avYoursImAvatar;
        // Captured so the callback can tell whether the holder still shows this same message.
        final MsgBean boundMsg = getData();
        av.loadAvatar(senderAvatar);
        getData().initUserInfo(new Callback<BaseUserBean>() {
            @Override
            public void onFail(int code, Throwable e) {
                super.onFail(code, e);
                Logger.wtf("用户资料获取失败 code = " + code + " err = " + e.getMessage());
            }

            @Override
            public void onSuccess(BaseUserBean baseUserBean) {
                // The profile arrives asynchronously; if the holder was recycled meanwhile
                // (createTs reset to 0) or rebound to another message, the result is dropped so it
                // does not paint onto another message.
                if (av == null || isRecycled() || boundMsg != getData()) return;
                // The profile cover replaces the avatar only in groups or when the view has
                // nothing loaded yet; the VIP icon is updated on every successful callback.
                if (getData().isGroup() || !av.hasContent()) {
                    av.showMedia(baseUserBean.getAvatarCover());
                }
                av.setShowVipIcon(baseUserBean.isVip());
            }
        });
    }

    /**
     * Must run first in setViewData, because it sets isRoomTheme, which every later step reads.
     */
    private void loadData() {
        isRoomTheme = getData().isRoomTheme();
        // This only turns indicators on; onViewRecycled turns them off again, so a reused holder
        // starts without them.
        switch (getData().getSendStatus()) {
            case SEND_SUCCESS:
            case NORMAL:
                break;
            // A revoked message drops its content and avatars and shows a one-line tip instead:
            // "you recalled a message" or "the other side recalled a message".
            case REVOKED:
                flImContainer.removeAllViews();
                llImContent.setVisibility(View.GONE);
                avYoursImAvatar.setVisibility(View.GONE);
                avMyImAvatar.setVisibility(View.GONE);
                tvImSysTip.setText(getData().isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
                tvImSysTip.setVisibility(View.VISIBLE);
                break;
            case SENDING:
                pbIm.setVisibility(View.VISIBLE);
                break;
            case SEND_FAIL:
                ivImError.setVisibility(View.VISIBLE);
                break;
            // Deleted and unknown statuses show the same error icon as a failed send, plus a log
            // line.
            case HAS_DELETED:
                Logger.wtf("该条消息处于已删除状态");
                ivImError.setVisibility(View.VISIBLE);
                break;
            default:
                Logger.wtf("消息发送状态未知");
                ivImError.setVisibility(View.VISIBLE);
                break;
        }
        if (isRoomTheme) {
            // Room rows get 15dp side padding and 2.5dp top and bottom padding, and the container
            // loses its top margin.
            clRoot.setPadding(DensityUtils.dp2px(15f), DensityUtils.dp2px(2.5f), DensityUtils.dp2px(15f), DensityUtils.dp2px(2.5f));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            flImContainer.setLayoutParams(layoutParams);
        }
    }

    private void loadTime() {
        // The time label shows only outside room theme, and only when the message has a non-empty
        // display time.
        if (!isRoomTheme) {
            String showTime = getData().getShowTime();
            if (NullCheckUtils.isNullOrEmpty(showTime)) {
                tvImTime.setVisibility(View.GONE);
            } else {
                tvImTime.setVisibility(View.VISIBLE);
                tvImTime.setText(showTime);
            }
        } else {
            tvImTime.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the dialog at the container's horizontal centre, 35 pixels below its top edge on
     * screen. Example: a container at x=100, y=400 with width 200 gives (200, 435).
     */
    private void onMsgLongClick(MsgBean data) {
        MsgActionDialog msgActionDialog = new MsgActionDialog(context, genMsgActionList(data), data);
        int[] location = new int[2];
        flImContainer.getLocationOnScreen(location);
        msgActionDialog.setLocation(location[0] + flImContainer.getWidth() / 2, location[1] + 35);
        // The listener field is read when the user picks an action, so a listener set after the
        // dialog opened still receives it.
        msgActionDialog.setOnMsgActionClickListener(new MsgActionDialog.MsgActionClickListener() {
            @Override
            public void onClick(EMsgAction action, MsgBean msg) {
                if (onMsgActionClickListener == null) {
                    Logger.wtf("onMsgActionClickListener is null");
                    return;
                }
                onMsgActionClickListener.onClick(action, msg);
            }
        });
        msgActionDialog.show();
    }

    /**
     * Returning true consumes the long press, so no click fires after it.
     */
    private void setMsgLongClickListener(MsgBean msg) {
        flImContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onMsgLongClick(msg);
                return true;
            }
        });
    }

    /**
     * Both locals refer to the same LayoutParams object, so the result is a single width change to
     * MATCH_PARENT; wrapContent reverses it.
     */
    protected void fillParent() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
        LinearLayout.LayoutParams clHideBtnMenuLayoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        clHideBtnMenuLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        flImContainer.setLayoutParams(layoutParams);
        flImContainer.setLayoutParams(clHideBtnMenuLayoutParams);
    }

    /**
     * 隐藏消息气泡
     */
    protected void hideBubble() {
        flImContainer.setBackground(null);
    }

    /**
     * True before the first bind, when data was null, and after onViewRecycled.
     */
    public boolean isRecycled() {
        return createTs == 0;
    }

    /**
     * 加载气泡背景
     */
    protected void loadBubble() {
        // Picks the background. In room theme it is the announcement or the default room bubble.
        // Otherwise, a small-picture system notice picks its bubble by side, own messages pick by
        // isFemale, and other people's messages share one left bubble. Example: the user's own
        // TEXT message with isFemale true gives BUBBLE_RIGHT_FEMALE.
        EImBubble eImBubble;
        if (isRoomTheme) {
            eImBubble = EMsgType.CHAT_ROOM_ANNOUNCE.equals(getData().getMsgType()) ? EImBubble.BUBBLE_CHAT_ROOM_ANNOUNCE : EImBubble.BUBBLE_CHAT_ROOM_DEFAULT;
        } else {
            if (getData().getMsgType() == EMsgType.SYS_NOTICE_SMALL_PIC) {
                eImBubble = getData().isSelf() ? EImBubble.BUBBLE_SMALL_PIC_SYS_NOTICE_RIGHT : EImBubble.BUBBLE_SMALL_PIC_SYS_NOTICE_LEFT;
            } else {
                boolean isFemale = getData().isFemale();
                eImBubble = getData().isSelf() ? (isFemale ? EImBubble.BUBBLE_RIGHT_FEMALE : EImBubble.BUBBLE_RIGHT_MALE) : EImBubble.BUBBLE_LEFT_DEFAULT;
            }
        }
        flImContainer.setBackground(getDrawable(eImBubble.getBubbleId()));
    }

    /**
     * 房间主题下加载昵称的VIP颜色、房间身份图标及等级，并拼接消息内容
     */
    protected void loadUserExtraInfo(TextView tvNick, String content) {
        // Does nothing outside room theme. The nick text is written only once the profile request
        // finishes.
        if (!isRoomTheme) return;
        if (getData() == null) return;
        // Null content becomes empty, so the text then reads as the nick followed by "：".
        String txtContent = content == null ? "" : content;
        
        getData().initUserInfo(new Callback<BaseUserBean>() {
            @Override
            public void onSuccess(BaseUserBean data) {
                if (data == null) {
                    Logger.wtf("获取到的用户资料无效");
                    return;
                }
                // The text is the sender nick, "：", then the content. The first span runs from
                // index 0 for the length of the profile nick.
                String nameWithContent = getData().getSenderNick() + "：" + txtContent;
                String level = data.getLevel();
                boolean isVip = data.isVip();
                List<RichTextOptionBean> list = new ArrayList<>();

                list.add(new RichTextOptionBean(0, data.getNick().length(), getColor(isVip ? R.color.colorVip : R.color.white), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the nick opens the profile page when the sender is the current
                        // user, and the room's user card otherwise.
                        if (UserInfoManager.getInstance().getUserId().equals(getData().getSenderId())) {
                            Jumper.openUserInfo(context, data);
                        } else {
                            RoomManager.getInstance().showUserInfo(getData().getSenderId());
                        }
                    }
                }));
                // A badge is added only when the user is in a room with room info and the sender's
                // role equals MANAGER by ordinal: the owner icon if the sender owns the room, the
                // manager icon otherwise.
                if (RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo() != null && data.getRole() == ERoomRole.MANAGER.ordinal()){
                    if (RoomManager.getInstance().getRoomInfo().getOwner().getUserId().equals(data.getUserId())) {
                        list.add(new RichTextOptionBean(0, EIconUrl.ROOM_MSG_OWNER_ICON.getUrl()));
                    }else {
                        list.add(new RichTextOptionBean(0, EIconUrl.ROOM_MSG_MANAGER_ICON.getUrl()));
                    }
                }

                // The level badge is appended only when the level is non-empty.
                if (!NullCheckUtils.isNullOrEmpty(level)) {
                    list.add(new RichTextOptionBean(0, level));
                }
                RichTextUtils.setRichText(tvNick, nameWithContent, 0.9333f, list);
            }

            @Override
            public void onFail(int code, Throwable e) {
                super.onFail(code, e);
                Logger.wtf("用户资料获取失败 code = " + code + " err = " + e.getMessage());
                // On failure the plain "nick：content" text is shown, without colours or badges.
                if (tvNick == null) return;
                tvNick.setText(getData().getSenderNick() + "：" + txtContent);
            }
        });
    }

    /**
     * 暂停头像的Svga动画
     */
    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(avMyImAvatar);
        SvgaAnimHelper.pauseAnim(avYoursImAvatar);
    }

    /**
     * 恢复头像的Svga动画
     */
    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avMyImAvatar);
        SvgaAnimHelper.resumeAnim(avYoursImAvatar);
    }

    /**
     * 滑出屏幕而回收时触发此方法
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Zeroing createTs first makes any pending profile callback in loadAvatarAndFrameAndVip
        // drop its result.
        createTs = 0;
        wrapContent();
        flImContainer.setBackground(getDrawable(R.drawable.trans_bg));
        // Avatars are reset only for group messages.
        if (getData().isGroup()) {
            avMyImAvatar.reset();
            avYoursImAvatar.reset();
        }
        // Every indicator then returns to its default: avatars invisible, time, tip, error,
        // progress and unread dot hidden, content visible and the container empty.
        avMyImAvatar.setVisibility(View.INVISIBLE);
        avYoursImAvatar.setVisibility(View.INVISIBLE);
        tvImTime.setVisibility(View.GONE);
        tvImSysTip.setText("");
        tvImSysTip.setVisibility(View.GONE);
        llImContent.setVisibility(View.VISIBLE);
        flImContainer.removeAllViews();
        ivImError.setVisibility(View.GONE);
        pbIm.setVisibility(View.GONE);
        viewImUnread.setVisibility(View.GONE);
    }

    /**
     * Without a listener, choices made in the action dialog are logged and dropped.
     */
    public void setOnMsgActionClickListener(MsgActionDialog.MsgActionClickListener onMsgActionClickListener) {
        this.onMsgActionClickListener = onMsgActionClickListener;
    }

    /**
     * 控制是否显示未读圆点，传入true时隐藏
     */
    protected void switchShowUnread(boolean flag) {
        viewImUnread.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * The default width, restored for normal avatar rows and on recycle. As in fillParent, both
     * locals refer to the same params object.
     */
    protected void wrapContent() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
        LinearLayout.LayoutParams clHideBtnMenuLayoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        clHideBtnMenuLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        flImContainer.setLayoutParams(layoutParams);
        flImContainer.setLayoutParams(clHideBtnMenuLayoutParams);
    }

    /**
     * 设置ViewHolder基本参数
     */
    @Override
    public void setViewData(MsgBean data) {
        // The base class stores the data first. Null data stops the bind before createTs is set,
        // so the holder still reads as recycled.
        super.setViewData(data);
        if (dataIsNull()) return;

        createTs = ServerTimeSync.getServerTime();
        // Order matters here. loadData sets isRoomTheme, which the next four steps read, and the
        // content is loaded last so it goes into a container that is already placed and sized.
        loadData();
        initGravity();
        initShowOrHideAvatar();
        loadTime();
        initMsgContainer(data);
    }

    /**
     * 获取消息布局
     */
    @LayoutRes
    protected abstract int getMsgContentLayout();

    /**
     * 加载获取消息内容
     */
    protected abstract void loadMsgContent(MsgBean data);

    /**
     * 初始化控件
     */
    protected abstract void initView(View view);

}
