package com.almefen.dating.page.calling;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.calling2.RandomCallPresenter;
import com.almefen.dating.calling2.RandomCallView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;
import com.almefen.dating.bean.event.RemoveTipsEvent;
import com.almefen.dating.bean.signal.CallingSignalBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.enumeration.EMicStatus;
import com.almefen.dating.enumeration.ESoundRouteStatus;
import com.almefen.dating.enumeration.EVoiceType;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.HeartBeatSender;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.UriSchemeUtils;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each RandomCallView callback here either shows presenter data or finishes the host activity.
 */
public class RandomMatchFragment extends BaseFragment<RandomCallPresenter> implements RandomCallView {

    /**
     * Stays null outside random call mode, because only registerCallingListener assigns it.
     */
    private TrtcCallingManager.CallingListener callingListener;
    /**
     * Candidate users from the latest server reply; the avatar loop reads it and removeUser
     * removes entries from it.
     */
    private List<BasicUserBean> randomUsers;

    /**
     * Builds the call listener and registers it with the shared TrtcCallingManager; onDestroyView
     * removes it again.
     */
    private void registerCallingListener() {
        callingListener = new TrtcCallingManager.CallingListener() {

            @Override
            public void onCallingTimeChanged(String s) {
                // 空方法
            }

            @Override
            public void onCostLevelChanged(int level) {
                // 空方法
            }

            @Override
            public void onMicStatusChanged(EMicStatus eMicStatus, boolean flag) {
                // 空方法
            }

            @Override
            public void onSoundRouteChanged(ESoundRouteStatus eSoundRouteStatus, boolean flag) {
                // 空方法
            }

            @Override
            public void onCallTipChanged(String tip, boolean flag) {
                // 空方法
            }

            @Override
            public void onWaitingTimeChanged(String s) {
                // 空方法
            }

            @Override
            public void onIntimateChanged(int progress) {
                // 空方法
            }

            @Override
            public void onBalanceChanged(String s) {
                // 空方法
            }

            @Override
            public void onRingStopped() {
                // 空方法
            }

            @Override
            public void onDialogDismissed() {
                // 空方法
            }

            @Override
            public void onBackgroundChanged(String url) {
                // 空方法
            }

            @Override
            public boolean isActive() {
                // The listener reports itself active only while the fragment is added, visible and
                // not detached.
                return isAdded() && isVisible() && !isDetached();
            }

            @Override
            public void onCallResult(boolean needToForward) {
                // The activity is closed only when the manager says the result must be forwarded;
                // otherwise the screen stays open.
                if (needToForward) {
                    activity.finish();
                }
            }

            @Override
            public boolean onRefuseHandled(CallingSignalBean.CallingSignalDataBean callingSignalDataBean) {
                String refuseUserId = callingSignalDataBean.getUser().getUserId();
                // The refusing user is taken off the candidate list, and the result tells the
                // caller whether anyone is left to dial.
                return removeUser(refuseUserId);
            }

            @Override
            public void onPeerUserChanged(CallingSignalBean.CallUser user) {
                // A null peer ends the call with an error toast. Otherwise the peer is serialized
                // to JSON and passed to the random-call page. In both cases this activity finishes
                // afterwards.
                if (user == null) {
                    toast("数据丢失");
                    TrtcCallingManager.getInstance().finishCalling(404, true);
                } else {
                    String callUserDto = Json.toJson(user);
                    Jumper.callingRandom(activity, callUserDto);
                    // The RemoveTipsEvent is posted only when phoneCardCount is above zero.
                    if (phoneCardCount > 0) {
                        // 已经开始通话 移除横幅
                        EventBus.getDefault().post(new RemoveTipsEvent(true));
                    }
                }
                activity.finish();
            }

            @Override
            public void onCallCancelled() {
                // Calling-manager events may not arrive on the UI thread, so the toast is posted
                // to the main thread.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // 显示暂无人接听
                        toast("暂时无人接听");
                    }
                });
            }
        };
        TrtcCallingManager.getInstance().addListener(callingListener);
    }

    /**
     * isExiting is set first, so a pending delayed heartbeat in showRandomMsg sees it and does
     * nothing. In call mode the call is ended before the activity closes.
     */
    private void cancelMatch() {
        isExiting = true;
        isMatching = false;
        // 随机通话模式下先结束通话
        if (isRandomCallMode) {
            TrtcCallingManager.getInstance().finishCalling(7, false);
        }
        activity.finish();
    }

    /**
     * Runs inside onCreateView after binding, so every bound view it touches is already set.
     * Missing arguments end the screen at once.
     */
    private void initView() {
        if (getArguments() == null) {
            Logger.attention(TAG, "args is null");
            showErrorAndExit();
            return;
        }
        matchUrl = getArguments().getString("param");
        // Call mode depends only on the URL, and several later steps branch on this flag.
        isRandomCallMode = UriSchemeUtils.isSameUri(matchUrl, "kkvoice://voice/random");
        String avatarUrl = UserInfoManager.getInstance().getUser().getAvatar();
        GlideUtils.loadCircle(activity, avatarUrl, ivMyAvatar);
        // The presenter is bound before anything calls mPresenter, including loadRandomMatchConfig
        // just below.
        bindPresenter(new com.almefen.dating.page.calling.RandomCallPresenter(this));
        // In call mode the listener is registered before any call starts, so no early refusal or
        // peer event is missed.
        if (isRandomCallMode) {
            // 随机通话模式 提前注册监听器
            registerCallingListener();
            mPresenter.loadRandomMatchConfig();
        }
        bcMatchUser.setLeftImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMatch();
            }
        });
        // The suffix is replaced only for users whose sex is not the male value; male users keep
        // the layout's text.
        if (UserInfoManager.getInstance().getSex() != EUserGender.SEX_MALE.getValue()) {
            tvMatchUserSuffix.setText(" 位男生");
        }
        // Both values are in pixels and set the ring in which shakeRunnable places avatars.
        minRadius = (int) getDim(R.dimen.dp_40);
        halfAvatarSize = (int) getDim(R.dimen.dp_22_5);
        if (isRandomCallMode) {
            // Only call mode needs the microphone. A denial, a cancel or an error closes the
            // screen. A grant does nothing here, because matching still waits for the button.
            PermissionManager.getInstance().requestRecordAudioPermission(activity, new PermissionManager.PermissionCallback() {

                @Override
                public void onDenied() {
                    toast("授权拒绝，无法匹配");
                    activity.finish();
                }

                @Override
                public void onAlert() {
                    // 空接口
                }

                @Override
                public void onPermit() {
                    // 空接口
                }

                @Override
                public void onCanceled() {
                    toast("授权取消，无法匹配");
                    activity.finish();
                }

                @Override
                public void onError(String message) {
                    toast("授权失败，无法匹配");
                    activity.finish();
                }

            });
        }
    }

    private void createElapsedTimer() {
        // Each call makes a new Timer and TimerTask and resets the count. A TimerTask can be
        // scheduled only once, so cancelTimers nulls both to force fresh ones.
        elapsedSeconds = 0;
        elapsedTimer = new Timer();
        elapsedTask = new TimerTask() {

            @Override
            public void run() {
                ThreadUtils.runOnMain(new Runnable() {

                    @Override
                    public void run() {
                        // The task runs once per second on the main thread. tvTime turns null once
                        // the view is unbound, and the tick then does nothing.
                        if (tvTime == null) {
                            return;
                        }
                        elapsedSeconds++;
                        tvTime.setText(TimeFormatUtil.formatDuration(elapsedSeconds));
                        updateInviteCount();
                    }
                });
            }
        };
    }

    private void updateInviteCount() {
        Random random = new Random();
        // Adds 4 to 9 per tick, capped at the number of users received. For example, with 20
        // users: 0, then 7, 15, 20, and 20 from then on.
        int randomInt = random.nextInt(6) + 4;
        inviteCount += randomInt;
        if (inviteCount >= maxInviteCount) {
            inviteCount = maxInviteCount;
        }
        tvInviteCount.setText(String.valueOf(inviteCount));
    }

    /**
     * Ends the random call after a "no one answered" toast. The work is posted to the main thread
     * because removeUser can be reached from listener callbacks.
     */
    private void onNoOneAnswer() {
        ThreadUtils.runOnMain(new Runnable() {

            @Override
            public void run() {
                toast("暂时无人接听");
                // 随机通话才调用
                TrtcCallingManager.getInstance().finishCalling(2, true);
            }
        });
    }

    /**
     * 移除用户死信
     *
     * @param userId
     * @return true 可以发起下一次拨打；false 拨打队列为空无需再拨打
     */
    private boolean removeUser(String userId) {
        // An empty or missing list means nobody is left to dial: the call is ended and false is
        // returned.
        if (NullCheckUtils.isNullOrEmpty(randomUsers)) {
            onNoOneAnswer();
            return false;
        }
        // A blank id can't match anyone, so dialing may go on.
        if (NullCheckUtils.isNullOrEmpty(userId)) {
            return true;
        }
        // The method returns right after removing, so the loop never advances over the changed
        // list and no ConcurrentModificationException is raised.
        for (BasicUserBean randomUser : randomUsers) {
            if (!userId.equals(randomUser.getUserId())) {
                continue;
            }
            randomUsers.remove(randomUser);
            if (NullCheckUtils.isNullOrEmpty(randomUsers)) {
                onNoOneAnswer();
                return false;
            }
            return true;
        }
        // An id that is not in the list leaves it unchanged, and dialing may continue.
        return true;
    }

    /**
     * Nulling both fields lets a later scheduleElapsedTimer build a fresh pair instead of reusing
     * a cancelled one.
     */
    private void cancelTimers() {
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
            elapsedTimer = null;
        }
        if (elapsedTask != null) {
            elapsedTask.cancel();
            elapsedTask = null;
        }
    }

    @BindView(R.id.bc_match_user)
    BreadCrumb bcMatchUser;
    @BindView(R.id.fl_anim_container)
    FrameLayout flAnimContainer;

    /**
     * Maps each user now on screen to their animation, so the same user is not shown twice at
     * once; each entry is removed when its fade-out ends.
     */
    private final ConcurrentHashMap<BasicUserBean, AnimatorSet> animatingUsers = new ConcurrentHashMap<>();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment.
     */
    private final Handler handler = new Handler();
    private int inviteCount = 0;
    /**
     * Set to the number of users received, and used as the upper bound of the invite counter.
     */
    private int maxInviteCount = 0;
    private RotateAnimation findingAnimation = null;
    /**
     * Length of one full turn of the search image, in seconds.
     */
    private final Long animationSeconds = 4L;
    @BindView(R.id.iv_match_user_finding_view)
    ImageView ivFindingView;
    @BindView(R.id.iv_match_user_avatar)
    ImageView ivMyAvatar;
    @BindView(R.id.tv_match_user_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_match_user_time)
    TextView tvTime;
    @BindView(R.id.tv_match_user_prefix)
    TextView tvMatchUserPrefix;
    @BindView(R.id.tv_match_user_suffix)
    TextView tvMatchUserSuffix;
    @BindView(R.id.tv_match_user_card_count)
    TextView tvMatchUserCardCount;
    @BindView(R.id.group_match_user_phone_card)
    Group groupMatchUserPhoneCard;
    @BindView(R.id.stv_match_user_btn)
    ShadowTextView stvMatchUserBtn;
    /**
     * Switches the button between starting and cancelling; startMatch sets it and cancelMatch
     * clears it.
     */
    private boolean isMatching = false;
    /**
     * Set only by cancelMatch and checked by the delayed heartbeat in showRandomMsg.
     */
    private boolean isExiting = false;
    private int halfAvatarSize;
    private Timer elapsedTimer;
    private TimerTask elapsedTask;
    private int elapsedSeconds = 0;
    /**
     * 匹配服务所需
     */
    private String matchUrl;
    /**
     * 随机通话模式
     */
    private boolean isRandomCallMode;
    /**
     * 手机卡数量
     */
    private int phoneCardCount = 0;
    private int minRadius;

    /**
     * Self-rescheduling avatar loop. Each pass tries to show 1 or 2 users, then posts itself again
     * after 0 to 999 ms. onDestroyView removes pending posts. An exception is logged, and the loop
     * then stops, because the re-post sits inside the try.
     */
    private final Runnable shakeRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                Random insideRandom = new Random();
                int generatedCount = insideRandom.nextInt(2) + 1;
                int size = randomUsers.size();
                HashSet<BasicUserBean> addedUsers = new HashSet<>();
                for (int i = 0; i < generatedCount; i++) {
                    // Picks indices from 1 to size-2. For example, with size 5: random*3+1 lies in
                    // [1,4), giving 1, 2 or 3. Indices at or past size, or users already added
                    // this pass, are skipped.
                    int randomIndex = (int) (Math.random() * (size - 2) + 1);
                    if (randomIndex >= size || addedUsers.contains(randomUsers.get(randomIndex))) {
                        continue;
                    }
                    BasicUserBean user = randomUsers.get(randomIndex);
                    // A user with no avatar, or one still on screen, ends this pass early instead
                    // of trying another index.
                    if (NullCheckUtils.isNullOrEmpty(user.getAvatar()) || animatingUsers.containsKey(user)) {
                        break;
                    }
                    final int width = flAnimContainer.getWidth();
                    // The radius runs from minRadius plus one avatar width up to half the
                    // container width less a margin. For example, with width 1000, minRadius 120
                    // and half 67, that is 254 plus up to 179, so 254 to 433 px.
                    double radius = minRadius + halfAvatarSize * 2 +
                            Math.random() * ((width / 2) - minRadius - halfAvatarSize * 3);
                    // 留出边距
                    double angle = Math.random() * 360;
                    double x = radius * Math.cos(Math.toRadians(angle));
                    double y = radius * Math.sin(Math.toRadians(angle));
                    // The container centre, computed from its width, is used for both axes. y is
                    // subtracted because screen y grows downward.
                    x = flAnimContainer.getWidth() / 2 + x;
                    y = flAnimContainer.getWidth() / 2 - y;
                    // Clamping to the width less one avatar keeps the avatar from overflowing the
                    // right and bottom edges.
                    if (x >= width - halfAvatarSize * 2) {
                        x = width - halfAvatarSize * 2;
                    }
                    if (y >= width - halfAvatarSize * 2) {
                        y = width - halfAvatarSize * 2;
                    }
                    // Recorded before inflating, so a second pick in the same pass cannot add this
                    // user again.
                    addedUsers.add(user);
                    CircleImageView avatarView = (CircleImageView) LayoutInflater.from(activity).inflate(R.layout.item_sharking,
                            flAnimContainer, false);
                    flAnimContainer.addView(avatarView);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
                    layoutParams.leftMargin = (int) x;
                    layoutParams.topMargin = (int) y;
                    avatarView.setLayoutParams(layoutParams);
                    GlideUtils.loadImage(activity, user.getAvatar(), avatarView);
                    // Fade-in and fade-out each take 500 to 799 ms, and the visible hold between
                    // them lasts 500 to 4999 ms.
                    int animationDuration = insideRandom.nextInt(300) + 500;
                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 0, 1).setDuration(animationDuration);
                    ObjectAnimator hiddenAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 1, 0).setDuration(animationDuration);
                    int rateDuration = insideRandom.nextInt(4500);
                    ValueAnimator delayAnimator = ValueAnimator.ofFloat(0.1F, 1.0F).setDuration(rateDuration + 500);
                    AnimatorSet animatorSet = new AnimatorSet();
                    showAnimator.start();
                    // The user is registered before the set starts, so the containsKey check above
                    // blocks a repeat while the user is visible.
                    animatingUsers.put(user, animatorSet);
                    hiddenAnimator.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs after the fade-out: the user can be picked again, and the view
                            // leaves the container.
                            animatingUsers.remove(user);
                            // The container is null once the view has been unbound, and then there
                            // is nothing to remove.
                            if (flAnimContainer != null) {
                                flAnimContainer.removeView(avatarView);
                            } else {
                                Logger.attention(TAG, "onAnimationEnd flAnimalContent = null");
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 空接口
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 空接口
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // 空接口
                        }
                    });
                    // The order show, hold, hide makes the hold a plain delay between the two
                    // fades.
                    animatorSet.playSequentially(showAnimator, delayAnimator, hiddenAnimator);
                    animatorSet.start();
                }
                long timeout = insideRandom.nextInt(1000);
                handler.postDelayed(this, timeout);
            } catch (Exception e) {
                Logger.wtf(TAG, "随机通话动画任务执行过程中遭遇终止 异常拦截");
            }
        }
    };

    private void startFindingAnimation() {
        // Pivots at relative x 0 and y 1 of the image, which is its bottom-left corner.
        findingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        // 可以设置AnimationSet实现旋转与位移的联合动画
        findingAnimation.setInterpolator(new LinearInterpolator());
        findingAnimation.setDuration(animationSeconds * 1000);
        // A repeat count of -1 means the rotation repeats until cancelled in onDestroyView.
        findingAnimation.setRepeatCount(-1);
        findingAnimation.setFillAfter(true);
        findingAnimation.setRepeatMode(Animation.RESTART);
        ivFindingView.setAnimation(findingAnimation);
    }

    /**
     * 加入rtc通道
     *
     * @param randomCall 服务器返回的数据
     */
    private void joinRtcChannel(@NonNull RandomCallBean randomCall) {
        // The call is marked outgoing and waiting before joining, using the channel name and token
        // from the server reply.
        TrtcCallingManager.getInstance().setOutgoing(true);
        TrtcCallingManager.getInstance().startWaiting();
        // The second argument is true only when the reply's voice type equals the ordinal of
        // CHANNEL_TENCENT.
        TrtcCallingManager.getInstance().joinChannel(randomCall.getChannelName(),
                randomCall.getVoiceType() == EVoiceType.CHANNEL_TENCENT.ordinal(),
                randomCall.getToken(),
                false,
                true,
                randomCall.isLiveBroadcasting());
    }

    public static RandomMatchFragment newInstance(Bundle args) {
        RandomMatchFragment matchFragment = new RandomMatchFragment();
        matchFragment.setArguments(args);
        return matchFragment;
    }

    /**
     * Without a URL nothing starts, not even the animations or the timer.
     */
    private void startMatch() {
        if (NullCheckUtils.isNullOrEmpty(matchUrl)) {
            Logger.wtf("RandomMatchFragment->startMatch", "url is invalid");
            return;
        }
        tvTime.setVisibility(View.VISIBLE);
        ivFindingView.setVisibility(View.VISIBLE);
        tvMatchUserPrefix.setVisibility(View.VISIBLE);
        tvInviteCount.setVisibility(View.VISIBLE);
        tvMatchUserSuffix.setVisibility(View.VISIBLE);
        // Set before loading, so the next button tap cancels rather than starting again.
        isMatching = true;
        // Each branch only asks the presenter to load data; this fragment acts when a
        // RandomCallView callback is invoked.
        if (UriSchemeUtils.isSameUri(matchUrl, "kkvoice://match/user")) {
            // 随机匹配
            mPresenter.loadRandomMsg();
        } else if (UriSchemeUtils.isSameUri(matchUrl, "kkvoice://voice/random")) {
            // 随机通话
            mPresenter.loadRandomCall();
        } else {
            Logger.wtf("RandomMatchFragment->startMatch", "url is unexpected");
        }
        // The rotation and the timer start even when the URL matches neither scheme.
        startFindingAnimation();
        scheduleElapsedTimer();
    }

    /**
     * Used by both the match flow and the call flow. The avatar loop starts only for a non-empty
     * list.
     */
    private void showRandomUsers(List<BasicUserBean> randomCallUsers) {
        randomUsers = randomCallUsers;
        // A null list would throw here, before the emptiness check below.
        maxInviteCount = randomCallUsers.size();
        if (!NullCheckUtils.isNullOrEmpty(randomUsers)) {
            handler.post(shakeRunnable);
        } else {
            Logger.wtf(TAG, "fetchRandomCallDataSuccess", "data is invalid");
        }
    }

    /**
     * Reuses an existing timer pair; otherwise it builds one. The first tick comes after one
     * second, and ticks repeat every second.
     */
    private void scheduleElapsedTimer() {
        if (elapsedTimer == null || elapsedTask == null) {
            createElapsedTimer();
        }
        elapsedTimer.schedule(elapsedTask, 1000, 1000);
    }

    @Override
    public void showMatchConfig(RandomMatchConfigBean config) {
        // The phone card row is shown as "×N" only when the count is positive; otherwise it is
        // hidden.
        if (config.getPhoneCard() > 0) {
            groupMatchUserPhoneCard.setVisibility(View.VISIBLE);
            tvMatchUserCardCount.setText("×" + config.getPhoneCard());
        } else {
            groupMatchUserPhoneCard.setVisibility(View.GONE);
        }
        showRandomUsers(config.getList());
    }

    @Override
    public void showRandomMsgFailed() {
        activity.finish();
    }

    @Override
    public void showRandomMsg(RandomMsgBean msg) {
        // A null reply is only logged, and the screen stays open.
        if (msg == null) {
            Logger.wtf("RandomMatchFragment->loadRandomMsgData", "randomMsgBean is null");
            return;
        }
        // A reply with no users or no user id counts as no match, and the screen closes.
        if (NullCheckUtils.isNullOrEmpty(msg.getList()) || NullCheckUtils.isNullOrEmpty(msg.getUserId())) {
            toast("抱歉，未匹配到用户");
            activity.finish();
            return;
        }
        showRandomUsers(msg.getList());
        Random random = new Random();
        // The heartbeat is sent after a random 2 to 4 seconds.
        int millis = random.nextInt(2000) + 2000;
        ThreadUtils.runOnMainDelayed(new Runnable() {

            @Override
            public void run() {
                // Skipped once the fragment is no longer safe to use or cancelMatch has run.
                if (!isSafeInvoke() || isExiting) {
                    // 避免此时已经退出界面了
                    return;
                }
                HeartBeatSender.sendHeartBeatAndMaybeFinish(activity, msg.getUserId(), true, null);
            }
        }, millis);
    }

    @Override
    public boolean onBackPressed() {
        // cancelMatch itself finishes the activity; the method returns true after it.
        cancelMatch();
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_random_call, container, false);
        // Binding must come before initView, which uses the avatar, breadcrumb and suffix views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending avatar passes are removed first, so none runs against unbound views.
        handler.removeCallbacks(shakeRunnable);
        TrtcCallingManager.getInstance().stopRing();
        if (findingAnimation != null) {
            findingAnimation.cancel();
        }
        // Undoes registerCallingListener.
        TrtcCallingManager.getInstance().removeListener(callingListener);
        cancelTimers();
    }

    @OnClick(R.id.stv_match_user_btn)
    public void onViewClicked() {
        // The same button starts a match and cancels it, depending on isMatching.
        if (isMatching) {
            // 取消
            cancelMatch();
        } else {
            startMatch();
        }
    }

    @Override
    public void showRandomCall(RandomCallBean randomCall) {
        if (randomCall == null) {
            Logger.wtf(TAG, "fetchRandomCallDataSuccess", "data is invalid");
            return;
        }
        // An empty user list ends the screen before any channel is joined.
        if (NullCheckUtils.isNullOrEmpty(randomCall.getList())) {
            toast("抱歉，未匹配到用户");
            activity.finish();
            return;
        }
        // Users are shown before joining the channel and starting the ring.
        showRandomUsers(randomCall.getList());
        // 加入rtc通道并且开始计时
        joinRtcChannel(randomCall);
        // 开始播放响铃
        TrtcCallingManager.getInstance().startRing();
    }

    @Override
    public void showRandomCallFailed() {
        activity.finish();
    }

    /**
     * Public so that code outside initView can end the screen with the same toast.
     */
    public void showErrorAndExit() {
        toast("随机通话异常");
        activity.finish();
    }
}
