package com.nortetra.androidfor9a.models

import ae.a_2
import ae.b_2
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class MainButton {
    /**
     * BooleanTypeAdapter converts the JSON "visible" value into a Boolean. It is false when the
     * key is absent.
     */
    @b_2("visible")
    @a_2(BooleanTypeAdapter::class)
    internal var visible: Boolean = false

    @b_2("query")
    var query: String = ""
    @b_2("activity")
    var activity: String = ""
}
