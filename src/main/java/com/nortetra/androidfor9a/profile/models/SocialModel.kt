/*
 * Gson model for a social media entry; the Kotlin names profile and website map to the JSON keys
 * socialMediaText and socialMediaOption.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SocialModel {
    @SerializedName("socialMediaText")
    var profile: String = ""

    @SerializedName("socialMediaOption")
    var website: String = ""

    /**
     * Gives Gson a no-arg constructor, so both fields start as empty strings.
     */
    constructor()

    constructor(profile: String, website: String) {
        this.profile = profile
        this.website = website
    }
}
