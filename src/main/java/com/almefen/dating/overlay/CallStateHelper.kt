/*
 * Singleton that starts and stops two overlay services: FloatAnimWindowService for a gift
 * animation and FloatWindowService for a floating window. The window's float_type comes from
 * FloatWindowService itself. Each show method first stops the matching service, then starts it
 * again with a fresh intent carrying its extra.
 */
package com.almefen.dating.overlay

import android.content.Context
import android.content.Intent
import com.ralnonor.shiguang.service.FloatAnimWindowService
import com.quararen.json.Json
import com.almefen.dating.bean.signal.GiftSignalDataBean
import com.almefen.dating.floatwindow.service.FloatWindowService

class CallStateHelper {

    fun showGiftAnimation(context: Context, gift: GiftSignalDataBean) {
        hideGiftAnimation(context)
        val intent = Intent(context, FloatAnimWindowService::class.java)
        // The gift is serialized to JSON under the "gift" extra.
        intent.putExtra("gift", Json.toJson(gift))
        context.startService(intent)
    }

    fun showFloatWindow(context: Context) {
        hideFloatWindow(context)
        val intent = Intent(context, FloatWindowService::class.java)
        intent.putExtra("float_type", FloatWindowService.getRoomFloatType())
        context.startService(intent)
    }

    fun showSecondaryFloatWindow(context: Context) {
        hideSecondaryFloatWindow(context)
        val intent = Intent(context, FloatWindowService::class.java)
        intent.putExtra("float_type", FloatWindowService.getVoiceFloatType())
        context.startService(intent)
    }

    fun hideGiftAnimation(context: Context) {
        val intent = Intent(context, FloatAnimWindowService::class.java)
        context.stopService(intent)
    }

    fun hideFloatWindow(context: Context) {
        val intent = Intent(context, FloatWindowService::class.java)
        context.stopService(intent)
    }

    /**
     * Stops the same FloatWindowService as hideFloatWindow, so each hide call stops that service
     * whatever float_type it was started with.
     */
    fun hideSecondaryFloatWindow(context: Context) {
        val intent = Intent(context, FloatWindowService::class.java)
        context.stopService(intent)
    }

    /**
     * Holder is initialized on first access from getInstance, creating one shared instance lazily.
     */
    private object Holder {
        val helper = CallStateHelper()
    }

    companion object {
        @JvmStatic
        fun getInstance(): CallStateHelper {
            return Holder.helper
        }
    }
}
