/*
 * Shows a wedding invitation. init reads the id set by newInstance and asks the presenter for the
 * detail. showInvitationDetail then fills the images, texts, colours and join button, starts the
 * looping background music and schedules a one-second countdown. The isPlaying and isPaused flags
 * track the music player and its spinning icon, and the music button uses them to choose pause,
 * resume or a fresh start. InvitationCountdownTask reads and decrements the shared
 * invitationDetail field from a timer thread and posts view updates back; onDestroy releases the
 * player and stops the timer.
 */
package com.almefen.dating.page.invitation;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.InvitationDetailBean;
import com.almefen.dating.invitation2.InvitationPresenter;
import com.almefen.dating.invitation2.InvitationView;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 邀请函
 */
public class InvitationFragment extends BaseFragment<InvitationPresenter> implements InvitationView {

    @BindView(R.id.iv_invitation_bg)
    ImageView ivInvitationBg;
    @BindView(R.id.bc_invitation)
    BreadCrumb bcInvitation;
    @BindView(R.id.iv_invitation_card_bg)
    ImageView ivInvitationCardBg;
    @BindView(R.id.tv_invitation_top_txt)
    TextView tvInvitationTopTxt;
    @BindView(R.id.iv_invitation_avatar_left)
    ImageView ivInvitationAvatarLeft;
    @BindView(R.id.iv_invitation_avatar_right)
    ImageView ivInvitationAvatarRight;
    @BindView(R.id.tv_invitation_bottom_txt)
    TextView tvInvitationBottomTxt;
    @BindView(R.id.tv_invitation_countdown)
    TextView tvInvitationCountdown;
    @BindView(R.id.tv_invitation_btn)
    TextView tvInvitationBtn;
    @BindView(R.id.iv_invitation_music)
    ImageView ivInvitationMusic;

