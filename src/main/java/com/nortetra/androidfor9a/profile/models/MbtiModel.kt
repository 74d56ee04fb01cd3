package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * og is a Float while value is an Int; both default to zero.
 */
@Keep
class MbtiModel {
    @b_2("value")
    var value: Int = 0

    @b_2("og")
    var og: Float = 0.0f

    @b_2("id")
    var id: Int = 0

    @b_2("title")
    var title: String = ""

    @b_2("methodology_desc")
    var methodologyDesc: String = ""
}
