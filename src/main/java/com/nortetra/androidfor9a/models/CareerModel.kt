/*
 * Gson wrapper reading a CareerList from the result key.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CareerModel {

    @SerializedName("result")
    var career: CareerList = CareerList()
}
