/*
 * An app version record whose version_name and version_code are both strings, empty by default.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Update {
    @SerializedName("version_name")
    var version_name = ""

    @SerializedName("version_code")
    var version_code = ""
}
