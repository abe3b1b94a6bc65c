/*
 * Runs the voice-call screen for the entry modes in ECallingUiType: outgoing call, incoming
 * invitation, zoom-in and recovery of a running call, and a random match whose caller arrives as
 * JSON. The factory methods store the peer id, channel id, mode ordinal and slide join position in
 * the arguments. init reads them and binds a presenter, then either loads the peer directly or
 * waits for audio permission first. In showCallingUser, the loaded peer decides between the
 * ringing and in-call layouts and whether to start waiting, create the call or only restore state.
 * A CallingEventListener registered with the TrtcCallingManager singleton sends later call events
 * back into the package-visible views and the bgUrl and lastIntimateLevel fields. onDestroyView
 * removes that listener and the EventBus registration.
 */
package com.almefen.dating.page.calling;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.adapter.room.FaceAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgCustomFaceBean;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.calling2.CallingView;
import com.almefen.dating.calling2.CallingPresenter;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.dialog.im.FaceDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ECallingUiType;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EMicStatus;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.overlay.FloatPermissionManager;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.helper.LaunchHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.im.MessageSender;
import com.almefen.dating.util.im.MsgFactory;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.FaceAnimManager;
import com.almefen.dating.util.gift.HomeDialogManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.SendMsgDialog;
import com.almefen.dating.widget.component.view.SlideToggleView;
import com.almefen.dating.widget.component.view.UpDownTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 语音通话 接电话UI
 */
public class CallingFragment extends BaseFragment<CallingPresenter> implements CallingView {

    /**
     * Root layout whose constraints are rewritten by showCallingUi and, on notch screens, by
     * initCallingViews; it is also the container for face animations.
     */
    @BindView(R.id.cl_calling_root)
    ConstraintLayout clCallingRoot;

    @BindView(R.id.iv_calling_refuse)
    ImageView ivCallingRefuse;
    @BindView(R.id.iv_calling_accept)
    ImageView ivCallingAccept;
    @BindView(R.id.iv_calling_finish)
    ImageView ivCallingFinish;
    @BindView(R.id.iv_calling_zoom_out)
    ImageView ivCallingZoomOut;
    @BindView(R.id.iml_calling)
    ImMsgLayout imlCalling;
    @BindView(R.id.iv_calling_silence)
    ImageView ivCallingSilence;
    @BindView(R.id.iv_calling_loud_speaker)
    ImageView ivCallingLoudSpeaker;
    @BindView(R.id.tv_calling_balance)
    TextView tvCallingBalance;
    @BindView(R.id.iv_calling_cancel)
    ImageView ivCallingCancel;

    /**
     * While ringing, updateCallingButtons makes exactly one of these three groups visible: click
     * accept or slide accept for an invitation, cancel for an outgoing call. showCallingUi hides
     * all three.
     */
    @BindView(R.id.group_calling_click_accept)
    Group groupCallingClickAccept;
    @BindView(R.id.group_calling_slide_accept)
    Group groupCallingSlideAccept;
    @BindView(R.id.group_calling_cancel)
    Group groupCallingCancel;

    @BindView(R.id.iv_calling_bg)
    ImageView ivCallingBg;
    @BindView(R.id.tv_calling_time)
    TextView tvCallingTime;
    @BindView(R.id.iv_calling_caller_avatar)
    AvatarView avCallingCallerAvatar;
    @BindView(R.id.tv_calling_caller_nick)
    TextView tvCallingCallerNick;
    @BindView(R.id.iv_calling_callee_avatar)
    AvatarView avCallingCalleeAvatar;
    @BindView(R.id.tv_calling_callee_nick)
    TextView tvCallingCalleeNick;
    @BindView(R.id.av_calling_center_avatar)
    AvatarView avCallingCenterAvatar;
    @BindView(R.id.tv_calling_center_nick)
    TextView tvCallingCenterNick;

    @BindView(R.id.svga_calling)
    SVGAImageView svgaCalling;
    @BindView(R.id.svga_calling2)
    SVGAImageView svgaCalling2;
    @BindView(R.id.tv_calling_accept)
    TextView tvCallingAccept;
    @BindView(R.id.stv_calling)
    SlideToggleView stvCalling;
    @BindView(R.id.udtv_calling_announcement)
    UpDownTextView udtvCallingAnnouncement;
    @BindView(R.id.tv_calling_tip)
    TextView tvCallingTip;
    /**
     * In-call controls, hidden by updateCallingButtons and shown by showCallingUi.
     */
    @BindView(R.id.group_calling_calling_component)
    Group groupCallingComponent;
    @BindView(R.id.tv_calling_refuse)
    TextView tvCallingRefuse;
    @BindView(R.id.tv_calling_cancel)
    TextView tvCallingCancel;
    @BindView(R.id.tv_calling_gold_title)
    TextView tvCallingBalanceTitle;
    @BindView(R.id.tv_calling_intimate_value)
    TextView tvCallingIntimateValue;

