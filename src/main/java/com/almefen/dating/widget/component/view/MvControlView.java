/*
 * Runs the on-screen control panel for MV playback: it inflates its layout, binds the child views
 * through ButterKnife, and lays them out by the user's room role. Taps and slider drags are routed
 * either to MvPlaybackHelper (switching songs, pause or resume, toggling the original vocal,
 * volume changes) or to the registered OnMvControlEventListener (report, pause or resume, volume,
 * generic interaction). The playback position and duration are pushed in from outside through
 * setDuration. The top seek bar only displays progress and cannot be dragged.
 * setOnMvControlEventListener and setMusicVideoView must be called first; until then,
 * adjustVolume, onPause, onResume, report taps and play taps only log and return.
 */
package com.almefen.dating.widget.component.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.KtvMusicInfoBean;
import com.almefen.dating.enumeration.EMediaPlayerStatus;
import com.almefen.dating.enumeration.room.EKtvRoomRole;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.mv.MvPlaybackHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.KtvMediaPlayerManager;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.CompareUtils;

/**
 * MV播放的控制视图
 */
public class MvControlView extends RelativeLayout {

    /**
     * Progress bar; setDuration sets its max to the duration, and the touch listener installed in
     * initView makes it display-only.
     */
    @BindView(R.id.sb_mvc)
    SeekBar sbMvc;
    @BindView(R.id.tv_mvc_time)
    TextView tvMvcTime;
    @BindView(R.id.tv_mvc_origin)
    TextView tvMvcOrigin;
    @BindView(R.id.tv_mvc_report)
    TextView tvMvcReport;
    @BindView(R.id.sb_mvc_vocal)
    SeekBar sbMvcVocal;
    @BindView(R.id.sb_mvc_bgm)
    SeekBar sbMvcBgm;
    @BindView(R.id.group_volume)
    Group groupVolume;
    //切歌图标
    @BindView(R.id.iv_mvc_next_icon)
    ImageView ivMvcNextIcon;
    //播放图标
    @BindView(R.id.iv_mvc_play_icon)
    ImageView ivMvcPlayIcon;
    //切歌文本
    @BindView(R.id.tv_mvc_next)
    TextView tvMvcNext;
    //播放文本
    @BindView(R.id.tv_mvc_play)
    TextView tvMvcPlay;
    @BindView(R.id.cl_mvc_root)
    ConstraintLayout clMvcRoot;
    @BindView(R.id.bg_mvc_play)
    View bgMvcPlay;
    //缩小的举报按钮
    @BindView(R.id.tv_mvc_report_small)
    TextView tvMvcReportSmall;
    @BindView(R.id.group_audience_pannel)
    Group groupAudiencePannel;

    /**
     * Starts as AUDIENCE and is recomputed only by refreshRole; updateLayoutByRole reads it to
     * decide which panels are shown.
     */
    private EKtvRoomRole roomRole = EKtvRoomRole.AUDIENCE;
    //拖动前的伴奏音量进度
    private int lastSeekProgress;
    /**
     * Set through setMusicVideoView; the play/pause click path only checks it for null and refuses
     * to act while it is missing.
     */
    private MusicVideoView musicVideoView;
    //发生事件的回调
    private OnMvControlEventListener listener;

    /**
     * Every constructor ends in initView, so the views are bound whether this view is built from
     * XML or from code.
     */
    public MvControlView(Context context) {
        super(context);
        initView();
    }

