package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Same shape as Company: name, city and country, all empty by default.
 */
@Keep
class University {
    @b_2("name")
    var name: String = ""

    @b_2("city")
    var city: String = ""

    @b_2("country")
    var country: String = ""
}
