/*
 * Gson wrapper reading a BlogPinModel page from the result key.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogMain {
    @SerializedName("result")
    val mResult: BlogPinModel = BlogPinModel()
}
