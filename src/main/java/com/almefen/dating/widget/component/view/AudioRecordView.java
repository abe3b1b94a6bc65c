/*
 * Drives a record-then-review voice widget: one main button cycles through free, recording,
 * finished, playing and paused states, and retry and finish buttons appear once a recording or an
 * existing clip is available. onViewClicked switches on the current state; updateState restyles
 * the views and only then stores the new state, so its cases can still compare against the
 * previous one. Recording goes through a VoiceRecorderWrapper whose callback fills recordFile,
 * playback goes through AudioPlayerManager, and a one-second Timer counts playback seconds into
 * the time label. The host supplies a RecordEventListener for permission, results and closing.
 * Detaching releases the timer, player and recorder, and the timer pieces are rebuilt on the next
 * attach.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.ERecordViewState;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.AudioPlayerManager;
import com.almefen.dating.util.helper.VoiceRecorderWrapper;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordView extends ConstraintLayout {

    /**
     * 录音关键事件监听器接口
     */
    public interface RecordEventListener {
        //录音完毕
        void onRecordFinished(String audioUrl, int duration);

        //请求录音权限
        void requestPermission(Callback<Boolean> callback);

        //关闭视图
        void onFinish();
    }

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.iv_record_btn)
    ImageView ivRecordBtn;

    @BindView(R.id.iv_record_retry)
    ImageView ivRecordRetry;

    @BindView(R.id.iv_record_finish)
    ImageView ivRecordFinish;

    @BindView(R.id.tv_record_retry_title)
    TextView tvRecordRetryTitle;

    @BindView(R.id.tv_record_btn_title)
    TextView tvRecordBtnTitle;

    @BindView(R.id.tv_record_finish_title)
    TextView tvRecordFinishTitle;

    @BindView(R.id.group_record)
    Group groupRecord;


    /**
     * Label for the finish button, read from XML or set later; it may be null, which the label
     * shows as empty text.
     */
    @Nullable
    private String finishText = "";

    //录音事件监听器
    private RecordEventListener recordEventListener;

    //录音器
    private VoiceRecorderWrapper audioRecorder = null;

    //音频播放器
    private AudioPlayerManager audioPlayer = null;

    //录音最终文件
    private File recordFile;

    //是否使用沿用语音
    private boolean useExistingFile = false;

    /**
     * Set only by setExistingRecord; a non-empty path with no recordFile makes the finish button
     * close without reporting a file.
     */
    private String existingPath = null;

    /**
     * Seconds of the existing clip, shown in the time label in the finished state; -1 until set.
     */
    private int existingDuration = -1;

    //定时器
    private Timer timer;

    /**
     * Paired with timer and scheduled at most once per timer, which timerStarted tracks.
     */
    private TimerTask timerTask;

    /**
     * Starts free; only updateState writes it, and onViewClicked dispatches on it.
     */
    private ERecordViewState state = ERecordViewState.RECORD_STATE_FREE;

    //是否已经开始播放
    private boolean playing = false;

    //当前已经过的秒数（播放时长）
    private int tempSeconds = 0;

    //是否已经被暂停
    private boolean paused = false;

    //标志定时器的启动状态
    private boolean timerStarted = false;

    //最小录音时长
    private int minLength = 0;

    public AudioRecordView(Context context) {
        super(context);
        init(null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        // The player and recorder are kept across detach and attach, while the timer and its task
        // are always replaced.
        if (audioPlayer == null) {
            audioPlayer = AudioPlayerManager.getInstance();
        }
        if (audioRecorder == null) {
            audioRecorder = new VoiceRecorderWrapper(cn.qssq666.voiceutil.a.d_2.MP3);
        }
        // recordFile stays null until this callback stores the encoder's result, and until then
        // playback and the finish button report a file error.
        this.audioRecorder.setRecordCallback(() -> recordFile = audioRecorder.getEncoder().e());
        // A TimerTask can be scheduled only once and a cancelled Timer cannot be reused. Both are
        // created only here, from init and again on attach after a detach.
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so the label update is posted to the view's UI
                // thread.
                tvRecordTime.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks while paused or finished are skipped, so the count resumes where
                        // it stopped after a pause; after three ticks the label has shown 0, 1 and
                        // 2 and tempSeconds is 3.
                        if (playing) {
                            String time = TimeFormatUtil.formatHourMinuteSecond(tempSeconds);
                            tvRecordTime.setText(time);
                            tempSeconds++;
                        }
                    }
                });
            }
        };
    }

    /**
     * 切换播放状态
     */
    private void togglePauseOrFinish() {
        // When the player reports it is not playing, the view goes to finished with paused
        // cleared, so the next click starts playback from the beginning instead of resuming.
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            // paused tells startPlayback to resume rather than load the URL again.
            paused = true;
            playing = false;
            updateState(ERecordViewState.RECORD_STATE_PAUSE);
        } else {
            updateState(ERecordViewState.RECORD_STATE_FINISH);
            paused = false;
            playing = false;
        }
    }

    /**
     * 初始化组件
     */
    private void init(@Nullable AttributeSet attrs) {
        // Views must be bound before updateState or the timer task reach them.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_aduio_record, this));

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.AudioRecordView);
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = ta.getIndex(i);
                //第一个自定义属性：完成文字
                if (attr == 0) {
                    // getString may return null, which finishText allows.
                    finishText = ta.getString(attr);
                } else {
                    Logger.wtf("AudioBubbleView->init", "'itemId' is unexpected.");
                }
            }
            ta.recycle();
        }

        initComponents();
    }


    /**
     * 开始播放录音
     */
    private void startPlayback() {
        String playUrl;
        // An existing clip takes precedence over a new recording while useExistingFile is set.
        if (useExistingFile) {
            // A path containing "storage" is played as it is; any other path is resolved to a CDN
            // URL first.
            if (!existingPath.contains("storage")) {
                playUrl = CdnUrlUtil.resolveCdnUrl(existingPath);
            } else {
                playUrl = existingPath;
            }
        } else {
            if (null != recordFile && recordFile.exists()) {
                playUrl = recordFile.getAbsolutePath();
            } else {
                // A missing recording sends the view back to free so the user records again.
                Toaster.showShortToast("文件出错，请重新录制");
                updateState(ERecordViewState.RECORD_STATE_FREE);
                return;
            }
        }

        // After a pause the player resumes at its position and playUrl is skipped, so the chosen
        // URL is not used in that case.
        if (paused) {
            paused = false;
            audioPlayer.resume();
        } else {
            audioPlayer.playUrl(playUrl);
        }
        // updateState runs while the state is still finished or paused; it resets tempSeconds only
        // when coming from finished, so a resume keeps counting from the pause.
        updateState(ERecordViewState.RECORD_STATE_PLAYING);
        playing = true;
        // The listener is set on every start, and on completion it clears both flags so the next
        // click plays from the beginning.
        audioPlayer.setCompletionListener(mp -> {
            paused = false;
            playing = false;
            updateState(ERecordViewState.RECORD_STATE_FINISH);
        });
    }

    /**
     * 切换录音视图状态
     */
    private void updateState(ERecordViewState s) {
        // Each state sets the button icon and title and the visibility of the retry/finish group
        // and the time label; state is written last, so cases can read the previous state.
        switch (s) {
            case RECORD_STATE_FREE:
                tvRecordBtnTitle.setText("点击开始录音");
                ivRecordBtn.setImageResource(R.mipmap.ic_record_record);
                groupRecord.setVisibility(GONE);
                tvRecordTime.setVisibility(GONE);
                break;
            case RECORD_STATE_RECORDING:
                tvRecordBtnTitle.setText("点击完成录音");
                ivRecordBtn.setImageResource(R.mipmap.ic_record_stop);
                groupRecord.setVisibility(GONE);
                tvRecordTime.setVisibility(VISIBLE);

                // Recording starts the label at zero, and the recorder's progress callback updates
                // it from there.
                String time = TimeFormatUtil.formatHourMinuteSecond(0);
                tvRecordTime.setText(time);
                break;
            case RECORD_STATE_FINISH:
                tvRecordBtnTitle.setText("播放");
                ivRecordBtn.setImageResource(R.mipmap.ic_record_play);
                groupRecord.setVisibility(VISIBLE);
                tvRecordFinishTitle.setText(finishText);
                // Only an existing clip shows its stored duration; a new recording keeps whatever
                // the label showed when recording stopped.
                if (useExistingFile) {
                    //如果是使用沿用音频，就显示音频的长度
                    tvRecordTime.setVisibility(VISIBLE);
                    tvRecordTime.setText(TimeFormatUtil.formatHourMinuteSecond(existingDuration));
                }
                break;
            case RECORD_STATE_PLAYING:
                tvRecordBtnTitle.setText("");
                ivRecordBtn.setImageResource(R.mipmap.ic_record_stop);
                groupRecord.setVisibility(VISIBLE);
                // timerStarted keeps the task from being scheduled again on later plays; it starts
                // at once and repeats every 1000 ms for the life of the timer.
                if (!timerStarted) {
                    timerStarted = true;
                    timer.schedule(timerTask, 0, 1000);
                }
                tvRecordTime.setVisibility(VISIBLE);
                // Coming from finished restarts the count at 0; coming from paused keeps it.
                if (ERecordViewState.RECORD_STATE_FINISH.equals(state)) {
                    tempSeconds = 0;
                }
                break;
            case RECORD_STATE_PAUSE:
                // Pause reaches this only from playing, so the title stays empty as playing left
                // it.
                ivRecordBtn.setImageResource(R.mipmap.ic_record_play);
                groupRecord.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        state = s;
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Nulling timer is what makes onAttachedToWindow rebuild the timer pieces, and clearing
        // timerStarted lets the new task be scheduled.
        if (timerTask != null) timerTask.cancel();
        if (timer != null) timer.cancel();
        timer = null;
        timerStarted = false;
        if (audioPlayer != null) audioPlayer.release();
        // The encoder is stopped under the same guard that startRecording and stopRecording use.
        if (audioRecorder != null && audioRecorder.getEncoder().c()) {
            audioRecorder.getEncoder().stopRecord();
        }
    }

    private void startRecording() {
        // The same guard as stopRecording decides whether to stop the encoder before starting
        // again.
        if (audioRecorder.getEncoder().c()) {
            audioRecorder.getEncoder().stopRecord();
        }
        try {
            audioRecorder.getEncoder().d(9000);
            // The null check covers progress arriving after unbind has cleared the label field.
            audioRecorder.startRecording(e -> {
                if (tvRecordTime != null) {
                    tvRecordTime.setText(TimeFormatUtil.formatHourMinuteSecond(e / 1000));
                }
            });
        } catch (IOException e) {
            // An IOException is only logged; the view still moves to recording, so the next click
            // goes to stopRecording.
            e.printStackTrace();
            Logger.wtf("AudioRecordView->startRecord", "录音失败 err = " + e.getMessage());
        }
        updateState(ERecordViewState.RECORD_STATE_RECORDING);
    }

    private void stopRecording() {
        if (audioRecorder.getEncoder().c()) {
            //停止录制
            audioRecorder.getEncoder().stopRecord();
        }
        //录制时长不足
        if (audioRecorder.getEncoder().f() < minLength) {
            Toaster.showShortToast("录音时间较短，请重新录制");
            updateState(ERecordViewState.RECORD_STATE_FREE);
        } else {
            updateState(ERecordViewState.RECORD_STATE_FINISH);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after releaseResources, so components are rebuilt only after a
        // detach; the first attach reuses those created in init.
        if (timer == null) {
            initComponents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer, the player and any recording when the view leaves the window.
        releaseResources();
    }

    @OnClick({R.id.iv_record_btn, R.id.iv_record_retry, R.id.iv_record_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_record_btn) {
            //根据当前录音机的状态选择策略
            switch (state) {
                case RECORD_STATE_FREE:
                    // Without a listener nothing happens here, because recording starts only after
                    // the listener grants permission through the callback.
                    if (recordEventListener != null) {
                        recordEventListener.requestPermission(new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                // data is unboxed here, so the listener must pass a non-null
                                // Boolean.
                                if (!data) {
                                    Toaster.showShortToast("授权失败，无法录音");
                                } else {
                                    startRecording();
                                }
                            }

                            @Override
                            public void onFail(int errCode, Throwable throwable) {
                                super.onFail(errCode, throwable);
                                Logger.wtf("AudioRecordView->onFail", "获取授权出错 err = " + throwable.getMessage() + " code = " + errCode);
                                Toaster.showShortToast("授权失败");
                            }
                        });
                    }
                    break;
                case RECORD_STATE_PLAYING:
                    togglePauseOrFinish();
                    break;
                case RECORD_STATE_RECORDING:
                    stopRecording();
                    break;
                case RECORD_STATE_FINISH:
                    startPlayback();
                    break;
                case RECORD_STATE_PAUSE:
                    startPlayback();
                    break;
                default:
                    break;
            }
        } else if (id == R.id.iv_record_finish) {
            // An existing clip with no new recording just closes; once a new recording exists, its
            // path and the encoder's value are reported before closing.
            if (!NullCheckUtils.isNullOrEmpty(existingPath) && null == recordFile) {
                //如果使用的是沿用文件，完成监听器回调完成操作
                //不回调文件通知
                if (recordEventListener != null) {
                    recordEventListener.onFinish();
                }
            } else if (null == recordFile) {
                Toaster.showShortToast("文件出错，请重新录制");
            } else {
                if (recordEventListener != null) {
                    recordEventListener.onRecordFinished(recordFile.getAbsolutePath(), audioRecorder.getEncoder().f());
                    recordEventListener.onFinish();
                } else {
                    Logger.wtf("AudioRecordView->onViewClicked", "onRecordEventListener is null");
                }
            }
        } else if (id == R.id.iv_record_retry) {
            // isShown needs the button and all its ancestors visible, so retry acts only while the
            // group is shown.
            if (ivRecordRetry.isShown()) {
                //按钮状态为可点击
                updateState(ERecordViewState.RECORD_STATE_FREE);
                recordFile = null;
                playing = false;
                paused = false;
                // existingPath is kept, so a finish click before recording again still closes
                // through onFinish.
                audioPlayer.stop();
                useExistingFile = false;
            }
        }
    }

    /**
     * 设置音频来源
     *
     * @param filePath       文件路径
     * @param audioSeconds   沿用音频时长
     */
    public void setExistingRecord(String filePath, int audioSeconds) {
        // Goes straight to finished so the clip can be played or accepted without recording.
        useExistingFile = true;
        existingPath = filePath;
        existingDuration = audioSeconds;
        updateState(ERecordViewState.RECORD_STATE_FINISH);
    }

    public void setAudioRecordFinishText(@Nullable String text) {
        // Takes effect the next time the finished state is entered.
        finishText = text;
    }

    public void setMinLength(int minLen) {
        // Compared with the encoder's value in stopRecording to reject short recordings.
        minLength = minLen;
    }

    public void setOnRecordEventListener(RecordEventListener listener) {
        recordEventListener = listener;
    }


}
