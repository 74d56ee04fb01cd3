/*
 * Gson-mapped full blog article: author, flags and counters, images, one category plus a list of
 * categories, a rating and body sections. Nested objects start as fresh instances, so only author
 * can be null when its key is missing. The pinned property is an alias of isPinned, so callers
 * using either name share one stored value.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
class BlogModel {

    @SerializedName("author")
    var author: Author? = null

    @SerializedName("id")
    var id: Int = 0

    /**
     * Parsed via BooleanTypeAdapter rather than Gson's built-in boolean reading.
     */
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("is_pinned")
    var isPinned: Boolean = false
    /** The same flag under the name the favourite callbacks set (no field of its own). */
    // Its accessors get their own JVM names: setPinned is already the setter of isPinned.
    var pinned: Boolean
        /**
         * With no backing field, pinned is ignored by Gson; only is_pinned appears in the JSON.
         */
        @JvmName("pinnedAlias") get() = isPinned
        @JvmName("setPinnedAlias") set(value) { isPinned = value }

    @SerializedName("num_comments")
    var num_comments: Int = 0

    @SerializedName("published_at")
    var published_at: Long = 0

    @SerializedName("status")
    var status: Int = 0

    /**
     * Filled from est_time.
     */
    @SerializedName("est_time")
    var timeToRead: Int = 0

    @SerializedName("num_views")
    var views: Int = 0

    @SerializedName("title")
    var title: String = ""

    /**
     * short_description maps here, separate from the full body string.
     */
    @SerializedName("short_description")
    var description: String = ""

    @SerializedName("images")
    var image: ImagesClass = ImagesClass()

    @SerializedName("url")
    var url: String = ""

    @SerializedName("category")
    var category: BlogCategory = BlogCategory()

    @SerializedName("categories")
    var categories: ArrayList<BlogCategory> = ArrayList()

    @SerializedName("rating")
    var rate: RatingModel = RatingModel()

    @SerializedName("body")
    var body: String = ""

    @SerializedName("activity_guest")
    var activity: String = ""

    /**
     * Sections keep the order of the JSON array; an absent key leaves the list empty.
     */
    @SerializedName("sections")
    var sections: ArrayList<SectionModel> = ArrayList()
}
