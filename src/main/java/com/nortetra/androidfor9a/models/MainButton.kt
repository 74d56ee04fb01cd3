/*
 * Gson model of a button's visibility plus the query and activity strings it carries.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class MainButton {
    /**
     * Parsed through BooleanTypeAdapter instead of Gson's default boolean handling; stays false
     * when the key is absent.
     */
    @SerializedName("visible")
    @JsonAdapter(BooleanTypeAdapter::class)
    internal var visible: Boolean = false

    @SerializedName("query")
    var query: String = ""
    @SerializedName("activity")
    var activity: String = ""
}
