/*
 * Wraps the BlogFilter object that arrives under the JSON key "result".
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FilterBlogModel {
    @SerializedName("result")
    internal val blog = BlogFilter()
}
