/*
 * Gson-mapped category attached to blog entries, with an id, a title, a color string and a url;
 * missing keys keep their defaults.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogCategory {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("color")
    var color: String = ""

    @SerializedName("url")
    var url: String = ""
}
