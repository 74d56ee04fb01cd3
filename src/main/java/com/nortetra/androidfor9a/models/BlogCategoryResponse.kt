/*
 * Gson wrapper whose result array becomes a list of BlogCategoryFilter, empty when the key is
 * absent.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogCategoryResponse {

    @SerializedName("result")
    var result: List<BlogCategoryFilter> = emptyList()
}
