/*
 * Gson model of the unread notification count; Gson sets it despite the private setter.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NotificationCount {
    @SerializedName("unread_notifications")
    internal var unreadNotifications: Int = 0
        private set
}
