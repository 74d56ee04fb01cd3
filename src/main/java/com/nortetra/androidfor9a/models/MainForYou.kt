/*
 * Gson wrapper whose results key holds a single ForYouModel.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class MainForYou {
    @SerializedName("results")
    val mForYouObj: ForYouModel = ForYouModel()
}
