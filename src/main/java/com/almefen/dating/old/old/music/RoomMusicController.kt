/*
 * Shows a room music bar that mirrors MusicManager through the PlayerListener callbacks and sends
 * user taps back to it. Attaching to a window runs initView, which inflates the layout once,
 * registers the bar, draws the current track and wires the buttons. Play/pause, next and the
 * volume slider act on MusicManager directly. Close, dismiss and list taps are reported outward
 * through paired lambda and interface callbacks. Unlike the other bar, it never changes its own
 * visibility.
 */
package com.almefen.dating.old.old.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ralnonor.base.bean.Music
import com.ralnonor.shiguang.R as AppR
import com.quararen.sadlyvideopalyer.state.VideoPlayerState
import com.almefen.dating.R
import com.almefen.dating.music.player.MusicManager
import com.almefen.dating.music.player.PlayerListener

/**
 *音乐播放条
 */
class RoomMusicController : FrameLayout, PlayerListener {
    /**
     *点击事件回调
     *@property musicListFuncCall
     */
    var musicListFuncCall: (() -> Unit)? = null
    /**
     * Each lambda and its matching listener field are invoked together by the same button, the
     * lambda first; either one may be left null.
     */
    var onMusicCallListener: MusicListListener? = null
    var goneCall: (() -> Unit)? = null
    var onGoneCallListener: GoneListener? = null
    var dismissCall: (() -> Unit)? = null
    var onDismissCallListener: DismissListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Preparing shows the same icon as playing, so a track that is still loading already looks
     * active.
     */
    override fun onStateChanged(music: Music, mediaState: VideoPlayerState) {
        findViewById<TextView>(R.id.tvMusicTittle)!!.text = music.title
        when (mediaState) {
            VideoPlayerState.STATE_ERROR -> {
                findViewById<ImageView>(R.id.ivPause)!!.setImageResource(AppR.drawable.ic_paly_room)
            }
            VideoPlayerState.STATE_IDLE -> {
                findViewById<ImageView>(R.id.ivPause)!!.setImageResource(AppR.drawable.ic_paly_room)
            }
            VideoPlayerState.STATE_PREPARING -> {
                findViewById<ImageView>(R.id.ivPause)!!
                    .setImageResource(AppR.drawable.room_music_pase)
            }
            VideoPlayerState.STATE_PLAYING -> {
                findViewById<ImageView>(R.id.ivPause)!!
                    .setImageResource(AppR.drawable.room_music_pase)
            }
            VideoPlayerState.STATE_PAUSED -> {
                findViewById<ImageView>(R.id.ivPause)!!
                    .setImageResource(AppR.drawable.ic_paly_room)
            }
            VideoPlayerState.STATE_COMPLETED -> {
                findViewById<ImageView>(R.id.ivPause)!!
                    .setImageResource(AppR.drawable.ic_paly_room)
            }
            else->{}
        }
    }

    fun initView() {
        // Checks for the title view rather than the child count; because initView runs on each
        // attach, this keeps the layout from being inflated twice.
        if (findViewById<View>(R.id.tvMusicTittle) == null) LayoutInflater.from(context).inflate(AppR.layout.view_room_music_controll,
            this,
            true)
        // Runs on every attach, and onDetachedFromWindow does not remove it, so removal is left to
        // the caller through unregisterPlayerListener.
        MusicManager.getListeners().add(this)
        MusicManager.getCurrentMusic()?.let {
            onStateChanged(it, MusicManager.getState())
        }
        var volume = MusicManager.getVolume()
        // Progress is set before the listener is attached, so syncing the slider with the current
        // volume does not call setVolume.
        findViewById<SeekBar>(R.id.sbVoice)!!.progress = volume
        findViewById<SeekBar>(R.id.sbVoice)!!.setOnSeekBarChangeListener(VolumeSeekListener())
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                // The player is reset first, so the owner's callbacks run after the reset.
                MusicManager.reset()
                goneCall?.invoke()
                onGoneCallListener?.onGoneClick()
            }
        })
        findViewById<ImageView>(R.id.ivDismiss)!!.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View?) {
                    dismissCall?.invoke()
                    onDismissCallListener?.onDismissClick()
                }
            })
        findViewById<ImageView>(R.id.ivPause)!!.setOnClickListener(
            RoomPlayToggleListener
        )

        findViewById<ImageView>(R.id.ivNext)!!.setOnClickListener(
            NextClickListener
        )

        findViewById<ImageView>(R.id.ivList)!!.setOnClickListener(
            object : OnClickListener {
                override fun onClick(v: View?) {
                    musicListFuncCall?.invoke()
                    onMusicCallListener?.onMusicListClick()
                }
            })
    }

    fun release() {

    }


    /**
     * The only place this bar is removed from MusicManager.getListeners().
     */
    fun unregisterPlayerListener() {
        MusicManager.getListeners().remove(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
    interface GoneListener{
        fun onGoneClick()
    }
    interface MusicListListener{
        fun onMusicListClick()
    }
    interface DismissListener{
        fun onDismissClick()
    }
}
