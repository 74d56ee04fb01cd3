package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class NotificationModel {
    /**
     * Paging totals come from the JSON; the setters are private to the class.
     */
    @b_2("total_items")
    var mTotalItems: Int = 0
        private set

    @b_2("total_pages")
    var mTotalPages: Int = 0
        private set

    @b_2("items")
    val items: ArrayList<NotificationList> = ArrayList()
}
