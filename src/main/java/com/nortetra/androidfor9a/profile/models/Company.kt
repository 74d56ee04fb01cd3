package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Kept from shrinking; all fields default to empty strings, never null.
 */
@Keep
class Company {
    @b_2("name")
    var name: String = ""

    @b_2("city")
    var city: String = ""

    @b_2("country")
    var country: String = ""
}
