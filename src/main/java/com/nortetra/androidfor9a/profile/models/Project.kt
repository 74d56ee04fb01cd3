/*
 * Gson model for a link entry: an availability flag and a URL, false and empty by default.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Project {

    @SerializedName("available")
    var available: Boolean = false

    @SerializedName("url")
    var url: String = ""
}