    /**
     * Kept so that onDestroyView can remove this same instance from the manager.
     */
    private TrtcCallingManager.CallingListener callingListener;

    /**
     * 对方用户的 ID
     */
    private String peerId;

    /**
     * Decoded from the ordinal stored in the arguments, so it depends on the declaration order of
     * ECallingUiType.
     */
    private ECallingUiType uiType;

    /**
     * Passed in only by newInvitedInstance, or later set by showCreateCallingResult when created is
     * true. Refuse, accept and slide release finish the activity while it is empty.
     */
    private String channelId;
    /**
     * Only newInvitedInstance stores this; the other factories leave it out, so init reads -1.
     * Only values in (0, 1] enable the slide accept: 0.5 enables it, while 0, -1 or 1.2 do not.
     */
    private float joinPosition;

    private BaseUserBean peerUserInfo;
    private SendMsgDialog sendMsgDialog;
    private FaceDialog faceDialog;
    private FaceAnimManager faceAnimController;
    private BaseMessageDialog floatPermissionDialog;
    /**
     * Read once in init and refreshed on zoom-out taps and by the permission callbacks; while it
     * is true, showFloatPermissionDialog does nothing.
     */
    private boolean hasFloatPermission = false;

    private SVGAParser svgaParser;

    /**
     * Attempts left for parsing the current intimacy animation; playIntimateSvga uses it up and
     * resets it to 3 on success or when it reaches zero.
     */
    private int svgaRetryCount = 3;

    //当前背景图地址，用于避免重复加载
    String bgUrl = null;
    //最近一次的亲密度等级
    int lastIntimateLevel = -1;

    /**
     * Chooses between gold coins and diamonds for the balance, and which avatar slot shows the
     * local user and which the peer. It is set in initCallingViews and keeps its default of true
     * until then.
     */
    private boolean isCoinMode = true;

