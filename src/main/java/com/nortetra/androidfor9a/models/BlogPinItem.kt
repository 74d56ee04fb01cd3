/*
 * Gson-mapped item of the pinned-blog page held by BlogPinModel. It carries the same keys as
 * BlogModel except author, status, categories, rating and sections, and it has no pinned alias.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
class BlogPinItem {
    @SerializedName("id")
    var id: Int = 0

    /**
     * Uses the same BooleanTypeAdapter as BlogModel.isPinned, so both classes read the flag alike.
     */
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("is_pinned")
    var isPinned: Boolean = false

    @SerializedName("num_comments")
    var num_comments: Int = 0

    @SerializedName("published_at")
    var published_at: Long = 0

    @SerializedName("est_time")
    var timeToRead: Int = 0

    @SerializedName("num_views")
    var views: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("short_description")
    var description: String = ""

    /**
     * Starts as an empty ImagesClass, so it is not null when the images key is absent.
     */
    @SerializedName("images")
    var image: ImagesClass = ImagesClass()

    @SerializedName("url")
    var url: String = ""

    @SerializedName("category")
    var category: BlogCategory = BlogCategory()

    @SerializedName("body")
    var body: String = ""

    @SerializedName("activity_guest")
    var activity: String = ""
}
