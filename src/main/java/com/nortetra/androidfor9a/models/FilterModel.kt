/*
 * Wraps the OpportunityFilter object that arrives under the JSON key "result".
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FilterModel {
    @SerializedName("result")
    internal val opportunity = OpportunityFilter()
}
