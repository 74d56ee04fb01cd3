package com.nortetra.androidfor9a.models

import ae.a_2
import ae.b_2
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

/**
 * Defaults keep every field non-null when a key is absent from the response, since each property
 * starts with an empty string, zero or an empty object.
 */
@Keep
class Organization {

    @b_2("id")
    var id = 0

    @b_2("name")
    var name = ""

    @b_2("name_ar")
    var name_ar = ""

    @b_2("is\u0640followed")
    @a_2(BooleanTypeAdapter::class)
    var isFollowed = false

    @b_2("category")
    var category = Category()

    @b_2("description")
    var description = ""

    @b_2("url")
    var url = ""

    @b_2("opportunities_count")
    var opportunitiesCount = 0

    @b_2("followers_count")
    var followers_count = 0

    @b_2("profile_images")
    var profilePic = ImagesClass()

    @b_2("cover_images")
    var coverPic = ImagesClass()

    @b_2("website")
    var website = ""

    @b_2("phone")
    var phoneNumber = ""

    @b_2("email")
    var email = ""

    @b_2("fax")
    var faxNumber = ""

    @b_2("address")
    var address = ""

    @b_2("profile_pic")
    var image = ""

    @b_2("image")
    var images = ImagesClass()

    /**
     * appliesCount is a String, not an Int, so callers must parse it before doing arithmetic.
     */
    @b_2("applies_count")
    var appliesCount = ""

    @b_2("specialities")
    var specialities = ArrayList<IdTitle>()


    @b_2("activity_guest")
    var activity = ""

    @b_2("twitter_profile")
    var twitter_profile = ""


    @b_2("linkedIn_profile")
    var linkedInProfile = ""


    @b_2("facebook_profile")
    var facebookProfile = ""

}
