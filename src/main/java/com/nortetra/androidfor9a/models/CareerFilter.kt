/*
 * Gson-mapped filter option with a count, id, name, color, url and icon, grouped by
 * CareerFilterListModel.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CareerFilter {

    /**
     * A plain Int read from count; it defaults to 0 when the key is missing.
     */
    @SerializedName("count")
    internal var count: Int = 0

    @SerializedName("id")
    internal var id: Int = 0

    @SerializedName("name")
    internal var name: String = ""

    @SerializedName("color")
    internal var color: String = ""

    @SerializedName("url")
    internal var url: String = ""

    @SerializedName("icon")
    internal var icon: String = ""
}
