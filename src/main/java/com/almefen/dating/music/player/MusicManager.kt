/*
 * Keeps one process-wide music player that plays local files through RtcManager, tracks play state
 * and tells the room server which track is playing. play checks the file, starts playback,
 * reapplies the stored volume, publishes the music id and starts a one-second progress timer;
 * pause and reset publish an empty id instead. State changes go through setState, which, while a
 * track is set, updates isPlaying, notifies every PlayerListener and, on completion, picks the
 * next track from the play list by the play mode. End of playback arrives through onPlaybackEnded,
 * which moves to the main thread before changing state.
 */
package com.almefen.dating.music.player

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.ralnonor.base.bean.Music
import com.quararen.sadlyvideopalyer.state.VideoPlayerState
import com.quararen.ut.ThreadUtils
import com.almefen.dating.api.RoomService
import com.almefen.dating.base.interfaces.DataResultCallback
import com.almefen.dating.base.util.Logger
import com.almefen.dating.old.old.room.msg.MusicMsg
import com.almefen.dating.util.OldLogHelper
import com.almefen.dating.util.gift.RoomManager
import com.almefen.dating.util.gift.RtcManager
import java.io.File
import java.util.Timer
import java.util.TimerTask

object MusicManager {

    private var progressTimer: Timer? = null
    private var progressTask: TimerTask? = null
    private var currentMusic: Music? = null
    private var isPlaying = false
    private var playMode: PlayMode = PlayMode.OneByOne
    /**
     * Order used by playNext; setPlayList replaces its contents.
     */
    private var toPlayMusicList = ArrayList<Music>()
    private var listeners = ArrayList<PlayerListener>()
    /**
     * Kept here so play can reapply it to each new track; it is 50 until setVolume is called.
     */
    private var volume = 50
    private var playerState = VideoPlayerState.STATE_IDLE
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that first touches
     * MusicManager.
     */
    private val mainHandler = Handler()

    fun init(context: Context) {
    }


    /**
     * 开始播放
     *
     */
    fun play(music: Music): Boolean {
        // 校验一下文件是否存在
        if (TextUtils.isEmpty(music.localUrl)) {
            return false
        }
        // A missing file returns false without touching the current track or state.
        if (!File(music.localUrl).exists()) {
            return false
        }


        // 设置停止状态
        if (isPlaying) {
            // Goes idle while currentMusic is still the old track, so listeners see the old track
            // stop before the new one starts.
            setState(VideoPlayerState.STATE_IDLE)
        }

        // 初始化播放器
        currentMusic = music

        startPlayback(music, 1)
        setVolume(volume)
        changeMusic(music.musicId)
        MusicMsg().setTittle(music.title + " - " + music.singer)
        startProgressTimer()

        return true
    }

    fun pause() {
        RtcManager.getInstance().pauseMusic()
        setState(VideoPlayerState.STATE_PAUSED)
        // Publishes an empty id so the room shows no track; resume publishes the current id again.
        changeMusic("")
    }


    fun stop() {
        setState(VideoPlayerState.STATE_IDLE)
        RtcManager.getInstance().stopMusic()
    }

    fun seek(position: Int) {
        RtcManager.getInstance().seekMusic(position)
    }

    fun reset() {
        // stop runs while currentMusic is still set, so listeners get the idle state before the
        // track is cleared.
        cancelTimers()
        stop()
        val bean = RoomManager.getInstance().roomRole
        // Only a role allowed to control music clears the room's track and forgets currentMusic;
        // for others currentMusic stays set.
        if (bean != null && bean.isCanControlMusic && currentMusic != null) {
            changeMusic("")
            currentMusic = null
        }
        MusicMsg().setTittle("")
    }

    fun cancelTimers() {
        // 停止计时器
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
        if (progressTask != null) {
            progressTask!!.cancel()
            progressTask = null
        }
    }

