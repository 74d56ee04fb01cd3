/*
 * Gson model holding a single private status string, empty by default.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NotificationsReadResponse {
    @SerializedName("status")
    private val status: String = ""
}
