/*
 * Shows a music bar that mirrors MusicManager's playback. It registers itself as a PlayerListener
 * when attached to a window and removes itself when detached. MusicManager pushes state changes
 * into onStateChanged, which updates the title and play icon and makes the bar visible, and
 * progress ticks into onProgressTick, which updates the times and the seek bar. User taps go the
 * other way: play/pause, play-mode cycling, seeking and a volume popup call into MusicManager,
 * while the report button hands the current Music to reportCallFunc. The bar starts hidden and
 * only appears once a state change arrives.
 */
package com.almefen.dating.old.old.music

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnonor.base.bean.Music
import com.ralnonor.shiguang.R as AppR
import com.quararen.sadlyvideopalyer.state.VideoPlayerState
import com.almefen.dating.R
import com.almefen.dating.music.player.MusicManager
import com.almefen.dating.music.player.PlayMode
import com.almefen.dating.music.player.PlayerListener
import com.almefen.dating.util.TimeFormatUtil

class MusicController: FrameLayout , PlayerListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    /*
    * 设置上报call back
    * */
    var reportCallFunc:((Music)->Unit)?=null
    /**
     *弹窗
     *@property mPopupWindow
     */
    var mPopupWindow: PopupWindow?=null


    /**
     * 更新播放模式
     */
    private fun updateOrderIcon(orderMode: PlayMode) {
        // Any mode other than these three leaves the icon unchanged.
        when (orderMode) {
            PlayMode.OneByOne -> {
                findViewById<ImageView>(R.id.ivOrder)!!
                    .setImageResource(AppR.drawable.ic_order_xunhuan)
            }
            PlayMode.Single -> {
                findViewById<ImageView>(R.id.ivOrder)!!
                    .setImageResource(AppR.drawable.ic_order_xunhuan_single)
            }
            PlayMode.Random -> {
                findViewById<ImageView>(R.id.ivOrder)!!
                    .setImageResource(AppR.drawable.ic_random)
            }
            else -> {
            }
        }
    }

    override fun onProgressTick() {
        // Both values are divided by 1000 before formatting.
        val duration = MusicManager.getRtcDuration()
        // volume holds the playback position, not a loudness level, and is the numerator of the
        // percentage below.
        val volume = MusicManager.getRtcPosition()

        //更新播放进度
        findViewById<TextView>(R.id.tvPosition)!!.text =
            TimeFormatUtil.formatDuration(volume / 1000)
        //更新播放时长
        findViewById<TextView>(R.id.tvDuration)!!.text =
            TimeFormatUtil.formatDuration(duration / 1000)
        var progress = 0
        // Requiring both values to be positive keeps a zero duration out of the division and
        // leaves the bar at 0 before playback starts. Example: position 45000 and duration 180000
        // give 0.25 * 100 = 25.
        if (volume > 0 && duration > 0) {
            progress = ((volume * 1.0 / duration) * 100).toInt()
        }
        findViewById<SeekBar>(R.id.sbMusicSeek)!!.progress = progress
    }

    override fun onStateChanged(music: Music, mediaState: VideoPlayerState) {
        // initView hides the bar, so the first state change for any music is what shows it.
        if(visibility==View.GONE){
            visibility=View.VISIBLE
        }
        findViewById<TextView>(R.id.tvMusicTittle)!!.text = music.title

        when (mediaState) {
            VideoPlayerState.STATE_ERROR -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.play_red)
            }
            VideoPlayerState.STATE_IDLE -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.play_red)
            }
            // A new track resets the shown position and the seek bar before its first progress
            // tick arrives.
            VideoPlayerState.STATE_PREPARING -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.music_stop)
                findViewById<TextView>(R.id.tvPosition)!!.text = "00:00"
                findViewById<SeekBar>(R.id.sbMusicSeek)!!.progress = 0
            }
            VideoPlayerState.STATE_PLAYING -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.music_stop)
            }
            VideoPlayerState.STATE_PAUSED -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.play_red)
            }
            VideoPlayerState.STATE_COMPLETED -> {
                findViewById<ImageView>(R.id.ivPlay)!!.setImageResource(AppR.drawable.play_red)
            }
            else->{}
        }
    }

    /**
     * 显示PopupWindow
     */
    private fun showVolumePopup(v: View) {
        mPopupWindow = PopupWindow()
        // Inflated without a parent, so the layout root's own size params are ignored and the
        // popup width and height set below decide its size.
        val contentView = LayoutInflater.from(context).inflate(AppR.layout.pop_voice, null)

        var sb = contentView.findViewById<SeekBar>(AppR.id.sbVoice)!!
        sb.progress = MusicManager.getVolume()
        var tv = contentView.findViewById<TextView>(AppR.id.tvVoice)!!
        tv.text = MusicManager.getVolume().toString()

        // Touches anywhere on the popup content are forwarded to the seek bar, so the whole strip
        // can drag the volume.
        contentView.setOnTouchListener(
            SeekBarTouchListener(sb)
        )

        val h = context.resources.getDimension(AppR.dimen.dp_45)
        sb.progress = MusicManager.getVolume()
        tv.text = MusicManager.getVolume().toString()

        // The listener is attached after the progress is set, so filling in the current volume
        // does not call setVolume.
        sb.setOnSeekBarChangeListener(VoiceSeekListener(tv))
        mPopupWindow?.contentView = contentView
        mPopupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopupWindow?.height = h.toInt()
        // With a background drawable set and isOutsideTouchable on, a tap outside the popup
        // dismisses it.
        mPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow?.isFocusable = true
        mPopupWindow?.isTouchable = true
        mPopupWindow?.isOutsideTouchable = true
        val location = IntArray(2)
        v?.getLocationInWindow(location)
        val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        contentView.measure(wSpec,hSpec)
        // Placed at the anchor's window position and shifted up by the popup height h, so it sits
        // directly above the anchor.
        mPopupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]-h.toInt())

    }

    fun initView() {
        // Hidden until onStateChanged runs, either just below for a track already loaded or later
        // when MusicManager calls it.
        visibility=View.GONE
        // initView runs on every attach; inflating only when there are no children keeps
        // reattachment from adding a second copy of the layout. The layout must be in place before
        // any findViewById below, because each of them asserts non-null.
        if (childCount == 0) {
            LayoutInflater.from(context).inflate(AppR.layout.view_music_controller, this, true)
        }
        updateOrderIcon(MusicManager.getPlayMode())
        // Paired with the removal in onDetachedFromWindow and in unregisterPlayerListener.
        MusicManager.getListeners().add(this)
        MusicManager.getCurrentMusic()?.let {
            onStateChanged(it, MusicManager.getState())
        }
        findViewById<ImageView>(R.id.ivPlay)!!.setOnClickListener(PlayToggleListener)
        findViewById<ImageView>(R.id.ivVoice)!!.setOnClickListener(object : OnClickListener {

            override fun onClick(v: View?) {
                if (mPopupWindow?.isShowing == true) {
                    mPopupWindow?.dismiss()
                    return
                }
                // The popup is anchored to the content container, not to the volume icon that was
                // tapped.
                showVolumePopup(findViewById<ConstraintLayout>(R.id.clCtroContent)!!)
            }
        })

        findViewById<ImageView>(R.id.ivOrder)!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Cycles Random to OneByOne to Single and back to Random, storing the new mode in
                // MusicManager before redrawing the icon.
                when (MusicManager.getPlayMode()) {
                    PlayMode.Random -> {
                        MusicManager.setPlayMode(PlayMode.OneByOne)
                        updateOrderIcon(PlayMode.OneByOne)
                    }
                    PlayMode.OneByOne -> {
                        MusicManager.setPlayMode(PlayMode.Single)
                        updateOrderIcon(PlayMode.Single)
                    }
                    PlayMode.Single -> {
                        MusicManager.setPlayMode(PlayMode.Random)
                        updateOrderIcon(PlayMode.Random)
                    }
                    else -> {}
                }

            }
        })
        findViewById<ImageView>(R.id.ivReport)!!.setOnClickListener(
            object :OnClickListener{
                override fun onClick(v: View?) {
                   val music= MusicManager.getCurrentMusic()
                    if(music!=null){
                        reportCallFunc?.invoke(music)
                    }
                }
            }
        )

        findViewById<SeekBar>(R.id.sbMusicSeek)!!
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }
                // Seeking happens only when the drag ends, with progress read as a percent of the
                // duration. Example: duration 200000 and progress 40 give 200000 * 40 / 100 =
                // 80000.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val duration = MusicManager.getRtcDuration()

                    var position = duration * findViewById<SeekBar>(
                        R.id.sbMusicSeek
                    )!!.progress * 1.0 / 100
                    MusicManager.seek(position.toInt())
                }
            })

    }
    fun unregisterPlayerListener() {
        MusicManager.getListeners().remove(this)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.getListeners().remove(this)
    }
}
