package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class MainForYou {
    /**
     * The JSON "results" object maps to this field. A default object is used when the key is
     * missing.
     */
    @b_2("results")
    val mForYouObj: ForYouModel = ForYouModel()
}
