/*
 * Gson-mapped page of BlogPinItem entries with total item and page counts, read through BlogMain's
 * result key.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogPinModel {
    @SerializedName("total_items")
    var total_items: Int = 0

    @SerializedName("total_pages")
    var total_pages: Int = 0

    @SerializedName("items")
    var items: ArrayList<BlogPinItem> = ArrayList()
}
