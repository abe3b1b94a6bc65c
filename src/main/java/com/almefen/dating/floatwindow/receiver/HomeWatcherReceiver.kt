/*
 * Logs the reason extra of the system-dialog close broadcast and ignores every other action.
 */
package com.almefen.dating.floatwindow.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.almefen.dating.base.util.Logger

/**
 * Receives the system-dialog close broadcast sent when home or recent apps is pressed while a
 * floating window is up; the windows stay shown, the key is only logged.
 */
class HomeWatcherReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
            // getStringExtra returns null when no reason is attached, which is logged as "reason:
            // null".
            Logger.dbg("HomeWatcherReceiver", "reason: " + intent.getStringExtra("reason"))
        }
    }
}
