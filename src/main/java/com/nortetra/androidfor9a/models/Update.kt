package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Both version values are strings, so compare them numerically only after parsing.
 */
@Keep
class Update {
    @b_2("version_name")
    var version_name = ""

    @b_2("version_code")
    var version_code = ""
}