    public MvControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MvControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化视图的不变属性
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.widgt_music_video_controller, this);
        // With this view as its root, View.inflate returns this view, so both arguments are the
        // control view itself; binding has to happen before refreshRole, because
        // updateLayoutByRole touches the bound views.
        ButterKnife.bind(rootView, this);
        //MV伴唱控制面板的布局
        refreshRole();
        //伴奏音量条
        sbMvcBgm.setMax(100);
        // SeekBar.setMin exists only from API 26; on older versions the minimum already defaults
        // to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbMvcBgm.setMin(0);
        }
        // The stored original-vocal flag and volume are applied only when a current music entry
        // with a non-empty music id exists; otherwise the accompaniment bar starts at 50 and the
        // origin label keeps its layout text.
        if (KtvMediaPlayerManager.getInstance().getKtvMusicInfo() != null &&
                KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic() != null && !NullCheckUtils.isNullOrEmpty(KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic().getMusicId())) {
            KtvMusicInfoBean curMusic = KtvMediaPlayerManager.getInstance().getKtvMusicInfo();
            //根据伴唱信息，更新原唱文本
            updateOriginalText(curMusic.getMusic().isOriginal());
            //根据伴唱信息，更新音量的进度
            sbMvcBgm.setProgress(curMusic.getMusic().getVolume());
        } else {
            sbMvcBgm.setProgress(50);
        }
        sbMvcBgm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, such as the one in adjustVolume, return here, so
                // the listener hears only about user drags from this path.
                if (!fromUser) {
                    return;
                }
                if (listener != null) {
                    listener.onVolumeChanged(progress);
                    listener.onUserInteraction();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //记录拖动前的进度
                lastSeekProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag that ends where it began sends nothing; for example, 50 to 70 calls
                // setVolume(50, 70, this), while 50 to 50 is skipped.
                if (seekBar.getProgress() != lastSeekProgress) {
                    MvPlaybackHelper.setVolume(lastSeekProgress, seekBar.getProgress(), MvControlView.this);
                }
            }
        });
        //人声音量条
        sbMvcVocal.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbMvcVocal.setMin(0);
        }
        sbMvcVocal.setProgress(50);
        // The change listener is attached only after this call, so the setProgress(50) above does
        // not reach RtcManager; the recording volume is therefore set to match here.
        RtcManager.getInstance().setRecordingVolume(50);
        sbMvcVocal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applied on every progress change, programmatic ones included, before the
                // user-only filter below.
                RtcManager.getInstance().setRecordingVolume(progress);
                if (!fromUser) {
                    return;
                }
                if (listener != null) {
                    listener.onUserInteraction();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sbMvc.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the user from dragging the progress bar; only
                // setDuration moves it.
                return true;
            }
        });
    }

    /**
     * 根据用户角色调整视图显示
     */
    private void updateLayoutByRole() {
        // SINGER turns on both flags, MANAGER only the audience panel, and AUDIENCE (the
        // fallthrough for any other role) neither.
        boolean shouldShowVolumeButton = false,
                shouldShowAudiencePanel = false;
        switch (roomRole) {
            case SINGER:
                shouldShowVolumeButton = true;
                shouldShowAudiencePanel = true;
                break;
            case MANAGER:
                shouldShowAudiencePanel = true;
                break;
        }
        // Constraints are rewritten only when some panel is shown; for AUDIENCE the current
        // constraints are left as they are and only the visibilities below change.
        if (shouldShowVolumeButton || shouldShowAudiencePanel) {
            ConstraintSet constraintSet = new ConstraintSet();
            //更新约束
            constraintSet.clone(clMvcRoot);
            // For a singer the report button loses its start anchor and takes 0.253521 of the
            // width; for a manager it is anchored to the start of bgMvcPlay and takes 0.36619717.
            if (shouldShowVolumeButton) {
                constraintSet.clear(tvMvcReport.getId(), ConstraintSet.START);
                constraintSet.constrainPercentWidth(tvMvcReport.getId(), 0.253521F);
            } else {
                constraintSet.connect(tvMvcReport.getId(), ConstraintSet.START, bgMvcPlay.getId(), ConstraintSet.START);
                constraintSet.constrainPercentWidth(tvMvcReport.getId(), 0.36619717F);
            }
            //应用约束
            constraintSet.applyTo(clMvcRoot);
        }
        groupVolume.setVisibility(shouldShowVolumeButton ? VISIBLE : GONE);
        groupAudiencePannel.setVisibility(shouldShowAudiencePanel ? VISIBLE : GONE);
        // The small report button appears exactly when the audience panel is hidden, which is the
        // AUDIENCE case.
        tvMvcReportSmall.setVisibility(shouldShowAudiencePanel ? GONE : VISIBLE);
    }

    /**
     * 调节音量
     *
     * @param volume 音量
     */
    public void adjustVolume(int volume) {
        // Without a listener the bar is not moved either; with one, setProgress is filtered out by
        // the fromUser check, so onVolumeChanged fires once, from the next line.
        if (listener == null) {
            Logger.wtf("MusicVideoView", "adjustVolumeFailed:'onMvControlEventListener is null'");
            return;
        }
        sbMvcBgm.setProgress(volume);
        listener.onVolumeChanged(volume);
    }

    /**
     * 根据伴唱信息切换原唱文本
     *
     * @param isOriginal 是否原唱
     */
    public void updateOriginalText(boolean isOriginal) {
        // The label shows 开 when the original vocal is on and 关 when it is off, and turns the
        // colorMvOrigin color only when it is on.
        tvMvcOrigin.setText(String.format("原唱：%s", isOriginal ? "开" : "关"));
        tvMvcOrigin.setTextColor(ContextCompat.getColor(getContext(), isOriginal ? R.color.colorMvOrigin : R.color.white));
    }

    /**
     * Notifies the listener first and then shows the play icon; with no listener, both steps are
     * skipped.
     */
    public void onPause() {
        if (listener == null) {
            Logger.wtf("MusicVideoView", "onPause:'onMvControlEventListener' is null");
            return;
        }
        listener.onPause();
        switchPlayBtnStatus(EMediaPlayerStatus.PAUSE);
    }

    /**
     * Mirrors onPause: it notifies the listener and then shows the pause icon.
     */
    public void onResume() {
        if (listener == null) {
            Logger.wtf("MusicVideoView", "onPause:'onMvControlEventListener' is null");
            return;
        }
        listener.onResume();
        switchPlayBtnStatus(EMediaPlayerStatus.PLAYING);
    }

    /**
     * 设置时长
     *
     * @param position 播放位置
     * @param duration 播放时长，必须大于0
     */
    public void setDuration(int position, int duration) {
        // A zero or negative duration is logged and ignored, leaving the bar and the time text
        // unchanged.
        if (duration <= 0) {
            Logger.wtf("MusicVideoView", "setDuration:'duration' is must bigger then zero.duration = " + duration);
            return;
        }
        sbMvc.setMax(duration);
        //播放位置校正
        if (position < 0) {
            position = 0;
        } else if (position > duration) {
            position = duration;
        }
        //播放进度
        String playProgressText = TimeFormatUtil.formatHourMinuteSecond(position / 1000);
        //时长总数
        String durationText = TimeFormatUtil.formatHourMinuteSecond(duration / 1000);
        // position may have been reassigned above, so it is not effectively final; this copy is
        // what the Runnable captures.
        int curProgress = position;
        //带显示总时长的播放时间
        String playTimeText = String.format("%s/%s", playProgressText, durationText);
        // Only the progress and the text are posted to the UI thread; setMax above runs on the
        // calling thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sbMvc.setProgress(curProgress);
                tvMvcTime.setText(playTimeText);
            }
        });
    }

    /**
     * 更新用户在当前房间的角色，并更新控制视图
     */
    public void refreshRole() {
        KtvMusicInfoBean currentKtvMusic = KtvManager.getInstance().getCurrentMusic();
        boolean isSinger = false;
        // The user counts as the singer when their id matches the id of the user attached to
        // KtvManager's current song; with no song or no song user, they do not.
        if (currentKtvMusic != null && currentKtvMusic.getUser() != null) {
            isSinger = CompareUtils.stringsEqual(UserInfoManager.getInstance().getUserId(), currentKtvMusic.getUser().getUserId());
        }
        // Any room role that is not ordinary maps to MANAGER.
        ERoomRole userRoleInRoom = RoomManager.getInstance().getRoomRole().isOrdinaryRole() ? ERoomRole.ORDINARY : ERoomRole.MANAGER;
        // Being the singer takes precedence over being a manager.
        if (isSinger) {
            roomRole = EKtvRoomRole.SINGER;
        } else {
            switch (userRoleInRoom) {
                case MANAGER:
                    roomRole = EKtvRoomRole.MANAGER;
                    break;
                case ORDINARY:
                default:
                    roomRole = EKtvRoomRole.AUDIENCE;
            }
        }
        updateLayoutByRole();
    }

    /**
     * 切换播放按钮的状态
     *
     * @param eMediaPlayerStatus 播放器的状态
     */
    public void switchPlayBtnStatus(EMediaPlayerStatus eMediaPlayerStatus) {
        // PLAYING shows the pause icon and the 暂停 label, since a tap would pause; PAUSE shows the
        // play controls; any other status is logged and the button is left as it was.
        switch (eMediaPlayerStatus) {
            case PLAYING:
                ivMvcPlayIcon.setImageResource(R.mipmap.ic_mvc_pause);
                tvMvcPlay.setText("暂停");
                break;
            case PAUSE:
                ivMvcPlayIcon.setImageResource(R.mipmap.ic_mvc_play);
                tvMvcPlay.setText("播放");
                break;
            default:
                Logger.wtf("MusicVideoView", "switchPlayBtnStatus:'status' is unexpected.");
                break;
        }
    }

    /**
     * The binding class wires these ids to this method through debounced click listeners;
     * bg_mvc_next has no field and is bound only for clicks.
     */
    @OnClick({R.id.iv_mvc_next_icon, R.id.tv_mvc_next, R.id.iv_mvc_play_icon, R.id.tv_mvc_play,
            R.id.tv_mvc_origin, R.id.tv_mvc_report, R.id.tv_mvc_report_small, R.id.bg_mvc_play, R.id.cl_mvc_root, R.id.bg_mvc_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mvc_next_icon:
            case R.id.tv_mvc_next:
            case R.id.bg_mvc_next:
                MvPlaybackHelper.switchSong();
                break;
            case R.id.bg_mvc_play:
            case R.id.iv_mvc_play_icon:
            case R.id.tv_mvc_play:
                // A play tap does nothing until setMusicVideoView has supplied a view.
                if (musicVideoView == null) {
                    Logger.wtf("MusicVideoView", "onClick:'musicVideoView' is null");
                    return;
                }
                // The action is chosen from KtvMediaPlayerManager's status, not from the button
                // label: PLAYING calls pauseMv, PAUSE calls resumeMv, and any other status is only
                // logged.
                EMediaPlayerStatus mediaPlayerStatus = KtvMediaPlayerManager.getInstance().getStatus();
                switch (mediaPlayerStatus) {
                    case PLAYING:
                        MvPlaybackHelper.pauseMv(MvControlView.this);
                        break;
                    case PAUSE:
                        MvPlaybackHelper.resumeMv(MvControlView.this);
                        break;
                    default:
                        Logger.wtf("MusicVideoView", "onClick:'status' is unexpected.");
                }
                break;
            case R.id.tv_mvc_origin:
                //切换伴奏和原唱
                if (KtvMediaPlayerManager.getInstance().getKtvMusicInfo() != null && KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic() != null) {
                    // Requests the opposite of the current music's isOriginal flag; the label
                    // itself is not changed here.
                    MvPlaybackHelper.setOriginalVocal(!KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic().isOriginal());
                }
                break;
            case R.id.tv_mvc_report:
            case R.id.tv_mvc_report_small:
                if (listener == null) {
                    Logger.wtf("MusicVideoView", "onClick:'onMvControlEventListener is null");
                    return;
                }
                listener.onReport();
                break;
            case R.id.cl_mvc_root:
                // A tap on the root background hides the whole control view.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch that passes through this layout counts as user interaction; the default
        // interception result is still returned, so the children receive the event.
        if (listener != null) {
            listener.onUserInteraction();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 传递依赖的音视频控件
     *
     * @param musicVideoView 音视频控件
     */
    public void setMusicVideoView(MusicVideoView musicVideoView) {
        this.musicVideoView = musicVideoView;
    }

    /**
     * Callbacks the host supplies; this view calls them from click, touch and slider handlers.
     */
    public interface OnMvControlEventListener {

        /**
         * 取消
         */
        void onCancel();

        /**
         * 报告
         */
        void onReport();

        /**
         * 暂停播放
         */
        void onPause();

        /**
         * 开始播放
         */
        void onResume();

        /**
         * 调整音量
         */
        void onVolumeChanged(int volume);

        /**
         * 用户通过控制面板进行了交互
         */
        void onUserInteraction();
    }

    /**
     * 设置MV控制交互的回调
     *
     * @param listener 回调
     */
    public void setOnMvControlEventListener(OnMvControlEventListener listener) {
        // Only one listener is kept, and a new one replaces the old; passing null returns the
        // listener-dependent methods to log-and-return mode.
        this.listener = listener;
    }
}
