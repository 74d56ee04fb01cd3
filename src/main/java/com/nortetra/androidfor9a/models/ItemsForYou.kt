package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class ItemsForYou {
    @b_2("header")
    internal val header: String = ""

    @b_2("sub_header")
    internal val sub_header: String = ""

    /**
     * Stays empty when the JSON has no "layout" key.
     */
    @b_2("layout")
    internal var layout: String = ""

    @b_2("user")
    internal var user: Author = Author()

    @b_2("main_button")
    internal val main_button: MainButton = MainButton()

    /**
     * Starts as an empty list, so it is never null when the key is missing.
     */
    @b_2("items")
    internal val items = ArrayList<ModelForYou>()
}
