/*
 * One slider entry with a type string and an ImagesClass image, both empty by default.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SliderModel {

    @SerializedName("type")
    var type = ""

    @SerializedName("image")
    internal var image = ImagesClass()


}
