/*
 * Gson model of one notification entry: id, read value, title, text, images, nested content and
 * the activity, url and query strings.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NotificationList {
    /**
     * A Long filled by Gson despite the private setter; stays 0 when the key is absent.
     */
    @SerializedName("created_at")
    var created_at: Long = 0
        private set

    @SerializedName("id")
    var id: Int = 0

    /**
     * Kept as the Int sent in the JSON, not as a Boolean.
     */
    @SerializedName("read")
    var read: Int = 0

    @SerializedName("content")
    var content: NotificationContent = NotificationContent()

    @SerializedName("title")
    var title: String = ""

    @SerializedName("text")
    var text: String = ""

    @SerializedName("images")
    var images: ImagesClass = ImagesClass()

    @SerializedName("activity")
    var activity: String = ""

    @SerializedName("url")
    var url: String = ""
    @SerializedName("query")
    var query: String = ""
}
