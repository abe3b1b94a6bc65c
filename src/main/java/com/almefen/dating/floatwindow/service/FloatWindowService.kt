/*
 * Puts a floating window on screen for either a voice room or a voice call, chosen by the integer
 * "float_type" extra of each start command, and removes every floating window when the service is
 * destroyed. The window shows the current room from RoomManager or the current call's peer user
 * from TrtcCallingManager, and nothing is shown when that value is null. While the service exists
 * it keeps a home watcher receiver registered for the close-system-dialogs broadcast.
 */
package com.almefen.dating.floatwindow.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.almefen.dating.floatwindow.receiver.HomeWatcherReceiver
import com.almefen.dating.floatwindow.room.GlobalGiftMsgWindowManager
import com.almefen.dating.floatwindow.room.RoomWindowManager
import com.almefen.dating.floatwindow.voice.VoiceWindowManager
import com.almefen.dating.rtc.TrtcCallingManager
import com.almefen.dating.util.gift.RoomManager

class FloatWindowService : Service() {

    /**
     * Callers put one of these values in the "float_type" extra; the getters expose them because
     * the fields are private.
     */
    companion object {
        private val ROOM_FLOAT_TYPE = 0x00
        private val VOICE_FLOAT_TYPE = 0x01

        fun getRoomFloatType(): Int {
            return ROOM_FLOAT_TYPE
        }

        fun getVoiceFloatType(): Int {
            return VOICE_FLOAT_TYPE
        }
    }

    private val homeWatcher by lazy {
        HomeWatcherReceiver()
    }

    private fun startRoomFloat() {
        val roomInfo = RoomManager.getInstance().roomInfo
        roomInfo ?: return
        RoomWindowManager.show(this, roomInfo)
    }

    private fun startVoiceFloat() {
        val peerUser = TrtcCallingManager.getInstance().peerUser
        peerUser ?: return
        VoiceWindowManager.show(this, peerUser)
    }

    override fun onCreate() {
        super.onCreate()
        // 注册监听home键、多任务键广播
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homeWatcher, homeFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        RoomWindowManager.hide()
        VoiceWindowManager.hide()
        GlobalGiftMsgWindowManager.hide()

        if (null != homeWatcher) {
            unregisterReceiver(homeWatcher)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives null and a missing extra gives -1, and neither matches a type, so
        // such a command shows nothing.
        val floatType = intent?.getIntExtra("float_type", -1)
        if (floatType == ROOM_FLOAT_TYPE) {
            startRoomFloat()
        } else if (floatType == VOICE_FLOAT_TYPE) {
            startVoiceFloat()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
