/*
 * Keeps one shared MediaPlayer in step with the KTV room's music state, which KtvManager pushes
 * in. Each new KtvMusicInfoBean is compared with the stored one by getMusicChangeContent, and the
 * change types it returns drive MV loading, play and pause, volume, original-vocal track switching
 * and progress correction. prepareMv fetches the MV file through CacheManager and calls
 * prepareAsync. The OnPreparedListener then loads volume, tracks and server progress before
 * changeStatus starts or pauses playback. The flags prepared, preparing and progressLoaded, the
 * track indices and the status field are shared by all of these paths and decide which player
 * calls are made. setupListeners must run before room state can reach the player, and release
 * drops both the player and the singleton.
 */
package com.almefen.dating.util.gift;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.KtvMusicChangeEvent;
import com.almefen.dating.bean.room.KtvMusicInfoBean;
import com.almefen.dating.enumeration.EMediaPlayerStatus;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.enumeration.room.EKtvMusicChangeType;
import com.almefen.dating.enumeration.room.EMvStatus;
import com.almefen.dating.mv.MvPlaybackHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.util.image.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.almefen.dating.base.util.NullCheckUtils.isNullOrEmpty;

/**
 * Lazily created singleton. The UI attaches a KtvPlayerCallback and a Surface, while room music
 * state reaches ktvMusicInfo only through the listener registered in setupListeners.
 */
public class KtvMediaPlayerManager {

    private final static String TAG = "KtvMediaPlayerManager";

    /**
     * Any method that finds this null creates it through initMediaPlayer; only release sets it
     * back to null.
     */
    private MediaPlayer mediaPlayer;

    private KtvPlayerCallback callback;

    private KtvMusicInfoBean ktvMusicInfo;
    /**
     * Index into trackInfos of the first audio track, which is treated as the original-vocal
     * track; it stays -1 until loadTrackInfo finds an audio track.
     */
    private int originalTrackIndex = -1;

    /**
     * Index into trackInfos of the audio track selected last; -1 means unknown, and nextAudioTrack
     * treats that as 0.
     */
    private int currentTrackIndex = -1;

    /**
     * Number of audio tracks counted by loadTrackInfo; it is -1 after resetTrackInfo and 0 when
     * the file has tracks but none of them is audio.
     */
    private int audioTrackCount = -1;

    /**
     * prepared holds from onPrepared until the next reset, completion, error or prepareMv, and
     * player calls that need a prepared MediaPlayer check it first. preparing covers the time from
     * prepareMv until onPrepared or a failed load.
     */
    private boolean prepared = false;
    private boolean preparing = false;
    /**
     * CDN key of the MV being loaded; it is used to drop duplicate prepareMv calls and stale
     * download results.
     */
    private String mvUrl;
    private static KtvMediaPlayerManager instance;

    /**
     * Surface that was handed in before a MediaPlayer existed; initMediaPlayer attaches it once
     * and then clears it.
     */
    private Surface surface;