    /**
     * The only factory that stores a channel id and a join position; in the other modes channelId
     * stays empty unless showCreateCallingResult sets it.
     */
    public static com.almefen.dating.page.calling.CallingFragment newInvitedInstance(
            String peerId,
            String channelId,
            float joinPosition
    ) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_USER_ID.getKey(), peerId);
        args.putString(EArgsKey.KEY_CHANNEL_ID.getKey(), channelId);
        args.putInt(EArgsKey.KEY_DATA.getKey(), ECallingUiType.INVITED.ordinal());
        args.putFloat("joinPosition", joinPosition);
        com.almefen.dating.page.calling.CallingFragment fragment = new com.almefen.dating.page.calling.CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static com.almefen.dating.page.calling.CallingFragment newCallInstance(
            String peerId
    ) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_USER_ID.getKey(), peerId);
        args.putInt(EArgsKey.KEY_DATA.getKey(), ECallingUiType.CALL.ordinal());
        com.almefen.dating.page.calling.CallingFragment fragment = new com.almefen.dating.page.calling.CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static com.almefen.dating.page.calling.CallingFragment newZoomInInstance(
            String peerId
    ) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_USER_ID.getKey(), peerId);
        args.putInt(EArgsKey.KEY_DATA.getKey(), ECallingUiType.ZOOM_IN.ordinal());
        com.almefen.dating.page.calling.CallingFragment fragment = new com.almefen.dating.page.calling.CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static com.almefen.dating.page.calling.CallingFragment newRecoveryInstance(
            String peerId
    ) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_USER_ID.getKey(), peerId);
        args.putInt(EArgsKey.KEY_DATA.getKey(), ECallingUiType.RECOVERY.ordinal());
        com.almefen.dating.page.calling.CallingFragment fragment = new com.almefen.dating.page.calling.CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the caller as a JSON string under KEY_USER_DATA instead of a user id;
     * loadRandomCallUser parses it back into a CallUser.
     */
    public static com.almefen.dating.page.calling.CallingFragment newRandomInstance(
            final String strCallerUser
    ) {
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_USER_DATA.getKey(), strCallerUser);
        args.putInt(EArgsKey.KEY_DATA.getKey(), ECallingUiType.RANDOM.ordinal());
        com.almefen.dating.page.calling.CallingFragment fragment = new com.almefen.dating.page.calling.CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_calling;
    }

    @Override
    protected void init(View contentView) {
        // Without arguments no mode can be read, so the activity is closed before any presenter or
        // listener is set up.
        if (getArguments() == null) {
            Logger.wtf("CallingFragment", "args is null");
            activity.finish();
            return;
        }
        bindPresenter(new com.almefen.dating.page.calling.CallingPresenter(this));
        // Hides the secondary float window while this screen is open; a zoom-out tap with
        // permission shows it again.
        CallStateHelper.getInstance().hideSecondaryFloatWindow(MainApplication.getInstance());
        peerId = getArguments().getString(EArgsKey.KEY_USER_ID.getKey());
        channelId = getArguments().getString(EArgsKey.KEY_CHANNEL_ID.getKey());
        joinPosition = getArguments().getFloat("joinPosition", -1);
        // If KEY_DATA is missing, getInt returns 0, which selects the first enum constant.
        uiType = ECallingUiType.values()[getArguments().getInt(EArgsKey.KEY_DATA.getKey())];
        hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
        // Random mode takes its peer from KEY_USER_DATA, so only the other modes require peerId
        // from the arguments.
        if (uiType.equals(ECallingUiType.RANDOM)) {
            requestPermissions();
            loadRandomCallUser();
        } else {
            if (NullCheckUtils.isNullOrEmpty(peerId)) {
                Logger.wtf("CallingFragment", "peerId is invalid");
                activity.finish();
                return;
            }
            initCallingViews();
            registerCallingListener();
            // CALL and INVITED wait for record-audio permission before loading the peer, while
            // ZOOM_IN and RECOVERY load it at once. RANDOM never reaches this switch.
            switch (uiType) {
                case CALL:
                case INVITED:
                    requestPermissions();
                    break;
                default:
                    fetchPeerInfo();
                    break;
            }
        }

    }

    /**
     * Builds the peer from the caller JSON instead of asking the presenter, and shows the in-call
     * layout right away. The listener is registered before the argument checks, so it is already
     * in place when finishCalling(404, true) is called for missing or unparsable data.
     */
    private void loadRandomCallUser() {
        registerCallingListener();
        if (getArguments() == null) {
            toast("数据丢失");
            TrtcCallingManager.getInstance().finishCalling(404, true);
            return;
        }
        String strCaller = getArguments().getString(EArgsKey.KEY_USER_DATA.getKey());
        final CallingSignalBean.CallUser caller = Json.fromJson(strCaller, CallingSignalBean.CallUser.class);
        // A caller that parses but has no user id is treated the same as missing data.
        if (caller == null || NullCheckUtils.isNullOrEmpty(caller.getUserId())) {
            toast("数据丢失");
            TrtcCallingManager.getInstance().finishCalling(404, true);
            return;
        }
        peerId = caller.getUserId();
        BaseUserBean user = new BaseUserBean();
        user.setUserId(caller.getUserId());
        user.setAvatar(caller.getAvatar());
        user.setNick(caller.getNick());
        // The peer is stored on the manager as well, just as showCallingUser does for a fetched
        // peer.
        TrtcCallingManager.getInstance().setPeerUser(user);
        bindUserInfo(user);
        // Here showCallingUi runs before initCallingViews, while the other modes run
        // initCallingViews first in init; bindUserInfo above therefore runs with isCoinMode still
        // at its default of true.
        showCallingUi();
        initCallingViews();
        // restoreState is delayed by 500 ms, after the views set up above.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                TrtcCallingManager.getInstance().restoreState();
            }
        },500);
    }

    private void registerCallingListener() {
        // A new listener is created on each call, and each path through init calls this once.
        callingListener = new CallingEventListener(com.almefen.dating.page.calling.CallingFragment.this);
        TrtcCallingManager.getInstance().addListener(callingListener);
    }

    /**
     * Hides the centre avatar, the nick and all accept/cancel groups, and shows the call controls.
     * It moves the tip above the announcement and the announcement onto the bottom of svgaCalling,
     * then sets up the float prompt, the dialogs and the chat layout. It can run more than once
     * (random load, ZOOM_IN, RECOVERY, peer change), and each run creates new dialogs.
     */
    final void showCallingUi() {
        // A null accept view means the views are not bound, so nothing is changed.
        if (null == ivCallingAccept) return;
        avCallingCenterAvatar.setVisibility(View.GONE);
        tvCallingCenterNick.setVisibility(View.GONE);
        groupCallingCancel.setVisibility(View.GONE);
        groupCallingSlideAccept.setVisibility(View.GONE);
        groupCallingClickAccept.setVisibility(View.GONE);
        groupCallingComponent.setVisibility(View.VISIBLE);
        ConstraintSet set = new ConstraintSet();
        set.clone(clCallingRoot);
        // TOP is cleared first so that each view is held only by its new BOTTOM link, rather than
        // being centred between the old top and the new bottom.
        set.clear(tvCallingTip.getId(), ConstraintSet.TOP);
        set.clear(udtvCallingAnnouncement.getId(), ConstraintSet.TOP);
        set.connect(tvCallingTip.getId(), ConstraintSet.BOTTOM, udtvCallingAnnouncement.getId(), ConstraintSet.TOP, (int) getDim(R.dimen.dp_8));
        set.connect(udtvCallingAnnouncement.getId(), ConstraintSet.BOTTOM, svgaCalling.getId(), ConstraintSet.BOTTOM, (int) getDim(R.dimen.dp_8));
        set.applyTo(clCallingRoot);
        showFloatPermissionDialog();
        initMsgDialog();
        initFaceDialog();
        faceAnimController = FaceAnimManager.getInstance();
        faceAnimController.setContainer(clCallingRoot);
        initChatLayout();
    }

    @Override
    public void showCallingUser(BaseUserBean peerUser, boolean freshUserdata) {
        if (freshUserdata) {
            bindUserInfo(peerUser);
            TrtcCallingManager.getInstance().setPeerUser(peerUser);
        } else {
            Logger.wtf("CallingFragment", "用户数据获取失败 本次通话UI不能正常展示对方头像昵称等");
        }
        // The call is abandoned only when both the stored peerId and the given user lack an id.
        if (NullCheckUtils.isNullOrEmpty(peerId) &&
                (peerUser == null || NullCheckUtils.isNullOrEmpty(peerUser.getUserId()))) {
            Logger.wtf("CallingFragment", "获取对方用户Id为空 无法建立通话");
            Toaster.showShortToast("数据异常，通话失败");
            activity.finish();
            return;
        }
        // INVITED shows the accept controls and starts waiting. CALL shows cancel and asks the
        // presenter to create the call. ZOOM_IN and RECOVERY go straight to the in-call layout,
        // and ZOOM_IN also hides the tip. RANDOM matches no case.
        switch (uiType) {
            case INVITED:
                updateCallingButtons(true, isSlideToggleEnabled());
                TrtcCallingManager.getInstance().startWaiting();
                break;
            case CALL:
                updateCallingButtons(false, isSlideToggleEnabled());
                mPresenter.createCalling(peerId);
                break;
            case ZOOM_IN:
                showCallingUi();
                showTip("");
                break;
            case RECOVERY:
                showCallingUi();
                break;
        }
        // Runs for every mode once the layout is chosen, RANDOM included.
        TrtcCallingManager.getInstance().restoreState();
    }

    /**
     * Null or empty hides the tip view; TipClearRunnable passes null to clear the tip.
     */
    final void showTip(String str) {
        if (tvCallingTip == null) return;
        if (NullCheckUtils.isNullOrEmpty(str)) {
            tvCallingTip.setVisibility(View.GONE);
        } else {
            tvCallingTip.setText(str);
            tvCallingTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isExpMode, given isSlideToggleEnabled(), picks slide accept over click accept for an
     * invitation. An outgoing call shows only cancel.
     */
    private void updateCallingButtons(boolean isInvited, boolean isExpMode) {
        avCallingCenterAvatar.setVisibility(View.VISIBLE);
        tvCallingCenterNick.setVisibility(View.VISIBLE);
        if (isInvited) {
            groupCallingCancel.setVisibility(View.GONE);
            if (isExpMode) {
                groupCallingClickAccept.setVisibility(View.GONE);
                groupCallingSlideAccept.setVisibility(View.VISIBLE);
            } else {
                groupCallingClickAccept.setVisibility(View.VISIBLE);
                groupCallingSlideAccept.setVisibility(View.GONE);
            }
        } else {
            groupCallingCancel.setVisibility(View.VISIBLE);
            groupCallingClickAccept.setVisibility(View.GONE);
            groupCallingSlideAccept.setVisibility(View.GONE);
        }
        groupCallingComponent.setVisibility(View.GONE);
    }

    /**
     * The centre avatar and nick always show the peer. In coin mode the caller slot shows the
     * local user and the callee slot shows the peer; otherwise the two are swapped. Each nick's
     * colour follows the VIP flag of whoever is in that slot.
     */
    private void bindUserInfo(BaseUserBean user) {
        peerUserInfo = user;
        avCallingCenterAvatar.setAvatarAndMedia(user.getAvatar(), user.getAvatarCover());
        tvCallingCenterNick.setText(user.getNick());
        LoginUserBean loginUser = UserInfoManager.getInstance().getUser();
        avCallingCallerAvatar.setAvatarAndMedia(isCoinMode ? loginUser.getAvatar() : user.getAvatar(),
                isCoinMode ? loginUser.getAvatarCover() : user.getAvatarCover());
        tvCallingCallerNick.setText(isCoinMode ? loginUser.getNick() : user.getNick());
        tvCallingCallerNick.setTextColor(getColor((isCoinMode ? loginUser : user).isVip() ? R.color.colorVip : R.color.white));
        avCallingCalleeAvatar.setAvatarAndMedia(isCoinMode ? user.getAvatar() : loginUser.getAvatar(),
                isCoinMode ? user.getAvatarCover() : loginUser.getAvatarCover());
        tvCallingCalleeNick.setText(isCoinMode ? user.getNick() : loginUser.getNick());
        tvCallingCalleeNick.setTextColor(getColor((isCoinMode ? user : loginUser).isVip() ? R.color.colorVip : R.color.white));
    }

    @Override
    public void showDenyCallingResult(boolean denied) {
        // Closes the screen whatever the deny result was.
        activity.finish();
    }

    @Override
    public void showJoinCallingResult(boolean joined) {
        // Only a failed join closes the screen; a successful join leaves the UI to the listener
        // events.
        if (!joined) {
            activity.finish();
        }
    }

    /**
     * Only a created call takes over the new channelId. The cancel button becomes clickable in
     * both cases.
     */
    @Override
    public void showCreateCallingResult(String channelName, boolean created) {
        if (created) {
            com.almefen.dating.page.calling.CallingFragment.this.channelId = channelName;
        }
        ivCallingCancel.setClickable(true);
    }

    /**
     * After 800 ms on the UI thread, this asks for record-audio permission through the application
     * context if it is a FragmentActivity. Only onPermit continues, by loading the peer; denial,
     * error and cancel close the screen, and onAlert does nothing. If the context is not a
     * FragmentActivity, only a log and a toast follow and the screen stays as it is.
     */
    private void requestPermissions() {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainApplication.getAppContext() instanceof FragmentActivity) {
                    PermissionManager.getInstance().requestRecordAudioPermission((FragmentActivity) MainApplication.getAppContext(), new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermit() {
                            //权限已授予 获取对方用户信息
                            if (ivCallingAccept != null) {
                                // The permission answer can arrive after the views are unbound, so
                                // the peer is only loaded while the accept view still exists.
                                fetchPeerInfo();
                            }
                        }

                        @Override
                        public void onDenied() {
                            toast("授权失败，无法通话");
                            activity.finish();
                        }

                        @Override
                        public void onAlert() {
                        }

                        @Override
                        public void onError(String er) {
                            toast("授权失败，无法通话");
                            activity.finish();
                        }

                        @Override
                        public void onCanceled() {
                            toast("授权失败，无法通话");
                            activity.finish();
                        }
                    });
                } else {
                    Logger.wtf("MainApplication.instance is not instanceof FragmentActivity");
                    Toaster.showShortToast("检查权限失败");
                }
            }
        }, 800);

    }

    private void fetchPeerInfo() {
        // An empty peerId only writes a log; nothing closes the screen or changes the UI.
        if (NullCheckUtils.isNullOrEmpty(peerId)) {
            Logger.wtf("CallingFragment", "fetchUserInfo()", "peerId is invalid");
        } else {
            mPresenter.loadCallingUser(peerId);
        }
    }

    private void initCallingViews() {
        // EventBus throws if a subscriber registers twice, so any earlier registration is removed
        // first.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        List<String> announcements = new ArrayList<>();
        announcements.add("本平台是绿色交友平台");
        announcements.add("严禁聊天中出现任何违法违规内容");
        udtvCallingAnnouncement.setTextList(announcements);
        udtvCallingAnnouncement.startAutoScroll();
        // Only notch screens move the balance view below the status bar plus 16dp; other results
        // keep the layout's margin.
        switch (AppSpCache.getInstance().getNotchResult()) {
            case IS_NOTCH_SCREEN:
                int margin = (int) (BreadCrumb.getStatusBarHeight(activity) + getDim(R.dimen.dp_16));
                ConstraintSet set = new ConstraintSet();
                set.clone(clCallingRoot);
                set.connect(tvCallingBalance.getId(), ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP, margin);
                set.applyTo(clCallingRoot);
                break;
        }
        // INVITED pays in diamonds (false), RECOVERY and ZOOM_IN follow the manager's outgoing
        // flag, and CALL and RANDOM take the default of true.
        switch (uiType) {
            case INVITED:
                isCoinMode = false;
                break;
            case RECOVERY:
            case ZOOM_IN:
                isCoinMode = TrtcCallingManager.getInstance().isOutgoing();
                break;
            default:
                isCoinMode = true;
                break;
        }
        double balance = isCoinMode ? UserInfoManager.getInstance().getGoldCoinBalance() :
                UserInfoManager.getInstance().getDiamondBalance();
        // Negative balances show as 0.00, and 12.5 shows as 12.50.
        tvCallingBalance.setText(String.format("%.2f", Math.max(balance, 0.0)));
        tvCallingBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(
                isCoinMode ? R.mipmap.ic_coin_common : R.mipmap.ic_diamond_common
        ), null, null, null);
        tvCallingBalanceTitle.setText(isCoinMode ? "我的金币" : "我的钻石");
        // The released percent is sent as the join position. Click accept sends -1f instead.
        if (isSlideToggleEnabled()) {
            stvCalling.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
                @Override
                public void onReleased(float percent) {
                    // The slide can be released before any channel is known; an empty channelId
                    // closes the screen instead of joining.
                    if (NullCheckUtils.isNullOrEmpty(channelId)) {
                        Logger.wtf("CallingFragment", "onViewClicked", "channelId is invalid1");
                        activity.finish();
                        return;
                    }
                    mPresenter.joinCalling(channelId, percent);
                }

                @Override
                public void onPositionChanged(SlideToggleView view, int state, int slideOffset, int percentage) {

                }
            });
            // Places the handle at the passed position, which has already been checked to lie in
            // (0, 1].
            stvCalling.setRightPercent(joinPosition);
        }
    }

    private boolean isSlideToggleEnabled() {
        return joinPosition > 0 && joinPosition <= 1f;
    }

    /**
     * Prompts only when the permission is missing and AppSpCache still allows a reminder. The
     * reminder is marked as soon as the dialog shows, whatever the user picks. Agreeing requests
     * the permission and stores the callback result in hasFloatPermission; the second button does
     * nothing.
     */
    private void showFloatPermissionDialog() {
        if (hasFloatPermission) return;
        if (AppSpCache.getInstance().shouldRemindFloat()) {
            floatPermissionDialog = new BaseMessageDialog(
                    activity,
                    null,
                    "为了能够提供更好的体验，希望您能提供悬浮窗权限。",
                    "同意",
                    "下次再说",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FloatPermissionManager.Companion.getInstance().requestPermission(activity, new Callback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    hasFloatPermission = result;
                                }
                            });
                        }
                    },
                    null
            );
            floatPermissionDialog.showPopupWindow();
            AppSpCache.getInstance().markFloatRemind();
        }
    }

    /**
     * Sends dialog text to peerId as a one-to-one message with room theme set, using the chat
     * layout's history helper; the dialog closes only after a successful send.
     */
    private void initMsgDialog() {
        sendMsgDialog = new SendMsgDialog(activity);
        sendMsgDialog.setSendListener(new SendMsgDialog.OnSendListener() {
            @Override
            public void send(String text) {
                if (imlCalling == null || NullCheckUtils.isNullOrEmpty(peerId)) {
                    Logger.wtf("CallingFragment->send", "暂不支持发送消息");
                    return;
                }
                MsgBean msgBean = MsgFactory.createTextMsg(text);
                msgBean.setChatId(peerId);
                msgBean.setGroup(false);
                msgBean.setRoomTheme(true);
                MessageSender.sendMessage(msgBean, new Callback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean result) {
                        if (sendMsgDialog != null && sendMsgDialog.isShowing()) {
                            sendMsgDialog.dismiss();
                        }
                    }
                }, imlCalling.getMessageHistoryHelper(), false);
            }
        });
    }

    /**
     * Packs the chosen face into a JSON custom-face message for peerId. On success, the animation
     * plays on the local user's slot (caller in coin mode, callee otherwise). It is skipped when
     * the activity is finishing, the fragment is not visible, or the content is not a
     * MsgCustomFaceBean.
     */
    private void initFaceDialog() {
        faceDialog = new FaceDialog();
        faceDialog.setFaceSelectListener(new FaceAdapter.OnFaceClickListener() {
            @Override
            public void onFaceClick(FaceBean faceBean) {
                if (NullCheckUtils.isNullOrEmpty(peerId) || imlCalling == null) {
                    Logger.wtf("CallingFragment->onClick", "暂不支持发送消息");
                    return;
                }
                JSONObject content = new JSONObject();
                content.put("faceType", faceBean.getType().ordinal());
                content.put("animate", faceBean.getAnimate());
                content.put("animateLoop", faceBean.getAnimateLoop());
                content.put("face", faceBean.getFace());
                content.put("uiType", EMsgUiType.CUSTOM_FACE_UI_TYPE.ordinal());
                MsgBean msgBean = MsgFactory.createCustomFaceMsg(content);
                msgBean.setChatId(peerId);
                MessageSender.sendMessage(msgBean, new Callback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msg) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The content is read from the captured msgBean, not from the msg handed
                        // to the callback.
                        Object object = msgBean.getMsgContent();
                        if (object == null) {
                            Logger.wtf("CallingFragment", "object is null");
                            return;
                        }
                        if (!(object instanceof MsgCustomFaceBean)) {
                            Logger.wtf("CallingFragment", "object is not instanceof MsgCustomFaceBean");
                            return;
                        }
                        if (!(com.almefen.dating.page.calling.CallingFragment.this.isAdded() && com.almefen.dating.page.calling.CallingFragment.this.isVisible())) {
                            return;
                        }
                        faceAnimController.queueTaskForCalling(new FaceAnimTaskBean(
                                UserInfoManager.getInstance().getUserId(),
                                (MsgCustomFaceBean) object,
                                isCoinMode ? avCallingCallerAvatar : avCallingCalleeAvatar
                        ));
                    }

                    @Override
                    public void onFail(int code, Throwable e) {
                        super.onFail(code, e);
                        toast("表情发送失败");
                    }
                }, imlCalling.getMessageHistoryHelper(), false);
            }
        });
    }

    private void initChatLayout() {
        ChatConfig chatConfig = new ChatConfig();
        chatConfig.setChatId(peerId);
        chatConfig.setRoomDialog(false);
        chatConfig.setGroup(false);
        imlCalling.setChatConfig(chatConfig);
    }

    /**
     * Builds the asset name from the level, so level 2 gives calling_intimate_2.svga, and on
     * completion hands the same parsed item to both SVGA views on the UI thread. Each attempt
     * lowers svgaRetryCount before parsing, and onError tries again while it is above 0. Starting
     * from 3 that gives three attempts (3→2, 2→1, 1→0), after which it resets to 3.
     */
    final void playIntimateSvga(int level) {
        if (svgaParser == null) {
            svgaParser = SVGAParser.Companion.shareParser();
        }
        svgaRetryCount--;
        String assetName = "calling_intimate_" + level + ".svga";
        svgaParser.z(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaRetryCount = 3;
                ThreadUtils.runOnUiThread(() -> {
                    // onDestroyView sets both views to null, so a parse that completes after
                    // teardown only writes a log.
                    if (svgaCalling != null && svgaCalling2 != null) {
                        svgaCalling.setVideoItem(videoItem);
                        svgaCalling.u();
                        svgaCalling2.setVideoItem(videoItem);
                        svgaCalling2.u();
                        return;
                    }
                    Logger.wtf("CallingFragment->onComplete", "'svgaCalling' or 'svgaCalling2' is null");
                });
            }

            @Override
            public void onError() {
                OldLogHelper.d("loadSvga -> parse error -> parseCount = " + svgaRetryCount);
                // 解析失败时重试，次数用完后重置
                if (svgaRetryCount > 0) {
                    playIntimateSvga(level);
                } else {
                    svgaRetryCount = 3;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the ring and releases the SVGA views and the parser reference, then removes the
        // listener so manager events no longer reach this fragment.
        super.onDestroyView();
        TrtcCallingManager.getInstance().stopRing();
        if (svgaCalling != null) {
            svgaCalling.clearAnimation();
            svgaCalling = null;
        }
        if (svgaCalling2 != null) {
            svgaCalling2.clearAnimation();
            svgaCalling2 = null;
        }
        if (svgaParser != null) {
            svgaParser = null;
        }
        if (callingListener != null) {
            TrtcCallingManager.getInstance().removeListener(callingListener);
        }
        // The flag is reset before navigating, so the home screen and its dialog tasks are opened
        // only once per recovered call.
        if (LaunchHelper.callingRecovered) {
            LaunchHelper.callingRecovered = false;
            HomeActivity.startWithIndexNoFlags(activity, -1);
            HomeDialogManager.getInstance().loadTasks();
        }
        EventBus.getDefault().unregister(this);
        if (faceAnimController != null) {
            faceAnimController.release();
        }
    }

    /**
     * Incoming face animations play on the peer's slot, the opposite of locally sent ones: the
     * callee slot in coin mode, the caller slot otherwise. They are ignored while the fragment is
     * not added and visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceAnimEvent event) {
        if (!(isAdded() && isVisible())) return;
        faceAnimController.queueTaskForCalling(new FaceAnimTaskBean(
                event.getUserId(),
                event.getCustomFaceBean(),
                isCoinMode ? avCallingCalleeAvatar : avCallingCallerAvatar
        ));
    }

    @OnClick({
            R.id.iv_calling_refuse,
            R.id.iv_calling_accept,
            R.id.iv_calling_finish,
            R.id.iv_calling_zoom_out,
            R.id.iv_calling_msg,
            R.id.iv_calling_loud_speaker,
            R.id.iv_calling_silence,
            R.id.iv_calling_caller_avatar,
            R.id.iv_calling_face,
            R.id.iv_calling_callee_avatar,
            R.id.iv_calling_cancel,
            R.id.iv_calling_gift,
            R.id.iv_calling_slide_refuse,
            R.id.tv_calling_slide_refuse,
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_calling_slide_refuse:
            case R.id.iv_calling_slide_refuse:
            case R.id.iv_calling_refuse: {
                // Refuse is disabled first, so repeated taps send one denial. The activity closes
                // right after the deny request, without waiting for showDenyCallingResult.
                ivCallingRefuse.setClickable(false);
                if (NullCheckUtils.isNullOrEmpty(channelId)) {
                    Logger.wtf("CallingFragment", "onViewClicked", "channelId is invalid");
                    activity.finish();
                    return;
                }
                mPresenter.denyCalling(channelId);
                activity.finish();
                break;
            }
            case R.id.iv_calling_accept: {
                // Accept stays disabled after a tap; only a failed join, through
                // showJoinCallingResult, closes the screen.
                ivCallingAccept.setClickable(false);
                if (NullCheckUtils.isNullOrEmpty(channelId)) {
                    Logger.wtf("CallingFragment", "onViewClicked", "channelId is invalid1");
                    activity.finish();
                    return;
                }
                mPresenter.joinCalling(channelId, -1f);
                break;
            }
            case R.id.iv_calling_finish: {
                //主动挂断
                ivCallingFinish.setClickable(false);
                // The loading view stays until onCallResult dismisses it, and a successful result
                // there finishes the activity.
                showLoading("挂断中...");
                TrtcCallingManager.getInstance().finishCalling(1, false);
                break;
            }
            case R.id.iv_calling_zoom_out: {
                //缩小
                ivCallingZoomOut.setClickable(false);
                // Permission is read again on every tap, since it may have been granted since
                // init.
                hasFloatPermission = FloatPermissionManager.Companion.getInstance().hasPermission(activity);
                if (hasFloatPermission) {
                    CallStateHelper.getInstance().showSecondaryFloatWindow(MainApplication.getInstance());
                    activity.finish();
                    return;
                } else {
                    floatPermissionDialog = new BaseMessageDialog(
                            activity,
                            null,
                            "星语需要获得以下权限才能正常使用:\n悬浮窗（用于展示房间或通话界面缩小后的悬浮窗）",
                            "同意",
                            "下次再说",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hasFloatPermission = FloatPermissionManager.Companion.getInstance().checkAndRequestPermission(activity);
                                }
                            },
                            null
                    );
                    floatPermissionDialog.showPopupWindow();
                }
                // Re-enabled only on the dialog path, because the float-window path has already
                // finished the activity.
                ivCallingZoomOut.setClickable(true);
                break;
            }
            case R.id.iv_calling_loud_speaker: {
                //扬声器开关
                TrtcCallingManager.getInstance().switchSoundRoute();
                break;
            }
            case R.id.iv_calling_silence: {
                //静音开关
                TrtcCallingManager.getInstance().switchMic(EMicStatus.MIC_STATUS_SWITCH, true);
                break;
            }
            case R.id.iv_calling_cancel: {
                // Uses code -1 with true while no channel is known, and code 7 with false once a
                // channel id has been stored.
                if (NullCheckUtils.isNullOrEmpty(channelId)) {
                    TrtcCallingManager.getInstance().finishCalling(-1, true);
                } else {
                    TrtcCallingManager.getInstance().finishCalling(7, false);
                }
                break;
            }
            case R.id.iv_calling_face: {
                // The dialogs are normally created by showCallingUi; this covers taps that come
                // before it ran.
                if (faceDialog == null) {
                    initFaceDialog();
                }
                faceDialog.show(getChildFragmentManager(), faceDialog.getTag());
                break;
            }
            case R.id.iv_calling_msg: {
                if (sendMsgDialog == null) {
                    initMsgDialog();
                }
                sendMsgDialog.showPopupWindow();
                break;
            }
            case R.id.iv_calling_callee_avatar: {
                BaseUserBean user = peerUserInfo;
                if (user == null) {
                    Logger.wtf("CallingFragment", "onViewClicked", "peerUserInfo is invalid");
                    return;
                }
                // Like bindUserInfo, the callee slot opens the peer in coin mode and the local
                // user otherwise.
                Jumper.openUserInfo(activity, isCoinMode ? user : UserInfoManager.getInstance().getUser());
                break;
            }
            case R.id.iv_calling_caller_avatar: {
                // The caller slot is the mirror image: the local user in coin mode, the peer
                // otherwise.
                Jumper.openUserInfo(activity, isCoinMode ? UserInfoManager.getInstance().getUser() : peerUserInfo);
                break;
            }
            case R.id.iv_calling_gift: {
                CommonGiftDialog.newInstance(
                        ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE,
                        peerId,
                        ""
                ).show(getChildFragmentManager(),"CommonGiftDialog");
                break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true for back presses.
        return true;
    }

    /**
     * Last level played through onCostLevelChanged, or -1 before any level has played.
     */
    public int getLastIntimateLevel() {
        return lastIntimateLevel;
    }

}
