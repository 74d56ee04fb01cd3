/*
 * Holds one category that Gson fills from a JSON object: a numeric id, a selection flag, and name,
 * url, image and color strings.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class Category {
    @SerializedName("id")
    internal var id = 0

    /**
     * Gson reads this flag through BooleanTypeAdapter, and the private setter leaves only
     * reflective writes to change it.
     */
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("is_selected")
    internal var is_selected = false
        private set

    @SerializedName("name")
    internal var title = ""

    @SerializedName("url")
    internal val url = ""

    @SerializedName("image")
    internal val image = ""

    @SerializedName("color")
    internal val color = ""

}
