/*
 * Keeps a single small draggable room overlay, 130 by 32 dp, on screen for a given room. show
 * checks the overlay permission, removes the previous view and builds a new RoomWindowView. It
 * places the view at the position saved in AppSpCache, or at the left edge and RoomWindowView.maxY
 * when there is none. The shared LayoutParams are handed to the view before addView so the view
 * can move its own window. hide reverses this by detaching those parameters before removing the
 * view.
 */
package com.almefen.dating.floatwindow.room

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

import com.quararen.ut.DensityUtils
import com.almefen.dating.bean.room.RoomInfoBean
import com.almefen.dating.overlay.FloatPermissionManager
import com.almefen.dating.util.gift.AppSpCache

object RoomWindowManager {
    private var windowManager: WindowManager? = null
    private var roomWindowView: RoomWindowView? = null
    private var isAdded = false
    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }
    /**
     * The lowest allowed top position, so a window with no saved position starts in the
     * bottom-left corner.
     */
    private var defaultY = RoomWindowView.maxY

    private fun getWindowManager(context: Context): WindowManager {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager!!
    }

    fun show(context: Context, roomDetailInfo: RoomInfoBean) {
        if (!FloatPermissionManager.getInstance().hasPermission(context)) {
            return
        }
        val wm = getWindowManager(context)
        hide()
        roomWindowView = RoomWindowView(context, roomDetailInfo)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        layoutParams.format = PixelFormat.TRANSLUCENT
        // Not focusable, so key input such as the keyboard stays with the app underneath.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
        layoutParams.gravity = Gravity.START or Gravity.TOP
        val savedFloatWindowPos = AppSpCache.getInstance().floatWindowPos
        // If either stored coordinate is negative, the pair counts as no saved position. For
        // example, (−1, 5) falls back to (0, maxY).
        if (savedFloatWindowPos[0] >= 0 && savedFloatWindowPos[1] >= 0) {
            layoutParams.x = savedFloatWindowPos[0]
            layoutParams.y = savedFloatWindowPos[1]
        } else {
            layoutParams.x = 0
            layoutParams.y = defaultY
        }

        // This width must match the 130 dp that RoomWindowView subtracts when it computes maxX.
        layoutParams.width =
            DensityUtils.dp2px(130f)
        layoutParams.height = DensityUtils.dp2px(32f)
        // The view receives the same parameter object the window is added with, so its drag and
        // snap updates move this window.
        roomWindowView?.setParams(layoutParams)
        try {
            wm.addView(roomWindowView, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isAdded = true
    }

    fun hide() {
        val giftViewAttached = roomWindowView?.isAttachedToWindow ?: false
        if (isAdded && giftViewAttached && windowManager != null) {
            // Clearing the parameters first makes any later updateWindowPosition call, such as one
            // from a snap animation still running, return without touching the removed view.
            roomWindowView?.setParams(null)
            windowManager!!.removeView(roomWindowView)
        }
    }
}
