package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * available defaults to false and url to an empty string.
 */
@Keep
class Project {

    @b_2("available")
    var available: Boolean = false

    @b_2("url")
    var url: String = ""
}
