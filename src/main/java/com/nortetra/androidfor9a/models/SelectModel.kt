package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class SelectModel {

    @b_2("id")
    internal var id = 0

    @b_2("title")
    internal var title: String = ""

    @b_2("name")
    internal var name: String = ""

    @b_2("images")
    internal var image = ImagesClass()

    @b_2("text")
    internal var text = ""
    /**
     * checked is public and var so that selection UI can toggle it.
     */
    @b_2("is_selected")
    var checked = false
}
