package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class SocialModel {
    /**
     * The annotation keys differ from the property names: profile maps to socialMediaText.
     */
    @b_2("socialMediaText")
    var profile: String = ""

    @b_2("socialMediaOption")
    var website: String = ""

    /**
     * The no-argument constructor keeps the empty defaults.
     */
    constructor()

    constructor(profile: String, website: String) {
        this.profile = profile
        this.website = website
    }
}
