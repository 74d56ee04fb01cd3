/*
 * Holds one integer percentage, which is 0 when the key is absent.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class PercentageModel {
    @SerializedName("percentage")
    var percentage = 0

}
