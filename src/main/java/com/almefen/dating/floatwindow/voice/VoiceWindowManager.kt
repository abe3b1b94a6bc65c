/*
 * Keeps the single voice-call bubble window. show builds a new VoiceWindowView for the peer user,
 * places it as a 50dp square overlay and adds it through the system WindowManager, and hide
 * removes it. One LayoutParams instance is reused by every show and handed to the view, which
 * moves the window by editing that same object while it is dragged. voiceWindowShown becomes true
 * only after addView succeeds; isShowing reports it and hide checks it.
 */
package com.almefen.dating.floatwindow.voice

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE
import com.quararen.ut.DensityUtils
import com.almefen.dating.bean.user.BaseUserBean
import com.almefen.dating.overlay.FloatPermissionManager
import com.almefen.dating.util.gift.AppSpCache

object VoiceWindowManager {
    private val layoutParams by lazy { WindowManager.LayoutParams() }

    private var windowManager: WindowManager? = null
    private var voiceWindow: VoiceWindowView? = null
    private var voiceWindowShown = false
    private var defaultY = VoiceWindowView.MAX_Y

    private fun getWindowManager(context: Context): WindowManager {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager!!
    }

    fun isShowing(): Boolean {
        return voiceWindowShown
    }

    fun show(context: Context, userInfo: BaseUserBean) {
        // Without overlay permission the call returns quietly and nothing changes.
        if (!FloatPermissionManager.getInstance().hasPermission(context)) {
            return
        }
        val windowManager = getWindowManager(context)

        val myFloatWindow = VoiceWindowView(context, userInfo)
        voiceWindow = myFloatWindow
        // 设置LayoutParams(全局变量）相关参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = TYPE_PHONE
        }
        layoutParams.format = PixelFormat.TRANSLUCENT

        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = FLAG_NOT_FOCUSABLE

        layoutParams.gravity = Gravity.START or Gravity.TOP

        // 设置悬浮窗口位置及长宽数据
        val floatWindowPos = AppSpCache.getInstance().floatWindowPos
        // A saved position is used only when both coordinates are non-negative. Otherwise the
        // bubble starts 12dp from the left at MAX_Y, which is the screen height minus 120dp.
        if (floatWindowPos[0] >= 0 && floatWindowPos[1] >= 0) {
            layoutParams.x = floatWindowPos[0]
            layoutParams.y = floatWindowPos[1]
        } else {
            layoutParams.x = DensityUtils.dp2px(12f)
            layoutParams.y = defaultY
        }
        layoutParams.width = DensityUtils.dp2px(50f)
        layoutParams.height = DensityUtils.dp2px(50f)
        // Gives the view these params, so it takes x and y as its drag origin and can update the
        // window layout while it is dragged.
        myFloatWindow.setParams(layoutParams)

        try {
            //显示myFloatView图像
            windowManager.addView(myFloatWindow, layoutParams)
            voiceWindowShown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hide() {
        val viewAttached = voiceWindow?.isAttachedToWindow ?: false
        if (voiceWindowShown && viewAttached && windowManager != null) {
            // Clearing the view's params first makes any later position update return without
            // touching the removed window, for example one from a snap animation that is still
            // running.
            voiceWindow?.setParams(null)
            windowManager!!.removeView(voiceWindow)
            voiceWindowShown = false
        }
    }

}