    /**
     * Created lazily or recreated for each new detail; it stays null until then and is released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Pausing sets isPaused and clears isPlaying; when both flags are false, the next music tap
     * starts playback from scratch.
     */
    private boolean isPlaying = false;
    private boolean isPaused = false;
    private RotateAnimation musicRotateAnimation;
    /**
     * Package-private so that InvitationCountdownTask can read and decrement its countdown; it
     * stays null until the presenter delivers a detail.
     */
    InvitationDetailBean invitationDetail;
    /**
     * Only one timer is kept, because showInvitationDetail cancels the old one before it creates a
     * new one.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;

    // 确保MediaPlayer可用
    private void ensureMediaPlayer() {
        if (null == mediaPlayer) {
            initMediaPlayer();
        }
    }

    // 初始化MediaPlayer
    private void initMediaPlayer() {
        // The previous player is released first, so loading a new detail does not keep the old
        // player's resources alive.
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        isPlaying = false;
        isPaused = false;

        // A failure here is only logged; the new player is still kept and used.
        try {
            //设置音频流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Logger.wtf(TAG, "initVoicePlayer", "初始化MediaPlayer失败 err = " + e.getMessage());
        }
    }

    // 播放音频
    private void playAudio(String bgmUrl) {
        if (NullCheckUtils.isNullOrEmpty(bgmUrl)) {
            Logger.wtf("playAudio:'bgmUrl' is invalid");
            return;
        }
        ensureMediaPlayer();

        try {
            // reset returns the player to its idle state, which setDataSource needs whether the
            // player is new, stopped or was playing another track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(GlideUtils.resolveUrl(bgmUrl));
            mediaPlayer.setLooping(true);
            // 设置音频准备后监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setMusicSpinning(true);
                        }
                    });
                    isPlaying = true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.wtf(TAG, "playAudio", "音频播放失败 err = " + e.getMessage());
            stopAudio();
        }
    }


    // 继续播放
    private void resumeAudio() {
        // Resuming needs an existing player paused earlier; without a player it only logs.
        if (null == mediaPlayer) {
            Logger.wtf(TAG, "resume", "mediaPlayer is null");
            return;
        }

        setMusicSpinning(true);
        mediaPlayer.start();
        isPlaying = true;
        isPaused = false;
    }

    // 暂停播放音频
    public void pauseAudio() {
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }
        setMusicSpinning(false);
        isPlaying = false;
        isPaused = true;
    }

    // 停止播放音频
    public void stopAudio() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
        }
        setMusicSpinning(false);
        isPlaying = false;
        isPaused = false;
    }

    /**
     * The rotation is built once and reused: one full turn every 10 seconds around the icon's
     * centre, linear, repeating until it is cancelled when spinning stops.
     */
    private void setMusicSpinning(boolean spinning) {
        if (spinning) {
            ivInvitationMusic.setImageResource(R.mipmap.ic_music_invitation);
            if (null == musicRotateAnimation) {
                musicRotateAnimation = new RotateAnimation(0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                musicRotateAnimation.setDuration(1000 * 10);
                musicRotateAnimation.setFillAfter(true);
                musicRotateAnimation.setRepeatMode(Animation.RESTART);
                musicRotateAnimation.setInterpolator(new LinearInterpolator());
                musicRotateAnimation.setRepeatCount(Animation.INFINITE);
            }
            ivInvitationMusic.startAnimation(musicRotateAnimation);
        } else {
            if (null != musicRotateAnimation) {
                musicRotateAnimation.cancel();
            }
            ivInvitationMusic.setImageResource(R.mipmap.ic_music_invitation_pause);
        }
    }

    /**
     * The id is stored under the key "param", which init reads back.
     */
    public static InvitationFragment newInstance(String weddingId){
        Bundle args = new Bundle();
        args.putString("param",weddingId);
        InvitationFragment fragment = new InvitationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The presenter is bound before the arguments are checked, so it exists even when init
        // stops with a toast and sends no request.
        bindPresenter(new InvitationPresenterImpl(this));

        Bundle args = getArguments();
        if (null == args) {
            Logger.wtf("init:args is null");
            toast("数据异常");
            return;
        }
        String invForId = args.getString("param");
        if (NullCheckUtils.isNullOrEmpty(invForId)) {
            Logger.wtf("init:'wid' is invalid");
            toast("数据异常");
            return;
        }

        mPresenter.fetchInvitationDetail(invForId);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override
    public void showInvitationDetail(InvitationDetailBean detail) {
        invitationDetail = detail;

        // A fresh player is made for every detail, so any earlier track is dropped before the new
        // music is prepared.
        initMediaPlayer();
        GlideUtils.loadImage(activity, detail.getBackground(), ivInvitationBg);
        GlideUtils.loadImage(activity, detail.getCenterBackground(), ivInvitationCardBg);
        GlideUtils.loadCircle(activity, detail.getLeftUser().getAvatar(), ivInvitationAvatarLeft);
        GlideUtils.loadCircle(activity, detail.getRightUser().getAvatar(), ivInvitationAvatarRight);
        playAudio(detail.getMusic());

        bcInvitation.setTitle(detail.getNavTitle());
        tvInvitationTopTxt.setText(detail.getTopContent());
        // Color.parseColor throws on a string it cannot parse, so the detail's colour values must
        // be valid colour strings.
        tvInvitationTopTxt.setTextColor(Color.parseColor(detail.getTopContentColor()));
        tvInvitationBottomTxt.setText(detail.getBottomContent());
        tvInvitationBottomTxt.setTextColor(Color.parseColor(detail.getBottomContentColor()));
        tvInvitationBtn.setText(detail.getBtnTitle());
        // The button state is set here for the starting countdown; after that
        // InvitationCountdownTask updates it each second.
        boolean canJoin = detail.isCanJoin(detail.getCountdown());
        tvInvitationBtn.setClickable(canJoin);
        tvInvitationBtn.setBackground(getDrawable(canJoin ? R.drawable.bg_gradient_purple_btn : R.drawable.bg_solid_grey));

        // Cancelling the previous timer keeps a single countdown running when a detail is shown
        // again; the first tick comes after one second, then one every second.
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownTask = new InvitationCountdownTask(this, invitationDetail);
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    @OnClick({R.id.iv_invitation_avatar_left, R.id.iv_invitation_avatar_right, R.id.tv_invitation_btn, R.id.iv_invitation_music})
    public void onViewClicked(View view) {
        // Taps that arrive before the detail are ignored, since every branch reads from it.
        if (null == invitationDetail) {
            Logger.wtf("onViewClicked:'invitationDetailBean' is null");
            return;
        }

        switch (view.getId()) {
            case R.id.iv_invitation_avatar_left:
                SchemeHandler.INSTANCE.handleUrl(activity, invitationDetail.getLeftUser().getLink());
                break;
            case R.id.iv_invitation_avatar_right:
                SchemeHandler.INSTANCE.handleUrl(activity, invitationDetail.getRightUser().getLink());
                break;
            case R.id.tv_invitation_btn:
                SchemeHandler.INSTANCE.handleUrl(activity, invitationDetail.getLink());
                break;
            case R.id.iv_invitation_music:
                // A music tap pauses while playing, resumes while paused, and otherwise starts
                // playback again from the detail's music URL.
                if (isPlaying) {
                    pauseAudio();
                } else if (isPaused) {
                    resumeAudio();
                } else {
                    InvitationDetailBean data = invitationDetail;
                    if (null == data) {
                        return;
                    }
                    playAudio(data.getMusic());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The player is released, and both the timer and its task are cancelled, so no further
        // ticks are scheduled after the fragment is destroyed.
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        if (null != countdownTask) {
            countdownTask.cancel();
        }
    }
}
