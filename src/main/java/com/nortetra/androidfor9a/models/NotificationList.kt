package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class NotificationList {
    /**
     * Stored as a Long. Only the class can reassign it.
     */
    @b_2("created_at")
    var created_at: Long = 0
        private set

    @b_2("id")
    var id: Int = 0

    /**
     * Read state is kept as an Int, not a Boolean.
     */
    @b_2("read")
    var read: Int = 0

    @b_2("content")
    var content: NotificationContent = NotificationContent()

    @b_2("title")
    var title: String = ""

    @b_2("text")
    var text: String = ""

    @b_2("images")
    var images: ImagesClass = ImagesClass()

    @b_2("activity")
    var activity: String = ""

    @b_2("url")
    var url: String = ""
    @b_2("query")
    var query: String = ""
}
