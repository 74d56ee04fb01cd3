/*
 * Wraps the comment page that arrives under the JSON key "result".
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CommentMain {
    @SerializedName("result")
    val mResult = Comment()
}
