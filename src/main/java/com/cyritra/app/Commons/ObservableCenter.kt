/*
 * Wraps LocalBroadcastManager so callers can observe and post NotificationType events by enum
 * value. Adding, removing and posting all share the process-local broadcast bus, so a posted type
 * reaches every receiver registered for it in the app.
 */
package com.cyritra.app.Commons

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * App-wide notifications: each NotificationType is a local broadcast whose action is its name and
 * whose extras are the user info.
 */
object ObservableCenter {

    fun addObserver(context: Context?, type: NotificationType, receiver: BroadcastReceiver) {
        // A null context turns the call into a no-op.
        context ?: return
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(type.name))
    }

    fun removeObserver(context: Context?, receiver: BroadcastReceiver) {
        context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    fun postNotification(context: Context?, type: NotificationType, userInfo: Map<String, String>?) {
        context ?: return
        val intent = Intent(type.name)
        // Only string values are sent. A null map sends the bare action, while mapOf("id" to "7")
        // adds one extra named id.
        userInfo?.forEach { (key, value) -> intent.putExtra(key, value) }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
