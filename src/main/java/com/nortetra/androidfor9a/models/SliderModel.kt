package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * A slider entry made of a type string and its images.
 */
@Keep
class SliderModel {

    @b_2("type")
    var type = ""

    @b_2("image")
    internal var image = ImagesClass()


}
