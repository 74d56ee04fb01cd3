/*
 * Gson-mapped page of Career items with total counts, plus a color and an icon image for the page.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CareerList {

    /**
     * Read-only outside the class; Gson sets both totals by reflection.
     */
    @SerializedName("total_items")
    internal var totalItem: Int = 0
        private set

    @SerializedName("total_pages")
    internal var totalPages: Int = 0
        private set

    @SerializedName("items")
    internal val items: ArrayList<Career> = ArrayList()

    @SerializedName("color")
    internal val color: String = ""

    @SerializedName("icon_image")
    internal val iconImage: ImagesClass = ImagesClass()
}
