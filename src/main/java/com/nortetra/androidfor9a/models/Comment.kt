/*
 * Holds one page of comments, together with the total item and page counts reported in the JSON.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Comment {
    @SerializedName("total_items")
    internal var total_item = 0
        private set

    @SerializedName("total_pages")
    internal var total_pages = 0
        private set

    @SerializedName("items")
    internal val items = ArrayList<CommentModel>()
}