    public static KtvMediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new KtvMediaPlayerManager();
        }
        return instance;
    }

    // region Util for KtvMusicInfoBean

    private List<EKtvMusicChangeType> getMusicChangeContent(KtvMusicInfoBean ktvMusicInfoBean) {
        // Compares the incoming state with the stored ktvMusicInfo and the live player, so it must
        // run before ktvMusicInfo is replaced. Entries are added in a fixed order, and TIMESTAMP
        // is always the last entry when present.
        List<EKtvMusicChangeType> list = new ArrayList<>();
        boolean currentMusicIsNull = ktvMusicInfo == null;
        boolean parmaMusicIsNull = ktvMusicInfoBean == null;
        if (currentMusicIsNull && parmaMusicIsNull) {
            return list;
        }
        // Exactly one side is null here. No stored song means a song starts, and no incoming song
        // means it ended; both cases also report SINGER.
        if (currentMusicIsNull != parmaMusicIsNull) {
            if (ktvMusicInfo == null) {
                list.add(EKtvMusicChangeType.START);
                list.add(EKtvMusicChangeType.SINGER);
            } else {
                list.add(EKtvMusicChangeType.FINISH);
                list.add(EKtvMusicChangeType.SINGER);
            }
            return list;
        }
        // Both songs are present. A different song returns NEXT and SINGER alone, without the
        // volume, status or progress checks below.
        if (ktvMusicInfo.getMusic() != null && ktvMusicInfoBean.getMusic() != null) {
            // 当前播放音乐不一致
            if (!ktvMusicInfo.isSameSongForPlayer(ktvMusicInfoBean)) {
                list.add(EKtvMusicChangeType.NEXT);
                list.add(EKtvMusicChangeType.SINGER);
                return list;
            } else {
                // 状态记录的不一致
                if (ktvMusicInfo.getMusic().getIntStatus() != ktvMusicInfoBean.getMusic().getIntStatus()) {
                    list.add(EKtvMusicChangeType.PLAY_STATUS);
                } else {
                    switch (ktvMusicInfoBean.getMusic().getStatus()) {
                        case PLAYING:
                            // 没播放视为不一致
                            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                list.add(EKtvMusicChangeType.PLAY_STATUS);
                            }
                            break;
                        case PAUSING:
                        case WAIT_PLAY:
                            // 正在播放视为不一致
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                list.add(EKtvMusicChangeType.PLAY_STATUS);
                            }
                        default:
                            break;
                    }
                }
            }
            if (ktvMusicInfo.getMusic().getVolume() != ktvMusicInfoBean.getMusic().getVolume()) {
                list.add(EKtvMusicChangeType.VOLUME);
            }

            if (!CompareUtils.stringsEqual(ktvMusicInfo.getUser().getUserId(), ktvMusicInfoBean.getUser().getUserId())) {
                list.add(EKtvMusicChangeType.SINGER);
            }
            // A vocal-mode change and a progress check are never reported together. After a
            // successful track switch, onOriginalChanged seeks to the server progress itself.
            if (ktvMusicInfo.getMusic().isOriginal() != ktvMusicInfoBean.getMusic().isOriginal()) {
                list.add(EKtvMusicChangeType.ORIGINAL);
            } else {
                // Example: a server progress of 12500 ms and a player position of 11200 ms give an
                // mvDiff of 1300. That is at least 1000, so TIMESTAMP is added; a 600 ms gap would
                // be ignored. Without a player, the stored progress is used as the local value.
                int serverProgress = ktvMusicInfoBean.getCurrentProgress();
                int currentProgress = mediaPlayer == null ? ktvMusicInfo.getCurrentProgress() : mediaPlayer.getCurrentPosition();
                int mvDiff = serverProgress - currentProgress;
                Logger.attention(TAG, "getMusicChangeContent:" +
                        "\ncurrentProgress = " + currentProgress +
                        "\ncurrent progress is from mediaPlayer = " + (mediaPlayer != null) +
                        "\nserverProgress = " + serverProgress +
                        "\n服务器与本地时间差 = " + (ktvMusicInfoBean.getMusic().getTimestamp() - ServerTimeSync.getServerTime()) +
                        "\nmvDiff = " + mvDiff +
                        "\n是否需要再次校准播放进度 = " + (Math.abs(mvDiff) >= 1000));
                if (Math.abs(mvDiff) >= 1000) {
                    // 和服务器不一致
                    list.add(EKtvMusicChangeType.TIMESTAMP);
                }
            }
        } else {
            Logger.wtf(TAG, "getMusicChangeContent:'currentMusic.getMusic' or " +
                    "'ktvMusicInfoBean.getMusic' is null");
        }
        return list;
    }

    /**
     * Sets the playback rate through PlaybackParams, which needs API 23. Any exception from the
     * player, for example one caused by its current state, is printed and ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setSpeed(float speed) {
        if (mediaPlayer == null && !initMediaPlayer()) {
            Logger.wtf(TAG, "setSpeed:'mediaPlayer' is null");
            return;
        }

        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances currentTrackIndex cyclically to the next audio track that is not the original one,
     * and returns it. Example with tracks [video, audio, audio] and original 1: from 1 it returns
     * 2. From 2 it wraps to 0 (video, skipped), then 1 (original, skipped), then returns 2. The
     * count check below guarantees that at least one non-original audio track exists.
     */
    private int nextAudioTrack() {
        if (isNullOrEmpty(trackInfos)) {
            Logger.wtf(TAG, "getTrack:当前视频无相关轨道信息");
            return currentTrackIndex;
        }
        if (audioTrackCount < 2) {
            Logger.wtf(TAG, "getTrack:音轨数量少于2条 无法切换音轨");
            return currentTrackIndex;
        }
        // A negative index is raised to 0 and then incremented, so the search starts at index 1.
        currentTrackIndex = currentTrackIndex < 0 ? 0 : currentTrackIndex;
        // 选中下一个音轨 即使为最后一个也循环到第一个
        // trackIndex 表示轨道序号 从0开始编号
        currentTrackIndex++;
        if (currentTrackIndex >= trackInfos.length) {
            currentTrackIndex = 0;
        }
        if (trackInfos[currentTrackIndex].getTrackType() == MEDIA_TRACK_TYPE_AUDIO
                && currentTrackIndex != originalTrackIndex) {
            // 选中音轨不是原音轨 可以直接返回
            return currentTrackIndex;
        } else {
            // 选中音轨是原音轨
            // 或得选中音轨非音频类型
            // 递归获取下一条音轨直到选中一条合适的音轨
            return nextAudioTrack();
        }
    }

    /**
     * Builds a new MediaPlayer on the music stream that keeps the screen on while playing, and
     * attaches any pending surface. It returns false if any step throws, and callers then skip
     * their player calls.
     */
    private boolean initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            Logger.logMsg(TAG, "initMediaPlayer:setAudioStreamType(int)");
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Logger.logMsg(TAG, "initMediaPlayer:setScreenOnWhilePlaying(boolean)");
            mediaPlayer.setScreenOnWhilePlaying(true);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
                // Cleared so the same surface is not attached again to a later player.
                surface = null;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.wtf(TAG, "initMediaPlayer:初始化播放器失败 err = " + ex.getMessage());
            return false;
        }
    }

    /**
     * Last status requested through changeStatus. It is recorded even when no player could be
     * created, and it is reported to the callback.
     */
    private EMediaPlayerStatus status = EMediaPlayerStatus.UN_INIT;

    /**
     * Applies a target status to the player, then records it and notifies the callback. PLAYING
     * and PAUSE reach the player only once prepared is true, but the status value changes either
     * way.
     */
    private void changeStatus(EMediaPlayerStatus status) {
        if (mediaPlayer == null && !initMediaPlayer()) {
            Logger.wtf(TAG, "statusChange:'mediaPlayer' is null");
            // 即使播放器未初始化 仍然置为期望值
        } else {
            switch (status) {
                // FREE stops and resets the player and forgets the current song, so the MV must be
                // prepared again before it can play.
                case FREE:
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    Logger.logMsg(TAG, "statusChange:reset()");
                    mediaPlayer.reset();
                    prepared = false;
                    ktvMusicInfo = null;
                    break;
                case PLAYING:
                    Logger.logMsg(TAG, "statusChange:start()");
                    // If playback starts before the server progress was applied, that progress is
                    // applied first, so the song starts at the room's position. On API 23+ the
                    // speed is also forced back to 1. onPlay fires even when the player is not
                    // prepared.
                    if (prepared) {
                        if (!progressLoaded) {
                            loadDataAfterPrepared(false);
                        }
                        mediaPlayer.start();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setSpeed(1.f);
                        }
                    }
                    if (callback != null) {
                        callback.onPlay();
                    }
                    break;
                case PREPARING:
                    // 先停止播放器
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    break;
                case PAUSE:
                    Logger.logMsg(TAG, "statusChange:pause()");
                    // Pausing seeks to the stored server progress, using the closest-frame mode on
                    // API 26+. This makes the paused frame match the room rather than the local
                    // position.
                    if (prepared) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setSpeed(1.f);
                        }
                        mediaPlayer.pause();
                        // 调整暂停进度
                        logProgress(ktvMusicInfo.getCurrentProgress(), 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer.seekTo(ktvMusicInfo.getCurrentProgress(), MediaPlayer.SEEK_CLOSEST);
                        } else {
                            mediaPlayer.seekTo(ktvMusicInfo.getCurrentProgress());
                        }
                    }
                    break;
                case UN_INIT:
                    // Creates a fresh MediaPlayer in place of the current one.
                    initMediaPlayer();
                    break;
                default:
                    break;
            }
        }
        this.status = status;

        if (callback != null) {
            callback.onStatusChanged(status);
        }
    }

    // endregion

    // region Media Player Api Action

    private MediaPlayer.TrackInfo[] trackInfos;

    /**
     * Implemented by the screen that shows the MV. onPrepareStart fires when a new MV starts
     * loading, and progress and duration values are passed in milliseconds.
     */
    public interface KtvPlayerCallback {

        void onPrepareStart();

        void onStatusChanged(EMediaPlayerStatus status);

        void onVolumeChanged(int volume);

        void onProgressLoaded(int progress, int duration);

        void onOriginalChanged(boolean original);

        void onPlay();

        void onVideoSizeChanged(int videoWidth, int videoHeight);

        /**
         * The progress passed here is the stored server progress, not the player position.
         */
        void onSurfaceSet(int progress, int duration);
    }

    // endregion

    private void loadDataAfterPrepared(boolean byResume) {
        // Applies server state to a freshly prepared player. It seeks to the server progress,
        // reports progress and duration, and selects the vocal track; with byResume it also plays
        // or pauses as the server says. progressLoaded is set only at the end, so a PLAYING switch
        // made here still sees it as false. That switch runs this method once more with byResume
        // false before start().
        if (mediaPlayer == null) {
            Logger.wtf(TAG, "loadDataAfterPrepared:'mediaPlayer' is null");
            return;
        }

        // 1.首先加载KTV服务端播放进度
        int serverProgress = ktvMusicInfo.getCurrentProgress();
        logProgress(serverProgress, 2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(serverProgress, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(serverProgress);
        }

        // 2.加载Media Data
        if (callback != null) {
            callback.onProgressLoaded(serverProgress, mediaPlayer.getDuration());
        }

        // 3.根据KTV服务端原声状态加载MediaPlayer的音轨
        onOriginalChanged(ktvMusicInfo.getMusic().isOriginal(), true);

        // 4.按需根据KTV服务端状态切换播放或暂停
        if (byResume) {
            switch (ktvMusicInfo.getMusic().getStatus()) {
                case PLAYING:
                    Logger.attention(TAG, "onResume:状态变更为播放");
                    changeStatus(EMediaPlayerStatus.PLAYING);
                    break;
                case PAUSING:
                    changeStatus(EMediaPlayerStatus.PAUSE);
                    break;
                default:
                    break;
            }
        }

        progressLoaded = true;
    }

    /**
     * Same value as the platform constant TrackInfo.MEDIA_TRACK_TYPE_AUDIO.
     */
    private static final int MEDIA_TRACK_TYPE_AUDIO = 2;

    /**
     * Counts the audio tracks and marks the first one as both original and current. Example: track
     * types [video, audio, audio] give an audioTrackCount of 2 and set both indices to 1. A null
     * or empty result returns before the counters are touched.
     */
    private void loadTrackInfo() {
        if (mediaPlayer == null) {
            Logger.wtf(TAG, "loadTrackInfo:'mediaPlayer' is null");
            return;
        }
        Logger.logMsg(TAG, "loadTrackInfo:getTrackInfo()");
        trackInfos = mediaPlayer.getTrackInfo();
        if (isNullOrEmpty(trackInfos)) {
            Logger.wtf(TAG, "loadTrackInfo:该视频无多轨道信息");
            return;
        }
        audioTrackCount = 0;
        int index = -1;
        for (MediaPlayer.TrackInfo i : trackInfos) {
            index++;
            // 第一个音轨为原音轨
            if (i.getTrackType() == MEDIA_TRACK_TYPE_AUDIO) {
                audioTrackCount++;
                if (audioTrackCount == 1) {
                    originalTrackIndex = index;
                    currentTrackIndex = index;
                }
            }
        }
    }

    /**
     * type picks the reason text from getProgressAdjustReason; the current position is logged only
     * while the player is playing.
     */
    private void logProgress(int progress, int type) {
        Logger.attention("播放进度调整", "logProgress:\n" +
                (mediaPlayer != null && mediaPlayer.isPlaying() ? "当前进度：" +
                        mediaPlayer.getCurrentPosition() + "\n" : "") +
                "progress = " + progress + "\n" +
                "调整触发位置：" + getProgressAdjustReason(type));
    }

    /**
     * Reason codes: 0 is a pause, 1 a timestamp calibration, 2 after onPrepared and 3 after a
     * track switch. Any other value logs as unknown.
     */
    private String getProgressAdjustReason(int reason) {
        switch (reason) {
            case 0:
                return "暂停状态下调整播放进度";
            case 1:
                return "时间校准时";
            case 2:
                return "onPrepared之后加载播放进度";
            case 3:
                return "切换完音轨后，设置进度校准";
            default:
                return "未知";
        }
    }

    /**
     * True from the start of a calibration seek until its OnSeekComplete fires; further TIMESTAMP
     * changes are skipped meanwhile.
     */
    private boolean seeking = false;

    /**
     * Selects the original or an alternate audio track to match the requested vocal mode.
     * byMvSwitch is true when called while a new MV loads, and it suppresses the toast. A switch
     * happens only when the player is prepared, playing and in PLAYING status. Otherwise the
     * stored original flag is set to the opposite of the request.
     */
    private void onOriginalChanged(boolean original, boolean byMvSwitch) {
        boolean tracksChanged = false;

        // A file with exactly one audio track cannot switch. The UI is told the original vocal
        // plays, and a user-driven change also shows a toast.
        if (hasValidTrack()) {
            // 显示为原唱
            MvPlaybackHelper.setOriginalVocal(true);
            if (callback != null) {
                callback.onOriginalChanged(true);
            }
            // 改变音轨是由音轨切换显式触发
            if (!byMvSwitch) {
                Toaster.showShortToast("该MV不支持切换原唱");
            }
            return;
        }

        if (mediaPlayer == null && !initMediaPlayer()) {
            Logger.wtf(TAG, "onOriginalChanged:'mediaPlayer' is null");
            // 即使播放器未初始化 仍然置为期望值
        } else if (isNullOrEmpty(trackInfos) || audioTrackCount <= 0) {
            Logger.wtf(TAG, "onOriginalChanged:音轨数量过少");
        } else {
            if (prepared &&
                    mediaPlayer.isPlaying() &&
                    EMediaPlayerStatus.PLAYING.equals(status)) {
                if (original) {
                    if (originalTrackIndex >= 0) {
                        Logger.logMsg(TAG, "onOriginalChanged:selectTrack(int)");
                        mediaPlayer.selectTrack(originalTrackIndex);
                        tracksChanged = true;
                        currentTrackIndex = originalTrackIndex;
                    }
                } else {
                    // A second audio track is needed; nextAudioTrack updates currentTrackIndex
                    // itself.
                    if (audioTrackCount >= 2) {
                        int index = nextAudioTrack();
                        Logger.logMsg(TAG, "onOriginalChanged:selectTrack(int)");
                        mediaPlayer.selectTrack(index);
                        tracksChanged = true;
                    }
                }
                if (tracksChanged) {
                    if (callback != null) {
                        callback.onOriginalChanged(original);
                    }
                }
            }
        }
        // After a track switch, the player seeks back to the stored server progress.
        if (tracksChanged) {
            logProgress(ktvMusicInfo.getCurrentProgress(), 3);
            // 音轨切换后重新seek到当前进度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(ktvMusicInfo.getCurrentProgress(), MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(ktvMusicInfo.getCurrentProgress());
            }
        }
        // 音轨切换失败时 将ktvMusicInfoBean的是否原唱切换回原模式
        if (!tracksChanged) {
            if (ktvMusicInfo != null && ktvMusicInfo.getMusic() != null) {
                ktvMusicInfo.getMusic().setOriginal(!original);
            }
        }
    }

    /**
     * Loads an MV by URL. The CDN key identifies it, the file comes from the MV cache, and
     * prepareAsync hands off to the OnPreparedListener set in setupListeners.
     */
    private void prepareMv(String url) {
        String loadingUrl = CdnUrlUtil.getImageKey(url);
        // A repeated request for the key already being prepared is dropped. Any other request
        // restarts loading and discards track, progress and calibration state.
        if (preparing && !isNullOrEmpty(mvUrl) && mvUrl.equals(loadingUrl)) {
            Logger.wtf(TAG, "prepareMv:该链接已经在准备中了 避免重复准备");
        } else {
            // Moving to PREPARING stops current playback before the new file loads.
            changeStatus(EMediaPlayerStatus.PREPARING);

            resetTrackInfo();
            progressLoaded = false;
            prepared = false;
            timestampAdjustCount = 0;
            preparing = true;
            mvUrl = loadingUrl;
            String cacheKey = GlideUtils.resolveUrl(url);
            CacheManager.fetchCache(ECacheCategory.MV, cacheKey, new FileDownloadHandler() {
                @Override
                public void onFailed(String err) {
                    Logger.wtf(TAG, "onFail:视频数据异常 err = " + err);
                    Toaster.showShortToast("视频数据异常");
                    preparing = false;
                }

                @Override
                public void onSuccess(String filePath) {
                    // A download result for an MV that was replaced in the meantime is ignored by
                    // comparing keys.
                    if (!CompareUtils.stringsEqual(loadingUrl, mvUrl)) {
                        Logger.wtf(TAG, "onSuccess:MV已切换 忽略旧的加载结果");
                        return;
                    }
                    if (mediaPlayer == null) {
                        Logger.wtf(TAG + "->onSuccess", "mediaPlayer is null");
                        return;
                    }
                    if (isNullOrEmpty(filePath)) {
                        Logger.wtf(TAG, "onSuccess:视频数据异常 filePath = " + filePath);
                        Toaster.showShortToast("视频数据异常");
                        preparing = false;
                        return;
                    }
                    File file = new File(filePath);
                    if (file.isFile() && file.exists()) {
                        try {
                            Logger.attention(TAG, "onSuccess:获取到的MV文件合法 开始加载");
                            Logger.logMsg(TAG, "prepareMv:reset()");
                            // reset returns the player to the idle state that setDataSource
                            // requires.
                            mediaPlayer.reset();
                            Logger.logMsg(TAG, "prepareMv:setDataSource(String path)");
                            mediaPlayer.setDataSource(filePath);
                            // 先预加载再播放
                            Logger.logMsg(TAG, "prepareMv:prepareAsync()");
                            mediaPlayer.prepareAsync();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            Logger.wtf(TAG, "loadMv:加载MV失败 err = " + ex.getMessage());
                        }
                    } else {
                        Logger.wtf(TAG, "onSuccess:视频数据异常 文件非法 ：" + filePath);
                        Toaster.showShortToast("视频数据异常");
                        preparing = false;
                    }
                }
            });
        }
    }

    /**
     * True only when exactly one audio track was found. After resetTrackInfo the count is -1, so
     * it is false. onOriginalChanged uses it to refuse switching.
     */
    private boolean hasValidTrack() {
        return !isNullOrEmpty(trackInfos) && currentTrackIndex >= 0 && audioTrackCount == 1;
    }

    // endregion

    // region Public Action Api

    private boolean progressLoaded = false;

    /**
     * Returns {position, duration} in milliseconds. Both are -1 when there is no player or when
     * the player throws in its current state.
     */
    public int[] getProgressAndDuration() {
        int progress = -1;
        int duration = -1;
        if (mediaPlayer == null) {
            Logger.wtf(TAG, "run:'mediaPlayer' is null");
        } else {
            try {
                progress = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.wtf(TAG, "run:定时任务执行时 MediaPlayer相关方法出错");
            }
        }
        return new int[]{progress, duration};
    }

    public EMediaPlayerStatus getStatus() {
        return status;
    }

    /**
     * Registers the player listeners and the KtvManager music listener; room state reaches this
     * manager only after this call. Returns false only when no player can be created.
     */
    public boolean setupListeners() {
        if (mediaPlayer == null && !initMediaPlayer()) {
            return false;
        }

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (callback != null) {
                    callback.onVideoSizeChanged(width, height);
                }
            }
        });

        // Without a current song, the prepared file is released through FREE. Otherwise volume and
        // tracks load first. Songs that are PLAYING or PAUSING then get the server progress and
        // state. Waiting songs stay in PREPARING with progressLoaded false, so the first PLAYING
        // switch seeks before starting.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                Logger.dbg(TAG, "onPrepared:准备就绪");
                if (ktvMusicInfo == null || ktvMusicInfo.getMusic() == null) {
                    Logger.wtf(TAG, "onPrepared:currentMusic is null");
                    // 释放MediaPlayer资源
                    changeStatus(EMediaPlayerStatus.FREE);
                } else {
                    // 1.记录是否准备完毕
                    prepared = true;
                    // 2.加载音量为服务器音量
                    if (callback != null) {
                        callback.onVolumeChanged(ktvMusicInfo.getMusic().getVolume());
                    }

                    // 3.加载设置音量
                    setBgmVolume(ktvMusicInfo.getMusic().getVolume());

                    // 4.加载当前视频的音轨数据
                    loadTrackInfo();

                    // 5.根据KTV服务端状态立即播放或暂停
                    switch (ktvMusicInfo.getMusic().getStatus()) {
                        case PLAYING:
                        case PAUSING:
                            loadDataAfterPrepared(true);
                            break;
                        case WAIT_PLAY:
                        default:
                            // 等待播放时不产生MediaPlayer实际的暂停状态
                            changeStatus(EMediaPlayerStatus.PREPARING);
                            progressLoaded = false;
                            break;
                    }
                }
            }
        });

        // At end of file, readiness and track data are cleared, so play and pause no longer reach
        // the player until another MV is prepared.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                progressLoaded = false;
                prepared = false;
                preparing = false;
                resetTrackInfo();
            }
        });

        // During preparation, the error pair MEDIA_ERROR_UNKNOWN with extra Integer.MIN_VALUE
        // deletes the cached MV and loads it again. In every case prepared is cleared, and when
        // nothing is preparing, the current song's MV is loaded again. Returning true marks the
        // error as handled, so the player does not call its completion listener.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.wtf(TAG, "onError:what = " + what + " extra = " + extra);
                if (preparing && ktvMusicInfo != null && ktvMusicInfo.getMusic() != null) {
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                            && extra == Integer.MIN_VALUE) {
                        if (CacheManager.deleteCache(ECacheCategory.MV, ktvMusicInfo.getMusic().getSrc())) {
                            preparing = false;
                            prepareMv(ktvMusicInfo.getMusic().getSrc());
                        }
                    }
                }
                prepared = false;
                if (!preparing && ktvMusicInfo != null &&
                        ktvMusicInfo.getMusic() != null &&
                        !isNullOrEmpty(ktvMusicInfo.getMusic().getSrc())) {
                    Logger.attention(TAG, "onError:检测到当前视频未准备就绪且未处于准备中，" +
                            "加载当前缓存中的MV" +
                            "\nsrc = " + ktvMusicInfo.getMusic().getSrc());
                    prepareMv(ktvMusicInfo.getMusic().getSrc());
                }
                return true;
            }
        });

        KtvManager.getInstance().setMusicListener(new KtvManager.OnKtvMusicChangeListener() {
            @Override
            public void onMusicChanged(KtvMusicInfoBean ktvMusicInfoBean) {
                // The diff must be taken before ktvMusicInfo is replaced, because it compares
                // against the old value. The new bean is stored even when nothing changed.
                List<EKtvMusicChangeType> musicChangeTypeList = getMusicChangeContent(ktvMusicInfoBean);
                // 更新当前信息
                ktvMusicInfo = ktvMusicInfoBean;
                if (isNullOrEmpty(musicChangeTypeList)) {
                    return;
                }
                for (EKtvMusicChangeType type : musicChangeTypeList) {
                    switch (type) {
                        // START and NEXT load the new MV, prepare the UI and recheck the mic
                        // state, then post the change type on EventBus.
                        case NEXT:
                        case START:
                            prepareMv(ktvMusicInfoBean.getMusic().getSrc());
                            // 一些关联当前状态显示的UI准备
                            if (callback != null) {
                                callback.onPrepareStart();
                            }
                            // 重置状态机状态
                            RoomManager.getInstance().checkMyMicState();
                            // 发送事件
                            EventBus.getDefault().post(new KtvMusicChangeEvent(type));
                            break;
                        // FINISH arrives with a null bean; FREE resets the player and leaves
                        // ktvMusicInfo null.
                        case FINISH:
                            // 重置播放器
                            changeStatus(EMediaPlayerStatus.FREE);
                            // 发送事件
                            EventBus.getDefault().post(new KtvMusicChangeEvent(type));
                            break;
                        case VOLUME:
                            // 广播播放器模块音量变化
                            setBgmVolume(ktvMusicInfoBean.getMusic().getVolume());
                            break;
                        case PLAY_STATUS:
                            // 广播播放器模块状态变化
                            if (prepared && !preparing && ktvMusicInfoBean != null) {
                                switch (ktvMusicInfoBean.getMusic().getStatus()) {
                                    case PLAYING:
                                        Logger.attention(TAG, "onResume:状态变更为播放");
                                        changeStatus(EMediaPlayerStatus.PLAYING);
                                        break;
                                    case PAUSING:
                                        changeStatus(EMediaPlayerStatus.PAUSE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case ORIGINAL:
                            // 广播原唱状态变化
                            onOriginalChanged(ktvMusicInfoBean.getMusic().isOriginal(), false);
                            break;
                        case SINGER:
                            // SINGER triggers onPlay only when the local user is the singer.
                            String localUserId = UserInfoManager.getInstance().getUserId();
                            String singerUserId = ktvMusicInfoBean == null
                                    || ktvMusicInfoBean.getUser() == null
                                    ? null : ktvMusicInfoBean.getUser().getUserId();
                            if (CompareUtils.stringsEqual(localUserId, singerUserId)) {
                                if (callback != null) {
                                    callback.onPlay();
                                }
                            }
                            break;
                        case TIMESTAMP:
                            // A calibration seek is skipped while another seek is in flight, while
                            // the player is idle, loading or uninitialised, and before it is
                            // prepared.
                            if (seeking) {
                                Logger.wtf(TAG, "onMvSignal:" + type.name());
                                break;
                            }
                            if (ktvMusicInfoBean == null || ktvMusicInfoBean.getMusic() == null) {
                                Logger.wtf(TAG, "onMusicChanged:'ktvMusicInfoBean.getMusic' is null");
                                break;
                            }
                            if (EMediaPlayerStatus.FREE.equals(status)
                                    || EMediaPlayerStatus.PREPARING.equals(status)
                                    || EMediaPlayerStatus.UN_INIT.equals(status)) {
                                Logger.wtf(TAG, "onMvSignal:MediaPlayer's status is not support to time calibrate");
                                break;
                            }
                            if (!prepared) {
                                Logger.wtf(TAG, "onMvSignal:未准备就绪 不进行校准");
                                break;
                            }
                            timestampAdjustCount++;

                            Logger.attention(TAG, "onMvSignal:播放进度调整 第 " +
                                    timestampAdjustCount + " 次调整");

                            // ktvMusicInfo already holds the new bean here, and the gap is
                            // recomputed from the live position. The return leaves onMusicChanged
                            // early, which skips nothing because TIMESTAMP is always the last
                            // entry in the list.
                            int serverProgress = ktvMusicInfo.getCurrentProgress();
                            int localProgress = mediaPlayer == null
                                    ? ktvMusicInfo.getCurrentProgress() : mediaPlayer.getCurrentPosition();
                            int mvDiff = serverProgress - localProgress;
                            if (Math.abs(mvDiff) < 1000) {
                                // 算上加载和响应的时间误差 此情况视为一致
                                Logger.logMsg(TAG, "onMvSignal:校准时间前最后检查时差在误差范围内 放弃校准");
                                return;
                            }
                            // seeking is cleared by the seek-complete listener, which is set anew
                            // for each calibration.
                            seeking = true;
                            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                                @Override
                                public void onSeekComplete(MediaPlayer mp) {
                                    seeking = false;
                                }
                            });
                            logProgress(serverProgress, 1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // 一般在API26+
                                mediaPlayer.seekTo(serverProgress, MediaPlayer.SEEK_CLOSEST);
                            } else {
                                // 一般在API26-
                                mediaPlayer.seekTo(serverProgress);
                            }
                            Logger.logMsg(TAG, "onMvSignal:seekTo( " + serverProgress + " ) 其中diff = " + mvDiff);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        return true;
    }

    /**
     * Counts the calibration seeks for the current MV, for logging; prepareMv resets it to 0.
     */
    private int timestampAdjustCount = 0;

    /**
     * Detaches the UI: drops the callback and any pending surface, and removes the surface from
     * the player.
     */
    public void clearCallbackAndSurface() {
        if (callback != null) {
            callback = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface = null;
        }
        callback = null;
    }

    /**
     * A prepared player pauses through changeStatus, which also seeks to the server progress.
     * Otherwise PAUSING is written into the stored bean, so onPrepared later loads the song
     * paused.
     */
    public void onPause() {
        if (mediaPlayer == null) {
            Logger.wtf(TAG, "onPause:'mediaPlayer' is null");
            return;
        }
        // 设置暂停标志
        if (prepared) {
            changeStatus(EMediaPlayerStatus.PAUSE);
        } else if (ktvMusicInfo != null && ktvMusicInfo.getMusic() != null) {
            ktvMusicInfo.getMusic().setStatus(EMvStatus.PAUSING);
        }
    }

    /**
     * A prepared player in any status except UN_INIT switches to PLAYING. Before preparation,
     * PLAYING is written into the stored bean, so onPrepared starts the song.
     */
    public void onResume() {
        if (mediaPlayer == null && !initMediaPlayer()) {
            Logger.wtf(TAG, "onResume:'mediaPlayer' is null");
            return;
        }
        // 判断是否能恢复状态
        if (prepared) {
            switch (status) {

                case PAUSE:
                case FREE:
                case PREPARING:
                case PLAYING:
                    Logger.attention(TAG, "onResume:状态变更为播放");
                    changeStatus(EMediaPlayerStatus.PLAYING);
                    break;
            }
        } else {
            if (ktvMusicInfo != null && ktvMusicInfo.getMusic() != null) {
                ktvMusicInfo.getMusic().setStatus(EMvStatus.PLAYING);
            }
        }
    }

    /**
     * Releases the player and resets KtvManager. Clearing instance makes the next getInstance
     * build a new manager, which needs setupListeners again.
     */
    public void release() {
        clearCallbackAndSurface();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        KtvManager.getInstance().reset();
        instance = null;
    }

    /**
     * The callback must not be null, because it immediately receives the current status.
     */
    public void setCallback(KtvPlayerCallback callback) {
        this.callback = callback;
        callback.onStatusChanged(status);
    }

    /**
     * If no player can be created, the surface is kept for initMediaPlayer. Otherwise it is
     * attached, and the callback gets the stored server progress and the player duration.
     */
    public void setSurface(Surface surface) {
        if (mediaPlayer == null && !initMediaPlayer()) {
            this.surface = surface;
            Logger.wtf(TAG, "setSurface:设置Surface时MediaPlayer未初始化");
        } else {
            Logger.logMsg(TAG, "setSurface:设置Surface");
            mediaPlayer.setSurface(surface);
            if (callback != null && ktvMusicInfo != null) {
                callback.onSurfaceSet(ktvMusicInfo.getCurrentProgress(), mediaPlayer.getDuration());
            }
        }
    }

    /**
     * newVolume is on a 0 to 100 scale: 80 becomes 0.8f on both channels. The value is also
     * written into the stored bean, which getMusicChangeContent compares against.
     */
    public void setBgmVolume(int newVolume) {
        if (mediaPlayer == null && !initMediaPlayer()) {
            Logger.wtf(TAG, "onBgmVolumeChanged:'mediaPlayer' is null");
        } else {
            float tempVolume = (float) newVolume / 100.f;
            Logger.logMsg(TAG, "onBgmVolumeChanged:setVolume(int,int)");
            mediaPlayer.setVolume(tempVolume, tempVolume);
            if (ktvMusicInfo != null && ktvMusicInfo.getMusic() != null) {
                ktvMusicInfo.getMusic().setVolume(newVolume);
            }
        }
    }

    public KtvMusicInfoBean getKtvMusicInfo() {
        return ktvMusicInfo;
    }

    /**
     * Returns an empty string when no song is loaded.
     */
    public String getMusicId() {
        return ktvMusicInfo != null && ktvMusicInfo.getMusic() != null
                ? ktvMusicInfo.getMusic().getMusicId() : "";
    }

    /**
     * An empty array and -1 counters make hasValidTrack false and make track switching do nothing
     * until loadTrackInfo runs.
     */
    private void resetTrackInfo() {
        trackInfos = new MediaPlayer.TrackInfo[0];
        originalTrackIndex = -1;
        currentTrackIndex = -1;
        audioTrackCount = -1;
    }

    // endregion

}
