/*
 * Handles the two Firebase Cloud Messaging callbacks. A refreshed token is stored on AppController
 * and through the preferences. Each incoming message becomes a SplashActivity intent wrapped in a
 * PendingIntent, then a built notification that is broadcast to NotifyService, which posts it.
 * CHANNEL_ID ties the built notification to NotifyService's channel, and every message resets
 * notificationHandled.
 */
package com.nortetra.androidfor9a.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.main.SplashActivity

/**
 * The push (FCM) service: a new token becomes the device token sent with every request, and each
 * message is shown as a notification that opens SplashActivity with the message's data as extras
 * (SplashActivity routes on them).
 */
class PushNotification : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppController.deviceToken = token
        AppController.getPrefs().saveFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // The notification payload wins over the data map, and if neither has a title the title is
        // null.
        val title = message.notification?.title ?: data["title"]
        val body = message.notification?.body ?: data["body"]

        // Ids SplashActivity reads as numbers are passed as numbers, the filter lists ("a,b" or
        // ["a","b"]) as string lists; every other key as text.
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TOP removes
        // any activities above an existing SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        for ((key, value) in data) {
            // number is parsed for every key but used only for INT_EXTRAS keys: "pos"="3" goes in
            // as Int 3, while "pos"="x" stays the String "x".
            val number = value.toIntOrNull()
            // For example, ["a", "b"] loses its brackets and outer spaces, splits into "a" and
            // "b" (quotes still on), then trims to a and b. An empty value gives an empty list,
            // and "a,,b" gives a and b.
            if (key in LIST_EXTRAS) intent.putStringArrayListExtra(key, ArrayList(value.trim('[', ']', ' ').split(",").map { it.trim(' ', '"') }.filter { it.isNotEmpty() }))
            else if (key in INT_EXTRAS && number != null) intent.putExtra(key, number) else intent.putExtra(key, value)
        }
        // Millisecond timestamps give distinct request codes to messages a moment apart, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE exists only from API 23, hence the version check.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags)

        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_for9a_logo5)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

        // A new notification is waiting, so its opening marks it read again.
        notificationHandled = 0
        // NotifyService creates the channel and posts the notification.
        val post = Intent(this, NotifyService::class.java)
        post.putExtra("notification", notification)
        // The same number as the pending intent's request code goes under "notification-id".
        post.putExtra("notification-id", requestCode)
        sendBroadcast(post)
    }

    companion object {
        /** 0 while an opened notification still has to be marked read; set to 1 once it is. */
        @JvmField
        var notificationHandled = 0

        /** NotifyService's channel id. */
        const val CHANNEL_ID = "10001"

        /**
         * Keys whose values are put as Int extras when they parse as whole numbers.
         */
        private val INT_EXTRAS = setOf("pos", "opportunity_id", "blog_id", "speciality_id", "career_id", "jobId")

        private val LIST_EXTRAS = setOf("typeNotification", "specialityNotification", "countryNotification",
                "costNotification", "skillsNotification", "marketNotification", "categoryNotification")
    }
}
