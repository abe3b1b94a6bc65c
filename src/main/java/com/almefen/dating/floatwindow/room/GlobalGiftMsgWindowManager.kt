/*
 * Shows one full-width overlay window at the top of the screen that carries a gift message built
 * from a JSON string. Each call to show first checks the overlay permission and removes the view
 * left by the previous call through hide. It then builds a new GlobalGiftMsgWindowView, fills the
 * shared LayoutParams and adds the view through a WindowManager that is fetched once and then
 * reused. The window manager, the current view, the added flag and the parameters all live in this
 * singleton, so only the most recent view is tracked.
 */
package com.almefen.dating.floatwindow.room

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

import com.almefen.dating.overlay.FloatPermissionManager

object GlobalGiftMsgWindowManager {
    /**
     * Filled on the first show that passes the permission check; until then hide finds it null and
     * removes nothing.
     */
    private var windowManager: WindowManager? = null
    private var giftWindowView: GlobalGiftMsgWindowView? = null
    private var isAdded = false
    /**
     * One parameter object serves every show, and each call rewrites all the fields it relies on.
     */
    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }

    private fun getWindowManager(context: Context): WindowManager {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager!!
    }

    fun show(context: Context, giftJsonString: String) {
        if (!FloatPermissionManager.getInstance().hasPermission(context)) {
            return
        }
        val wm = getWindowManager(context)
        // This must run while giftWindowView still points at the old view, because the next line
        // drops that reference.
        hide()
        giftWindowView = GlobalGiftMsgWindowView(giftJsonString, context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        layoutParams.format = PixelFormat.TRANSLUCENT
        // Not focusable and not touch-modal, so key input and touches outside the window reach
        // whatever lies beneath it.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_FULLSCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = 0
        layoutParams.y = 0
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        try {
            wm.addView(giftWindowView, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isAdded = true
    }

    fun hide() {
        // A view that was never attached, or was already removed, reports false here, so
        // removeView is only called on a view that is still attached.
        val giftViewAttached = giftWindowView?.isAttachedToWindow ?: false
        if (isAdded && giftViewAttached) {
            windowManager?.removeView(giftWindowView)
        }
    }
}
