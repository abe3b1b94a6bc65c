/*
 * Draws the voice-call bubble as a draggable overlay view that shows the call time, opens the full
 * call screen on tap and snaps to the nearest side edge when released. While attached to a window
 * it listens to TrtcCallingManager. It updates the time text on each change and closes the overlay
 * through CallStateHelper when the call result arrives or the call dialog is dismissed. Dragging
 * moves the window by writing x and y into the LayoutParams given through setParams. The position
 * reached after each snap is saved to AppSpCache, where VoiceWindowManager reads it for the next
 * show.
 */
package com.almefen.dating.floatwindow.voice

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.ralnonor.shiguang.R
import com.quararen.ut.DensityUtils
import com.quararen.ut.ScreenUtils2
import com.quararen.ut.ThreadUtils
import com.almefen.dating.base.Jumper
import com.almefen.dating.bean.signal.CallingSignalBean
import com.almefen.dating.bean.user.BaseUserBean
import com.almefen.dating.overlay.CallStateHelper
import com.almefen.dating.enumeration.EMicStatus
import com.almefen.dating.enumeration.ESoundRouteStatus
import com.almefen.dating.rtc.TrtcCallingManager
import com.almefen.dating.util.gift.AppSpCache
import com.almefen.dating.base.util.Logger

class VoiceWindowView(
        var mContext: Context,
        var peerUser: BaseUserBean
) : FrameLayout(mContext), View.OnTouchListener {

    companion object {

        /**
         * Screen size is read once, when the companion is first used, so every bound below keeps
         * those values.
         */
        private val SCREEN_WIDTH: Int = ScreenUtils2.getScreenWidth()
        private val SCREEN_HEIGHT: Int = ScreenUtils2.getScreenHeight()
        val MAX_Y: Int = SCREEN_HEIGHT - DensityUtils.dp2px(120f)
    }

    /**
     * With this view as root, the layout is attached to it and inflate returns the root. So
     * contentView is this same view, the one added to the window manager.
     */
    private val contentView = View.inflate(mContext, R.layout.voice_float_window_view, this@VoiceWindowView)
    private val countdownView = contentView.findViewById<TextView>(R.id.countdownTv)

    private val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val minX = DensityUtils.dp2px(12f).toFloat() // 左边距
    /**
     * 62dp is the 50dp bubble width plus a 12dp margin, so the right limit mirrors the 12dp left
     * margin.
     */
    private val maxX = (SCREEN_WIDTH - DensityUtils.dp2px(62f)).toFloat() // 右边距

    /**
     * Window position at the start of the current drag; it is taken from setParams and updated
     * only when a snap animation ends.
     */
    private var startX = 0
    private var startY = 0
    private var hasMoved = false // 相应了touchMove事件
    private var touchDownRawX = 0f // ACTION_DOWN时的rawX
    private var touchDownRawY = 0f // ACTION_DOWN时的rawY
    private var layoutParams: WindowManager.LayoutParams? = null
    private var positionAnimator: ValueAnimator? = null


    private val callingListener = object : TrtcCallingManager.CallingListener {
        override fun onCallResult(flag: Boolean) {
            closeOverlay()
        }

        override fun onDialogDismissed() {
            closeOverlay()
        }

        override fun onWaitingTimeChanged(text: String?) {

        }

        override fun onCallingTimeChanged(time: String?) {
            ThreadUtils.runOnUiThread(Runnable {
                countdownView?.text = time
            })
        }

        override fun isActive(): Boolean {
            return true
        }

        override fun onMicStatusChanged(status: EMicStatus?, flag: Boolean) {

        }

        override fun onSoundRouteChanged(status: ESoundRouteStatus?, flag: Boolean) {

        }

        override fun onPeerUserChanged(user: CallingSignalBean.CallUser?) {

        }

        override fun onRefuseHandled(bean: CallingSignalBean.CallingSignalDataBean?): Boolean {
            return false
        }

        override fun onCallCancelled() {

        }

        override fun onCallTipChanged(text: String?, flag: Boolean) {

        }

        override fun onIntimateChanged(value: Int) {

        }

        override fun onBalanceChanged(text: String?) {

        }

        override fun onRingStopped() {

        }

        override fun onCostLevelChanged(level: Int) {

        }

        override fun onBackgroundChanged(text: String?) {

        }

    }

    init {
        contentView.setOnClickListener {
            CallStateHelper.getInstance().hideSecondaryFloatWindow(this@VoiceWindowView.mContext)
            Jumper.callingZoomIn(this@VoiceWindowView.mContext, this@VoiceWindowView.peerUser.userId)
        }
        contentView.setOnTouchListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the listener on attach and removing it on detach ties call updates to the time
        // the bubble is on screen.
        TrtcCallingManager.getInstance().addListener(callingListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TrtcCallingManager.getInstance().removeListener(callingListener)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // 如果还在执行回弹动画，拦截事件
                if (positionAnimator?.isRunning == true) {
                    return false
                }
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                hasMoved = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: startX 100, press at rawX 300 and finger now at 350 gives targetX 150.
                var targetX = startX + event.rawX - touchDownRawX
                var targetY = startY + event.rawY - touchDownRawY

                // 处理最大Y值
                if (targetY > MAX_Y) {
                    targetY = MAX_Y.toFloat()
                }

                // 限制左右边界
                if (targetX < minX) {
                    targetX = minX
                } else if (targetX > maxX) {
                    targetX = maxX
                }

                updateWindowPosition(targetX, targetY)

                // hasMoved turns true only when X lands strictly between the edges. A purely
                // vertical drag of a bubble resting on an edge therefore leaves it false.
                if (targetX != minX && targetX != maxX) {
                    hasMoved = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val targetX = startX + event.rawX - touchDownRawX
                var targetY = startY + event.rawY - touchDownRawY

                // 处理最大Y值
                if (targetY > MAX_Y) {
                    targetY = MAX_Y.toFloat()
                }

                // The release point is clamped the same way as during moves before it becomes the
                // animation start.
                val clampedX = when {
                    targetX < minX -> minX
                    targetX > maxX -> maxX
                    else -> targetX
                }

                // 启动平滑动画
                animateToEdge(clampedX, targetY)
            }
        }

        // Returning false lets the view's own touch handling run, which fires the click listener
        // on release. Once hasMoved is true the events are consumed and the gesture is not treated
        // as a click.
        return hasMoved
    }

    private fun closeOverlay() {
        CallStateHelper.getInstance().hideSecondaryFloatWindow(mContext)
    }

    private fun animateToEdge(startX: Float, endY: Float) {
        // 创建新的动画器
        positionAnimator = if (startX >= SCREEN_WIDTH / 2 - width / 2) {
            ValueAnimator.ofFloat(startX, maxX)
        } else {
            ValueAnimator.ofFloat(startX, minX)
        }?.apply {
            duration = 300L

            addUpdateListener { animation ->
                val x = animation.animatedValue as Float
                updateWindowPosition(x, endY)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (animation is ValueAnimator) {
                        // The final animated value is truncated to Int and pulled back inside the
                        // bounds before it becomes the next drag origin.
                        this@VoiceWindowView.startX = (animation.animatedValue as Float).toInt()

                        if (this@VoiceWindowView.startX < minX) {
                            this@VoiceWindowView.startX = minX.toInt()
                        } else if (this@VoiceWindowView.startX > maxX) {
                            this@VoiceWindowView.startX = maxX.toInt()
                        }
                        // 记录当前位置
                        this@VoiceWindowView.startY = endY.toInt()
                        // Within this view, the position is saved only here, once a snap ends.
                        AppSpCache.getInstance().saveFloatWindowPos(this@VoiceWindowView.startX, this@VoiceWindowView.startY)
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    private fun updateWindowPosition(x: Float, y: Float) {
        // After hide clears the params this returns early, so no layout update reaches a removed
        // window. Coordinates are truncated to whole pixels.
        val params = layoutParams ?: return
        Logger.dbg("updateWindowPos", "x:$x y:$y")
        params.x = x.toInt()
        params.y = y.toInt()
        windowManager.updateViewLayout(contentView, params)
    }

    fun setParams(params: WindowManager.LayoutParams?) {
        layoutParams = params
        // Null only drops the params and keeps the last drag origin.
        if (params == null) {
            return
        }
        startX = params.x
        startY = params.y
    }
}
