/*
 * Gson model for a company's name, city and country, each an empty string when its key is absent.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Company {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("country")
    var country: String = ""
}
