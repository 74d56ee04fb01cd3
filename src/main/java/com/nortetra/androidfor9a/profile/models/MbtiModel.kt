/*
 * Gson model for one MBTI entry with an integer value, a float og, an id, a title and a
 * methodology description.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class MbtiModel {
    @SerializedName("value")
    var value: Int = 0

    @SerializedName("og")
    var og: Float = 0.0f

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("methodology_desc")
    var methodologyDesc: String = ""
}
