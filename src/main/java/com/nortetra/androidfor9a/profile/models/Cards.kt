package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Kept by androidx Keep so shrinking does not rename these fields; a new instance starts empty,
 * with isEmpty true.
 */
@Keep
class Cards {
    @b_2("header")
    var header: String = ""

    @b_2("id")
    var id: Int = 0

    @b_2("is_empty")
    var isEmpty: Boolean = true

    @b_2("type")
    var type: String = ""

    @b_2("data")
    var data: ArrayList<ProfileData> = arrayListOf()
}
