/*
 * Gson model of one page of notifications: total item and page counts, which only Gson sets
 * through reflection, and the list of that page's items.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NotificationModel {
    @SerializedName("total_items")
    var mTotalItems: Int = 0
        private set

    @SerializedName("total_pages")
    var mTotalPages: Int = 0
        private set

    @SerializedName("items")
    val items: ArrayList<NotificationList> = ArrayList()
}
