/*
 * Holds a paged feed: total item and page counts, a list of ItemsForYou under "main_items" and a
 * list of BlogModel under "items".
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ForYouModel {
    @SerializedName("total_items")
    var total_items = 0

    @SerializedName("total_pages")
    var total_pages = 0

    @SerializedName("main_items")
    var main_items = ArrayList<ItemsForYou>()

    @SerializedName("items")
    var items = ArrayList<BlogModel>()
}
