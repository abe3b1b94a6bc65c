/*
 * Shows a global gift message window from a started service: each start command with a "gift"
 * string extra hands it to GlobalGiftMsgWindowManager.show, and onDestroy hides the window. The
 * home-watcher receiver is registered in onCreate and unregistered in onDestroy, so it listens
 * only while the service lives.
 */
package com.ralnonor.shiguang.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.almefen.dating.floatwindow.receiver.HomeWatcherReceiver
import com.almefen.dating.floatwindow.room.GlobalGiftMsgWindowManager

class FloatAnimWindowService :Service(){

    private val homeWatcherReceiver by lazy { HomeWatcherReceiver() }

    private fun createGlobalGiftMsgWindow(giftJsonString: String) {
        GlobalGiftMsgWindowManager.show(this@FloatAnimWindowService, giftJsonString)
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Listens for the system dialogs being closed (e.g. the home key)
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homeWatcherReceiver, intentFilter)

    }
    override fun onDestroy() {
        super.onDestroy()
        GlobalGiftMsgWindowManager.hide()
        homeWatcherReceiver?.let {
            unregisterReceiver(homeWatcherReceiver)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val giftJsonString = intent?.getStringExtra("gift")
        // A null intent or a missing "gift" extra shows nothing.
        giftJsonString?.let {
            createGlobalGiftMsgWindow(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
