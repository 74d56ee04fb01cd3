/*
 * Gson-mapped author embedded in BlogModel. Every field has a default, so a key missing from the
 * JSON leaves that default in place.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
class Author {

    @SerializedName("id")
    var id: Int = 0

    /**
     * Read and written through BooleanTypeAdapter, not Gson's built-in boolean handling.
     */
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("is_follow")
    var is_follow: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("url")
    var url: String = ""

    /**
     * completion_percent is kept as a String, not a number.
     */
    @SerializedName("completion_percent")
    var percentage: String = ""
}
