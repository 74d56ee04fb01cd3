package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class NotificationCount {
    /**
     * Defaults to 0 when the key is absent. Only the class can reassign it.
     */
    @b_2("unread_notifications")
    internal var unreadNotifications: Int = 0
        private set
}
