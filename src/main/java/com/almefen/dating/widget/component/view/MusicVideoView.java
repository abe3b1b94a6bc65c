/*
 * Shows the room's karaoke video in a rounded TextureView and lays loading, paused, idle and
 * next-song screens over it, all driven by the shared KtvMediaPlayerManager singleton. The
 * constructors inflate and bind the layout, read the corner radius, and then register a control
 * listener, a player callback and a one-second progress timer. Status changes from the callback
 * switch the overlays and start or stop the timer. The timer pushes progress into the
 * MvControlView, raises the next-song banner near a song's end and hides the controls three
 * seconds after the last touch. The surface built from the texture is handed to the manager and
 * released on detach.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.KtvMusicInfoBean;
import com.almefen.dating.enumeration.EMediaPlayerStatus;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.util.RoundOutlineProvider;
import com.almefen.dating.util.gift.KtvMediaPlayerManager;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.Toaster;
import com.quararen.ut.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：MV播放器
 */
public class MusicVideoView extends ConstraintLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "MusicVideoView";
    /**
     * Given to mcvMv in initPlayer. The timer also calls its onCancel directly to show the
     * next-song banner. It stays null if player setup fails.
     */
    private MvControlView.OnMvControlEventListener onMvControlEventListener;
    //////////////// 计时器 ////////////////
    private TimerTask timerTask;
    /**
     * Timer and timerTask are created and cleared together, and isTimerRunning checks both.
     * stopTimer nulls them so that a later start builds a fresh Timer, because a cancelled Timer
     * cannot schedule again.
     */
    private Timer timer;
    /**
     * 圆角半径
     */
    private float cornerRadius;
    /**
     * Wraps the SurfaceTexture passed to onSurfaceTextureAvailable. This view owns it and releases
     * it in onDetachedFromWindow.
     */
    private Surface surface;
    /**
     * The last time when the user interacted with 'MvControlView'.
     */
    private long lastTouchTime = 0;

    /**
     * These fields are filled by MusicVideoView_ViewBinding during ButterKnife.bind in initViews
     * and set back to null by its unbind.
     */
    @BindView(R.id.texture_mv)
    TextureView textureMv;
    @BindView(R.id.tv_mv_origin)
    TextView tvMvOrigin;
    @BindView(R.id.mcv_mv)
    MvControlView mcvMv;
    @BindView(R.id.bg_mv_next_message)
    View bgMvNextMessage;
    @BindView(R.id.iv_mv_next_avatar)
    ImageView ivMvNextAvatar;
    @BindView(R.id.tv_mv_next_message_title)
    TextView tvMvNextMessageTitle;
    @BindView(R.id.tv_mv_next_message_subtitle)
    TextView tvMvNextMessageSubtitle;
    @BindView(R.id.group_no_one_singing)
    Group groupNoOneSinging;
    @BindView(R.id.group_mv_next)
    Group groupMvNext;
    @BindView(R.id.tv_mv_pause)
    TextView tvMvPause;
    @BindView(R.id.group_mv_loading)
    Group groupMvLoading;
    @BindView(R.id.iv_mv_loading)
    ImageView ivMvLoading;

    /**
     * The order matters: the views must be bound before initPlayer touches them, and
     * initAttributes must run before initPlayer builds the outline from cornerRadius.
     */
    public MusicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAttributes(attrs);
        initPlayer();
    }

    public MusicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAttributes(attrs);
        initPlayer();
    }

    /**
     * With no attributes, cornerRadius keeps the dp_10 default set in initViews.
     */
    public MusicVideoView(Context context) {
        super(context);
        initViews();
        initPlayer();
    }

    /**
     * Inflate.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout's children here and returns this view,
        // so both arguments to bind are the same object.
        View view = inflater.inflate(R.layout.widgt_music_video, this);
        ButterKnife.bind(view, this);

        // Default radius; initAttributes may overwrite it.
        cornerRadius = getContext().getResources().getDimension(R.dimen.dp_10);
    }

    /**
     * 获取矩形
     *
     * @return the rect f
     */
    private RectF getRectF() {
        // getDrawingRect adds the scroll offsets, so the rect covers the area currently shown.
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    /**
     * 初始化属性
     *
     * @param attrs the attrs
     */
    private void initAttributes(AttributeSet attrs) {
        //通过 obtainStyledAttributes 获取TypeArray
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.ImMsgLayout);
        if (typedArray == null) return;
        // getIndexCount counts only the attributes that were given a value, so an attribute left
        // out keeps the default radius.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    cornerRadius = typedArray.getDimension(
                            0,
                            getContext().getResources().getDimension(R.dimen.dp_10)
                    );
                    break;
            }
        }
        // After recycle the array goes back to a shared pool and must not be read again.
        typedArray.recycle();//TypeArray用完需要recycle
    }

    /**
     * 开始进度计时器
     */
    private void startProgressTimer() {
        // While a timer exists this does nothing, so the PREPARING callback can call it again and
        // again without stacking timers.
        if (!isTimerRunning()) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 以PREPARING不更新进度
                    switch (KtvMediaPlayerManager.getInstance().getStatus()) {
                        // PAUSE skips the progress update but still reaches the auto-hide check
                        // below.
                        case PAUSE:
                            break;
                        case PLAYING: {
                            if (mcvMv == null) {
                                Logger.wtf(TAG, "run:'mcvMv' is null");
                                break;
                            }

                            // 更新进度
                            int[] progressAndDuration = KtvMediaPlayerManager.getInstance().getProgressAndDuration();
                            int progress, duration;
                            // A negative progress or duration ends this tick, with no progress
                            // update and no auto-hide.
                            if ((progress = progressAndDuration[0]) < 0 || (duration = progressAndDuration[1]) < 0) {
                                Logger.wtf(TAG, "run:获取到的播放进度和总时长不合法");
                                return;
                            }
                            mcvMv.setDuration(progress, duration);


                            // Remaining playback time in milliseconds.
                            int difference = duration - progress;

                            // 如果剩余时间小于5500ms, 则尝试更新下一首
                            if (difference < 5500) {

                                // Only a remainder from 4500 up to below 5500 ms shows the banner,
                                // a window as wide as the 1000 ms period. Example: duration 200000
                                // and progress 195000 leave 5000, so onCancel runs; at progress
                                // 196000 the 4000 left breaks out.
                                if (difference < 4500) {
                                    break;
                                }

                                if (onMvControlEventListener == null) {
                                    Logger.wtf(TAG, "run:'onMvControlEventListener' is null");
                                    break;
                                }

                                // This runs on the Timer's own thread, which is why onCancel posts
                                // its view work to the UI thread.
                                onMvControlEventListener.onCancel();
                            }
                        }
                        break;
                        case FREE:
                        case PREPARING:
                        // FREE, PREPARING and any other status end the tick before the auto-hide
                        // check.
                        default:
                            return;
                    }

                    // 最后一次交互到现在已经过去3000ms, 则隐藏'McvView'.
                    if (lastTouchTime > 0 && (ServerTimeSync.getServerTime() - lastTouchTime) >= 3000) {
                        // A lastTouchTime of 0 means no hide is pending. A touch at server time
                        // 10000 hides the controls on the first tick at or after 13000. It then
                        // resets to 0, so the hide happens once per interaction.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mcvMv.setVisibility(View.GONE);
                                // 清0, 在点击上面后重新计时
                                lastTouchTime = 0;
                            }
                        });
                    }
                }
            };
            // The first tick runs at once, then one every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 注册监听
     */
    private void initPlayer() {
        // 设置播放器监听器并检查是否初始化成功
        if (!KtvMediaPlayerManager.getInstance().setupListeners()) {
            // On failure nothing below is set up: no outline, listeners, callback or timer.
            Toaster.showShortToast("播放器初始化失败");
            Logger.wtf(TAG, "initView:KtvMediaPlayerManager初始化失败");
            return;
        }

        // 设置轮廓
        setOutlineProvider(new RoundOutlineProvider(cornerRadius));
        // 设置是否裁剪轮廓
        setClipToOutline(true);

        // 注册生命周期监听器
        textureMv.setSurfaceTextureListener(this);
        // 将此对象'this'与'mcvMv'绑定
        mcvMv.setMusicVideoView(this);
        // 设置事件监听
        onMvControlEventListener = new MvControlView.OnMvControlEventListener() {
            // Slider changes go straight to the manager, and the manager's onVolumeChanged
            // callback further down moves the slider back.
            @Override
            public void onVolumeChanged(int value) {
                // 设置音量
                KtvMediaPlayerManager.getInstance().setBgmVolume(value);
            }

            @Override
            public void onResume() {
                KtvMediaPlayerManager.getInstance().onResume();
            }

            @Override
            public void onPause() {
                KtvMediaPlayerManager.getInstance().onPause();
            }

            @Override
            public void onCancel() {
                // The timer thread also calls this, so all view work is posted to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 获取下一首MV
                        KtvMusicInfoBean ktvMusicInfoBean = KtvManager.getInstance().getNextMusic();
                        // With no next song, or one missing music or user data, the banner is left
                        // as it is.
                        if (ktvMusicInfoBean == null) return;

                        // 检查是否合法
                        if (ktvMusicInfoBean.getMusic() == null
                                || ktvMusicInfoBean.getUser() == null) {
                            return;
                        }

                        // The banner stays until onPrepareStart hides and clears it.
                        groupMvNext.setVisibility(View.VISIBLE);

                        GlideUtils.loadCircleWithCache(getContext(), ktvMusicInfoBean.getUser().getAvatar(), ivMvNextAvatar, true);
                        tvMvNextMessageTitle.setText("即将播放：" + ktvMusicInfoBean.getMusic().getTitle());
                        tvMvNextMessageSubtitle.setText(ktvMusicInfoBean.getUser().getNick() + " 请准备");
                    }
                });
            }

            @Override
            public void onReport() {
                String musicId = KtvMediaPlayerManager.getInstance().getMusicId();
                // No report screen opens when no music id is known.
                if (NullCheckUtils.isNullOrEmpty(musicId)) return;
                Jumper.openReportActivity(getContext(),
                        EReportCategory.REPORT_MV,
                        musicId
                );
            }

            @Override
            public void onUserInteraction() {
                // Restarts the auto-hide countdown checked by the timer.
                lastTouchTime = ServerTimeSync.getServerTime();
            }
        };
        mcvMv.setOnMvControlEventListener(onMvControlEventListener);

        // 设置播放器回调
        KtvMediaPlayerManager.getInstance().setCallback(new KtvMediaPlayerManager.KtvPlayerCallback() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                if (textureMv == null) return;
                // View默认会铺满整个屏幕，要进行等比缩放

                // 先隐藏画面
                textureMv.setAlpha(0.0f);
                Logger.logMsg(TAG, "onVideoSizeChanged:width = " + width + " height = " + height);
                // TextureView stretches video to its own size. The pre-steps undo that, placing
                // the video at its native size in the centre. postScale then scales it evenly
                // about the centre by the smaller of the view/video ratios, so the whole frame
                // fits. Example: view 1000x500, video 1920x1080 gives ratios 1.92 and 2.16, which
                // invert to about 0.521 and 0.463. The smaller one wins, giving about 889x500 with
                // bars at the sides.
                Matrix matrix = new Matrix();
                int viewWidth = textureMv.getWidth(), viewHeight = textureMv.getHeight();
                // 把视频显示到中心点
                matrix.preTranslate((viewWidth - width) / 2f, (viewHeight - height) / 2f);
                float videoWidth = width, videoHeight = height;
                float widthRatio = videoWidth / viewWidth;
                float heightRatio = videoHeight / viewHeight;
                matrix.preScale(widthRatio, heightRatio);
                widthRatio = 1f / widthRatio;
                heightRatio = 1f / heightRatio;
                // 以最小的比例为准
                if ((widthRatio >= heightRatio)) {
                    // 宽必须填充
                    widthRatio = heightRatio;
                    // 缩放
                    matrix.postScale(widthRatio, widthRatio, viewWidth / 2f, viewHeight / 2f);
                } else {
                    // 高必须填充
                    heightRatio = widthRatio;
                    // 缩放
                    matrix.postScale(heightRatio, heightRatio, viewWidth / 2f, viewHeight / 2f);
                }

                textureMv.setTransform(matrix);
                // postInvalidate asks for a redraw and can be called from any thread.
                textureMv.postInvalidate();
            }

            @Override
            public void onSurfaceSet(int duration, int pcr) {
                mcvMv.setDuration(duration, pcr);
            }

            @Override
            public void onPlay() {
                if (mcvMv == null) {
                    Logger.wtf(TAG, "onMusicChanged:'mcvMv' is null");
                    return;
                }
                // Runs when a song starts; resetControls makes the same refresh on demand.
                mcvMv.refreshRole();
            }

            @Override
            public void onVolumeChanged(int value) {
                // Shows the manager's volume in the control view's slider.
                mcvMv.sbMvcBgm.setProgress(value);
            }

            @Override
            public void onStatusChanged(EMediaPlayerStatus status) {
                // PREPARING starts the timer (a no-op if it is already running) and starts the
                // loading animation. The drawable must be set before it is cast to
                // AnimationDrawable.
                switch (status) {
                    case PREPARING:
                        tvMvPause.setVisibility(View.GONE);
                        startProgressTimer();
                        groupMvLoading.setVisibility(View.VISIBLE);
                        ivMvLoading.setImageResource(R.drawable.anim_loading);
                        ((AnimationDrawable) ivMvLoading.getDrawable()).start();
                        break;
                    case PAUSE:
                        tvMvPause.setVisibility(View.VISIBLE);
                        groupNoOneSinging.setVisibility(View.GONE);
                        // 切换'MvcView'中的暂停按钮状态为对应的状态
                        mcvMv.switchPlayBtnStatus(status);
                        groupMvLoading.setVisibility(View.GONE);
                        break;
                    case PLAYING:
                        tvMvPause.setVisibility(View.GONE);
                        groupNoOneSinging.setVisibility(View.GONE);
                        // 切换'MvcView'中的暂停按钮状态为对应的状态
                        mcvMv.switchPlayBtnStatus(status);
                        groupMvLoading.setVisibility(View.GONE);
                        break;
                    // FREE shows the idle screen and stops the timer; the next PREPARING starts it
                    // again.
                    case FREE:
                        showNoOneSinging();
                        stopTimer();
                        groupMvLoading.setVisibility(View.GONE);
                        break;

                    // Any other status shows the idle screen but leaves the timer and the loading
                    // group as they are.
                    default:
                        showNoOneSinging();
                        break;
                }
            }

            @Override
            public void onProgressLoaded(int progress, int duration) {
                mcvMv.setDuration(progress, duration);
            }

            @Override
            public void onPrepareStart() {
                // Clears the previous next-song banner as soon as a new song starts preparing.
                ivMvNextAvatar.setImageResource(0);
                tvMvNextMessageTitle.setText("");
                tvMvNextMessageSubtitle.setText("");

                groupMvNext.setVisibility(View.GONE);
            }

            @Override
            public void onOriginalChanged(boolean isOriginal) {
                tvMvOrigin.setVisibility(isOriginal ? View.VISIBLE : View.GONE);
                // 更新McvView中的原唱控制文字
                mcvMv.updateOriginalText(isOriginal);
            }
        });

        // After 1500 ms, asks RoomManager to refresh the KTV state. By then the callback above has
        // already been registered.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                RoomManager.getInstance().refreshKtvState();
            }
        }, 1500);

        mcvMv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the control view still handle the touch. Only a finger lift
                // restarts the hide countdown.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastTouchTime = ServerTimeSync.getServerTime();
                }
                return false;
            }
        });

        // 开启进度计时器
        startProgressTimer();

        // 更新原唱文字
        if (KtvMediaPlayerManager.getInstance().getKtvMusicInfo() == null
                || KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic() == null
                || NullCheckUtils.isNullOrEmpty(KtvMediaPlayerManager.getInstance().getKtvMusicInfo().getMusic().getMusicId())) {

        } else {
            // The original-vocal label is set here only when the current song has a non-empty
            // music id; otherwise it keeps its layout visibility.
            KtvMusicInfoBean ktvMusicInfoBean = KtvMediaPlayerManager.getInstance().getKtvMusicInfo();
            // 更新原唱文字
            tvMvOrigin.setVisibility(ktvMusicInfoBean.getMusic().isOriginal() ? View.VISIBLE : View.GONE);
        }
    }

    //////////////// 计时器 ////////////////
    private boolean isTimerRunning() {
        return timerTask != null && timer != null;
    }

    private void stopTimer() {
        // Both are cancelled and nulled, so isTimerRunning reports false and startProgressTimer
        // can build new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    // 显示无人演唱画面
    private void showNoOneSinging() {
        // Hides every playback overlay, the controls and the video (alpha 0), leaving only the
        // idle group visible.
        tvMvOrigin.setVisibility(View.GONE);
        groupMvNext.setVisibility(View.GONE);
        tvMvPause.setVisibility(View.GONE);
        groupNoOneSinging.setVisibility(View.VISIBLE);
        mcvMv.setVisibility(View.GONE);
        textureMv.setAlpha(0.0f);
    }

    /**
     * Lets other code refresh the controls the same way onPlay does.
     */
    public void resetControls() {
        mcvMv.refreshRole();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清除监听器和播放器
        KtvMediaPlayerManager.getInstance().clearCallbackAndSurface();
        stopTimer();
        // 释放surface
        if (surface != null) {
            surface.release();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 设置为圆角图片
        Path path = new Path();
        RectF rectF = getRectF();
        // Eight values give x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, all set to cornerRadius.
        float[] rids = {
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
        };
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        // The canvas clip adds rounded corners to what this view draws, alongside the outline clip
        // set in initPlayer.
        canvas.clipPath(path, Region.Op.INTERSECT);

        super.onDraw(canvas);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new Surface is made each time a texture becomes available, and the manager renders
        // into it.
        this.surface = new Surface(surface);
        // 将Surface设置给'mediaPlayer'
        KtvMediaPlayerManager.getInstance().setSurface(this.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.logMsg(TAG, "onSurfaceTextureSizeChanged:"
                + "width = " + width + " height = " + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // 延迟显示surface, 播放到了才展示
        if (textureMv != null && textureMv.getAlpha() != 1.0f) {
            textureMv.setAlpha(1.0f);
        }
    }

    @OnClick({
            R.id.texture_mv, R.id.iv_mv_loading,
            R.id.tv_mv_pause, R.id.tv_mv_choose_song,
            R.id.iv_mv_bg, R.id.iv_mv_bg_loading, R.id.iv_mv_loading_tip,
    })
    public void onViewClicked(View view) {
        // Choose-song opens the music list. The other listed ids show the controls and start the
        // three-second hide countdown.
        switch (view.getId()) {
            case R.id.tv_mv_choose_song: {
                RoomManager.getInstance().showMusicList();
            }
            break;
            case R.id.texture_mv:
            case R.id.iv_mv_loading:
            case R.id.tv_mv_pause:
            case R.id.iv_mv_bg_loading:
            case R.id.iv_mv_loading_tip: {
                mcvMv.setVisibility(View.VISIBLE);
                // update event
                lastTouchTime = ServerTimeSync.getServerTime();
            }
            break;
        }
    }
}
