/*
 * Gson-mapped blog post with its category, images, user and author list. Only category, images and
 * user may be null; the rest default to zero, an empty string or an empty list.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Blog {

    @SerializedName("category")
    var category: IdTitle? = null

    /**
     * Filled from the count key.
     */
    @SerializedName("count")
    var commentsCount: Int = 0

    @SerializedName("created_at")
    var createdAt: Long = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("images")
    var images: ImagesClass? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("body")
    var body: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("html_body")
    var htmlBody: String = ""

    /**
     * The author key holds an array read into AutherModel items; an absent key leaves the list
     * empty.
     */
    @SerializedName("author")
    var authors: List<AutherModel> = emptyList()
}
