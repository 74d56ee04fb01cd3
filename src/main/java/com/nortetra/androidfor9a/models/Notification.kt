package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class Notification {
    /**
     * Note the JSON key is "result", singular, unlike "results" in MainForYou.
     */
    @b_2("result")
    val mNotification: NotificationModel = NotificationModel()
}
