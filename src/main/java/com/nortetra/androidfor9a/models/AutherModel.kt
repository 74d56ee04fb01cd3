/*
 * Gson-mapped author record in which is_follow and type arrive as plain Int values and
 * organization may be null.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AutherModel {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("is_follow")
    var isFollow: Int = 0

    /**
     * Null when the organization key is absent; every other field falls back to zero or an empty
     * string.
     */
    @SerializedName("organization")
    var organization: Organization? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("about")
    var about: String = ""
}
