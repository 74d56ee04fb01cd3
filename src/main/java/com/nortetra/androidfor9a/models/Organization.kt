/*
 * Gson model of one organization record. Each property is filled from the JSON key named in its
 * @SerializedName. Because the class has a no-argument constructor, a key missing from the
 * response keeps the initializer shown: empty text, 0, or a fresh nested object. @Keep stops code
 * shrinking from removing or renaming the members that reflective parsing relies on.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class Organization {

    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("name_ar")
    var name_ar = ""

    @SerializedName("is\u0640followed")
    @JsonAdapter(BooleanTypeAdapter::class)
    var isFollowed = false

    @SerializedName("category")
    var category = Category()

    @SerializedName("description")
    var description = ""

    @SerializedName("url")
    var url = ""

    @SerializedName("opportunities_count")
    var opportunitiesCount = 0

    @SerializedName("followers_count")
    var followers_count = 0

    @SerializedName("profile_images")
    var profilePic = ImagesClass()

    @SerializedName("cover_images")
    var coverPic = ImagesClass()

    @SerializedName("website")
    var website = ""

    @SerializedName("phone")
    var phoneNumber = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("fax")
    var faxNumber = ""

    @SerializedName("address")
    var address = ""

    /**
     * The profile_pic key is a plain string here, while the separate image key below maps to an
     * ImagesClass object named images.
     */
    @SerializedName("profile_pic")
    var image = ""

    @SerializedName("image")
    var images = ImagesClass()

    /**
     * Arrives as text, not a number like the other counts.
     */
    @SerializedName("applies_count")
    var appliesCount = ""

    @SerializedName("specialities")
    var specialities = ArrayList<IdTitle>()


    @SerializedName("activity_guest")
    var activity = ""

    @SerializedName("twitter_profile")
    var twitter_profile = ""


    @SerializedName("linkedIn_profile")
    var linkedInProfile = ""


    @SerializedName("facebook_profile")
    var facebookProfile = ""

}
