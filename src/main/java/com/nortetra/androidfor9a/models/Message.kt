/*
 * Gson model of a reply's numeric code and status and its message text, defaulting to 0, 0 and
 * empty.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Message {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("message")
    var message: String = ""

}
