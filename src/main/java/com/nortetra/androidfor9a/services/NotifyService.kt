/*
 * Receives a broadcast that carries a ready-built Notification in the "notification" extra and
 * posts it under the "notification-id" extra, or defaultId when that extra is absent. On API 26
 * and later it first creates a high-importance channel.
 */
package com.nortetra.androidfor9a.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class NotifyService : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The !! throws if the sender left out this extra, so every sender must attach it.
        val notification: Notification = intent.getParcelableExtra("notification")!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                    NotificationChannel("10001", "app_001", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel);
        }
        val id: Int = intent.getIntExtra("notification-id", defaultId)
        notificationManager.notify(id, notification)
    }

    companion object {
        @JvmField
        val defaultId = 0
    }
}
