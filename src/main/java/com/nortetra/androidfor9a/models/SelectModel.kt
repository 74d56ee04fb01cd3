/*
 * One selectable option with id, title, name, image and text, plus a checked flag read from
 * is_selected.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SelectModel {

    @SerializedName("id")
    internal var id = 0

    @SerializedName("title")
    internal var title: String = ""

    @SerializedName("name")
    internal var name: String = ""

    @SerializedName("images")
    internal var image = ImagesClass()

    @SerializedName("text")
    internal var text = ""
    /**
     * Unlike the internal properties, this flag is public; it is false when is_selected is absent.
     */
    @SerializedName("is_selected")
    var checked = false
}
