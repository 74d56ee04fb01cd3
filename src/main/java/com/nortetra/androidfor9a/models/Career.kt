/*
 * Gson-mapped career entry with a publish date, a display color and icon, images and a list of
 * IdTitle types.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Career {

    @SerializedName("id")
    internal var id: Int = 0

    /**
     * Private setter: only Gson, writing the field by reflection, sets the date.
     */
    @SerializedName("published_date")
    internal var publishedDate: Long = 0
        private set

    @SerializedName("url")
    internal val url: String = ""

    @SerializedName("title")
    internal var title: String = ""

    @SerializedName("color")
    internal var color: String = ""

    @SerializedName("icon")
    internal val icon: String = ""

    @SerializedName("short_description")
    internal var shortDescription: String = ""

    @SerializedName("images")
    internal val images: ImagesClass = ImagesClass()

    /**
     * The JSON type array is stored under the name category; each element is an IdTitle.
     */
    @SerializedName("type")
    internal var category: ArrayList<IdTitle> = ArrayList()
}
