package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Holds the JSON "name" and "folder" keys of an image entry.
 */
@Keep
class ImagesClass {
    @b_2("name")
    internal var name: String = ""
    @b_2("folder")
    internal var folder: String = ""
}
