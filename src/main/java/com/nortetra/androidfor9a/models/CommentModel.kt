/*
 * Holds one comment with its creation time, id, text and author. Each reply is another
 * CommentModel, so threads can nest to any depth.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CommentModel {
    @SerializedName("created_at")
    internal var createdAt = 0L

    @SerializedName("id")
    internal var id = 0

    @SerializedName("body")
    internal var body = ""

    @SerializedName("user")
    internal var user: User = User()

    @SerializedName("replies")
    internal val replies = ArrayList<CommentModel>()

}
