/*
 * Gson-mapped page of BlogModel items with total item and page counts.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogFilter {

    /**
     * The setters are private; Gson fills both counts by reflection.
     */
    @SerializedName("total_items")
    internal var total_item: Int = 0
        private set

    @SerializedName("total_pages")
    internal var total_pages: Int = 0
        private set

    @SerializedName("items")
    internal val items: ArrayList<BlogModel> = ArrayList()
}
