/*
 * A floating room card that can be dragged around the screen. Tapping it hides the call float
 * window and joins the room, and the close button hides the card and leaves the room. Dragging
 * moves the window through WindowManager.updateViewLayout on the parameters given by setParams.
 * Releasing animates x to the nearer side edge, then stores the final position in AppSpCache.
 * windowX and windowY hold the window's origin for the next drag; each move adds the finger's
 * offset from the ACTION_DOWN raw coordinates to that origin, and y is capped at maxY.
 */
package com.almefen.dating.floatwindow.room

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import com.almefen.dating.base.util.Logger
import com.ralnonor.shiguang.R
import com.quararen.ut.DensityUtils
import com.quararen.ut.ScreenUtils2
import com.almefen.dating.bean.room.RoomInfoBean
import com.almefen.dating.overlay.CallStateHelper
import com.almefen.dating.util.gift.AppSpCache
import com.almefen.dating.util.gift.RoomManager
import com.almefen.dating.util.glide.GlideUtils

@SuppressLint("ViewConstructor")
class RoomWindowView(var mContext: Context, var roomDetailInfo: RoomInfoBean) : FrameLayout(mContext), OnTouchListener {
    private val rootView: View = View.inflate(mContext, R.layout.layout_home_room_window, this)
    private val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Stays null until setParams is called and again after hide; while it is null, position
     * updates are ignored.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * This is returned from onTouch, and true stops the view's own touch handling, so a drag does
     * not also fire the click listener.
     */
    private var hasMoved = false
    /**
     * The window origin at the start of a drag. It changes only in setParams and when a snap
     * animation ends.
     */
    private var windowX = 0
    private var windowY = 0
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    private var positionAnimator: ValueAnimator? = null
    /**
     * The rightmost x for a 130 dp wide window. For example, 1080 px at density 3 gives 1080 − 390
     * = 690.
     */
    private val maxX =
        (screenWidth - DensityUtils.dp2px(130f)).toFloat()

    init {
        rootView.setOnClickListener {
            CallStateHelper.getInstance().hideFloatWindow(mContext)
            RoomManager.getInstance().joinRoomById(roomDetailInfo.roomId, null, null)
        }
        val closeBtn = rootView.findViewById<View>(R.id.closeBtn)!!
        // Closing leaves the view in the window manager but sets it to GONE and leaves the room.
        closeBtn.setOnClickListener {
            CallStateHelper.getInstance().hideFloatWindow(mContext)
            hide()
        }
        // The touch listener sits on the same view as the click listener, so onTouch's return
        // value decides whether a click is delivered.
        rootView.setOnTouchListener(this)
    }

    // Snaps the window to the nearer horizontal screen edge
    private fun animateToEdge(winX: Float, winY: Float) {
        // The threshold is screenWidth/2 − width/2 in integer math. For example, a 1080 px screen
        // and a 390 px view give 540 − 195 = 345, so a winX of 345 or more snaps to maxX and
        // anything less snaps to 0.
        positionAnimator = if (winX >= screenWidth / 2 - width / 2) {
            ValueAnimator.ofFloat(winX, maxX)
        } else {
            ValueAnimator.ofFloat(winX, 0f)
        }
        positionAnimator!!.duration = 300
        positionAnimator!!.addUpdateListener { animation ->
            val newX = (animation.animatedValue as Float)
            updateWindowPosition(newX, winY)
        }
        positionAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Commits the end position as the next drag origin and persists it so the next show
            // restores it. A cancelled animation commits nothing.
            override fun onAnimationEnd(animation: Animator) {
                if (animation is ValueAnimator) {
                    val animatedValue = animation.animatedValue
                    windowX = (animatedValue as Float).toInt()
                    windowY = winY.toInt()
                    AppSpCache.getInstance().saveFloatWindowPos(windowX, windowY)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        positionAnimator!!.start()
    }

    private fun updateWindowPosition(winX: Float, winY: Float) {
        // hide clears the parameters, so updates arriving after removal are dropped here.
        if (layoutParams == null) {
            return
        }
        Logger.dbg("updateWindowPos", "x:$winX y:$winY")
        layoutParams!!.x = winX.toInt()
        layoutParams!!.y = winY.toInt()
        windowManager.updateViewLayout(rootView, layoutParams)
    }

    fun hide() {
        rootView.visibility = GONE
        RoomManager.getInstance().leaveRoom()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val titleTv = rootView.findViewById<TextView>(R.id.titleTv)!!
        titleTv.text = "${roomDetailInfo.name}"
        // With no owner, the name view keeps whatever the layout defines.
        if (roomDetailInfo.owner != null) {
            val nameTv: TextView = rootView.findViewById<TextView>(R.id.nameTv)!!
            nameTv.text = roomDetailInfo.owner.nick
        }
        GlideUtils.loadCircle(mContext, roomDetailInfo.cover, rootView.findViewById(R.id.headIv))
        // Spins the cover around its centre once every 10 seconds, linearly and without end.
        val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = (10 * 1000).toLong()
        animation.fillAfter = true
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        rootView.findViewById<View>(R.id.headIv)!!.startAnimation(animation)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press while the snap animation runs is not recorded, so the previous
                // touch-down point stays in place.
                if (positionAnimator != null) {
                    if (positionAnimator!!.isRunning) {
                        return false
                    }
                }
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                hasMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the origin plus the finger's displacement. For example, an
                // origin of 0, a down at rawX 50 and a move to rawX 200 give x = 150.
                val winX = windowX + event.rawX - touchDownRawX
                val winY = windowY + event.rawY - touchDownRawY
                // Only y is clamped, and only from below the screen at maxY; x is clamped only by
                // the later snap.
                updateWindowPosition(winX, if (winY > maxY) maxY.toFloat() else winY)
                // Any x other than exactly 0 or maxX marks a drag, and the flag stays set until
                // the next ACTION_DOWN.
                if (winX != 0f && winX != maxX) {
                    hasMoved = true
                }
                return hasMoved
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val winX: Float = windowX + event.rawX - touchDownRawX
                val winY: Float = windowY + event.rawY - touchDownRawY
                // Every release snaps, a plain tap included, which then animates from the current
                // x to its nearer edge.
                animateToEdge(winX, if (winY > maxY) maxY.toFloat() else winY)
            }
        }
        return hasMoved
    }

    /**
     * Called by RoomWindowManager with the window's parameters before the view is added and with
     * null on hide; a non-null value seeds the drag origin.
     */
    fun setParams(params: WindowManager.LayoutParams?) {
        layoutParams = params
        if (params != null) {
            windowX = params.x
            windowY = params.y
        }
    }

    companion object {
        /**
         * Read once, when the companion is first initialised, and shared by every instance.
         */
        private val screenWidth = ScreenUtils2.getScreenWidth()
        private val screenHeight = ScreenUtils2.getScreenHeight()
        /**
         * The lowest top position the window may take: the screen height minus 110 dp.
         * RoomWindowManager also uses it as the default y.
         */
        val maxY = screenHeight - DensityUtils.dp2px(110f)
    }
}
