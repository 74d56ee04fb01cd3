/*
 * Gson model pairing an image's name with its folder, both empty when the JSON leaves them out.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ImagesClass {
    @SerializedName("name")
    internal var name: String = ""
    @SerializedName("folder")
    internal var folder: String = ""
}
