package com.nortetra.androidfor9a.models

import ae.a_2
import ae.b_2
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class ModelForYou {

    @b_2("activity")
    internal var activity: String = ""

    @b_2("query")
    internal val query: String = ""

    /**
     * Stored as an Int. Only the class itself can reassign it.
     */
    @b_2("closing_date")
    internal var closing_date: Int = 0
        private set

    @b_2("id")
    internal var id: Int = 0

    /**
     * BooleanTypeAdapter converts the JSON "is_pinned" value into a Boolean.
     */
    @b_2("is_pinned")
    @a_2(BooleanTypeAdapter::class)
    internal var is_pinned: Boolean = false

    @b_2("order")
    internal var order: Int = 0
        private set

    @b_2("title")
    internal var title: String = ""

    /**
     * The JSON key "short_description" fills description, and "desc" fills shortDescription. The
     * property names are crossed relative to the keys.
     */
    @b_2("short_description")
    internal val description: String = ""

    @b_2("desc")
    internal val shortDescription: String = ""

    @b_2("images")
    internal val images: ImagesClass = ImagesClass()

    @b_2("image")
    internal var image: String = ""

    @b_2("url")
    internal val url: String = ""

    @b_2("deadline")
    internal val deadline: String = ""

    /**
     * Nested objects default to empty instances, so reading them is never null-checked when a key
     * is absent.
     */
    @b_2("category")
    internal val category: IdTitle = IdTitle()

    @b_2("location")
    internal val location: Country = Country()

    @b_2("views")
    internal val views: String = ""

    @b_2("featured")
    internal val featured: String = ""

    @b_2("eligibility")
    internal val eligibility: Eligibility = Eligibility()

    @b_2("opportunity_information")
    internal val opportunityInformation: OpportunityInformation = OpportunityInformation()

    @b_2("educational_conditions")
    internal val educationalConditions: EducationalConditions = EducationalConditions()

    @b_2("how_to_apply")
    internal val howToApply: String = ""

    @b_2("contact_details")
    internal val contactDetails: String = ""

    /**
     * The JSON "description" key goes here, not into description.
     */
    @b_2("description")
    internal val fullDescription: String = ""

    @b_2("organization")
    internal val organization: Author = Author()


    @b_2("body")
    var body: String = ""
}