    fun resume() {
        RtcManager.getInstance().resumeMusic()
        setState(VideoPlayerState.STATE_PLAYING)
        if (currentMusic != null) {
            changeMusic(currentMusic!!.musicId)
        }
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun getRtcPosition(): Int {
        return RtcManager.getInstance().getMusicPosition()
    }

    fun getRtcDuration(): Int {
        return RtcManager.getInstance().getMusicDuration()
    }


    private fun setState(state: VideoPlayerState) {
        playerState = state
        // With no current track, only playerState changes: isPlaying is left as is and no listener
        // is told.
        if (currentMusic != null) {
            when (state) {
                VideoPlayerState.STATE_IDLE -> {
                    isPlaying = false
                }
                VideoPlayerState.STATE_PLAYING -> {
                    isPlaying = true
                }
                VideoPlayerState.STATE_PAUSED -> {
                    isPlaying = false
                }
                VideoPlayerState.STATE_ERROR -> {
                    isPlaying = false
                }
                else -> {}
            }

            //通知监听者 状态发生改变
            listeners.forEach { it.onStateChanged(currentMusic!!, state) }

            // 如果是播放完毕 就自动播下一首
            if (state == VideoPlayerState.STATE_COMPLETED) {
                OldLogHelper.logMessage("改变状态为播放完毕 自动播放下一首")
                // At completion isPlaying is still true, so play sends idle and then playing and
                // the next track starts at once.
                playNext()
            }
        }
    }

    fun getState(): VideoPlayerState {
        return playerState
    }

    fun getVolume(): Int {
        return volume
    }

    fun getCurrentMusic(): Music? {
        return currentMusic
    }

    /**
     * Returns the live list, so callers add and remove listeners by changing it directly.
     */
    fun getListeners(): ArrayList<PlayerListener> {
        return listeners
    }

    fun getPlayMode(): PlayMode {
        return playMode
    }

    /**
     * The server reply is only logged by MusicUpdateCallback; a failure changes no local state.
     */
    fun changeMusic(musicId: String) {
        RoomService.setRoomMusic(
            musicId,
            RoomManager.getInstance().roomId, MusicUpdateCallback())
    }

    fun setPlayMode(mode: PlayMode) {
        playMode = mode
    }

    fun setPlayList(list: List<Music>) {
        toPlayMusicList.clear()
        toPlayMusicList.addAll(list)
    }

    /**
     * 播放结束
     */
    fun onPlaybackEnded() {
        OldLogHelper.logMessage("音频播放结束 改变状态")
        // Posts the completed state to the main thread, so listeners and the move to the next
        // track run there.
        ThreadUtils.runOnMainThread(PlaybackCompleteTask)
    }

    fun playNext() {
        var nextIndex = 0
        var curIndex = 0
        // If the current track is not in the list, curIndex stays 0; with duplicate ids the last
        // match wins.
        toPlayMusicList.forEachIndexed { index, music ->
            if (music.musicId == currentMusic?.musicId) {
                curIndex = index
            }
        }

        when (playMode) {
            PlayMode.OneByOne -> {
                // E.g. with three tracks and the current at index 2, next wraps to 0; at index 1
                // it goes to 2.
                nextIndex = if (curIndex < toPlayMusicList.size - 1) {
                    curIndex + 1
                } else {
                    0
                }
            }
            PlayMode.Random -> {
                // Math.random is in [0, 1), so with three tracks this gives 0, 1 or 2 and may
                // repeat the current track.
                nextIndex = (Math.random() * toPlayMusicList.size).toInt()
            }
            PlayMode.Single -> {
                nextIndex = curIndex
            }
        }
        // The empty check comes after the index is picked but before it is used, so an empty list
        // plays nothing.
        if (toPlayMusicList.isEmpty()) {
            return
        }
        play(toPlayMusicList[nextIndex])
    }


    fun setVolume(volume: Int) {
        this.volume = volume
        RtcManager.getInstance().setMusicVolume(volume)
    }

    fun startPlayback(music: Music, cycle: Int) {
        RtcManager.getInstance().playMusic(music.localUrl, cycle)
        setState(VideoPlayerState.STATE_PLAYING)
    }

    internal object PlaybackCompleteTask : Runnable {
        override fun run() {
            MusicManager.setState(VideoPlayerState.STATE_COMPLETED)
        }
    }

    class MusicUpdateCallback : DataResultCallback<Any?>() {
        override fun onSuccess(data: Any?) {
            Logger.logMsg("MediaManager", "修改音乐成功")
        }

        override fun onError(code: Int, throwable: Throwable?) {
            super.onError(code, throwable)
            Logger.attention("MediaManager", "修改音乐失败")
        }
    }

    internal class ProgressTimerTask : TimerTask() {
        override fun run() {
            // Runs on the Timer's own thread, so the tick is posted to mainHandler and listeners
            // are called there.
            mainHandler.post(ProgressNotifier)
        }

        private object ProgressNotifier : Runnable {
            override fun run() {
                for (listener in getListeners()) {
                    listener.onProgressTick()
                }
            }
        }
    }

    fun startProgressTimer() {
        // 停止计时器
        cancelTimers()

        // 开始定时任务
        if (progressTimer == null) progressTimer = Timer()
        // Both are made anew after cancelTimers nulls them, since a cancelled Timer or a TimerTask
        // that was already scheduled cannot be scheduled again.
        if (progressTask == null) progressTask = ProgressTimerTask()
        // The first tick fires at once, then one every 1000 ms until cancelTimers.
        progressTimer?.schedule(progressTask, 0, 1000)
    }
}
