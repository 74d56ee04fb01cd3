/*
 * Gson model of one filtered result page: total item and page counts plus the ModelForYou items,
 * all mutable and starting at zero or empty.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OpportunityFilter {
    @SerializedName("total_items")
    var total_item: Int = 0

    @SerializedName("total_pages")
    var total_pages: Int = 0

    @SerializedName("items")
    var items: ArrayList<ModelForYou> = arrayListOf()
}
