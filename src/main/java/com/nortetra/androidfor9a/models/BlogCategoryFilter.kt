/*
 * Gson-mapped category entry listed in BlogCategoryResponse; only id and title are visible outside
 * the class.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BlogCategoryFilter {

    /**
     * Gson sets it by reflection despite the private setter, so other code can read it but not
     * change it.
     */
    @SerializedName("id")
    internal var id: Int = 0
        private set

    @SerializedName("order")
    private var order: Int = 0

    @SerializedName("title")
    internal val title: String = ""

    /**
     * These private vals still receive values because Gson writes fields directly, but nothing
     * outside the class can read them.
     */
    @SerializedName("title_ar")
    private val titleAr: String = ""

    @SerializedName("url")
    private val url: String = ""

    @SerializedName("slug")
    private val slug: String = ""

    @SerializedName("slug_en")
    private val slugEn: String = ""

    @SerializedName("h2")
    private val h2: String = ""

    @SerializedName("ModelName")
    private val modelName: String = ""

}
