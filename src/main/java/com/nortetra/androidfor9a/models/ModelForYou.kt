/*
 * Gson model of one listed item, from card fields such as title, image and category up to detail
 * blocks for eligibility, opportunity information, educational conditions and the organization.
 * Nested objects and strings start as empty instances, so a partial JSON payload still yields
 * non-null fields; which ones carry data depends on the response that filled the object.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class ModelForYou {

    @SerializedName("activity")
    internal var activity: String = ""

    @SerializedName("query")
    internal val query: String = ""

    /**
     * Gson sets this by reflection, so the private setter only stops Kotlin code outside the class
     * from changing it.
     */
    @SerializedName("closing_date")
    internal var closing_date: Int = 0
        private set

    @SerializedName("id")
    internal var id: Int = 0

    /**
     * Parsed by BooleanTypeAdapter rather than Gson's default boolean handling.
     */
    @SerializedName("is_pinned")
    @JsonAdapter(BooleanTypeAdapter::class)
    internal var is_pinned: Boolean = false

    @SerializedName("order")
    internal var order: Int = 0
        private set

    @SerializedName("title")
    internal var title: String = ""

    /**
     * Key mapping to keep in mind: description reads short_description, shortDescription below
     * reads desc, and fullDescription reads description.
     */
    @SerializedName("short_description")
    internal val description: String = ""

    @SerializedName("desc")
    internal val shortDescription: String = ""

    @SerializedName("images")
    internal val images: ImagesClass = ImagesClass()

    @SerializedName("image")
    internal var image: String = ""

    @SerializedName("url")
    internal val url: String = ""

    @SerializedName("deadline")
    internal val deadline: String = ""

    @SerializedName("category")
    internal val category: IdTitle = IdTitle()

    @SerializedName("location")
    internal val location: Country = Country()

    /**
     * views and featured are kept as the strings received, not as numbers.
     */
    @SerializedName("views")
    internal val views: String = ""

    @SerializedName("featured")
    internal val featured: String = ""

    @SerializedName("eligibility")
    internal val eligibility: Eligibility = Eligibility()

    @SerializedName("opportunity_information")
    internal val opportunityInformation: OpportunityInformation = OpportunityInformation()

    @SerializedName("educational_conditions")
    internal val educationalConditions: EducationalConditions = EducationalConditions()

    @SerializedName("how_to_apply")
    internal val howToApply: String = ""

    @SerializedName("contact_details")
    internal val contactDetails: String = ""

    @SerializedName("description")
    internal val fullDescription: String = ""

    @SerializedName("organization")
    internal val organization: Author = Author()


    @SerializedName("body")
    var body: String = ""
}
