package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class NotificationsReadResponse {
    /**
     * Private, with no getter, so nothing outside this class reads it.
     */
    @b_2("status")
    private val status: String = ""
}
