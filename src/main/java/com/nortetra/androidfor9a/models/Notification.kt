/*
 * Gson wrapper whose result key holds the NotificationModel page of notifications.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Notification {
    @SerializedName("result")
    val mNotification: NotificationModel = NotificationModel()
}
