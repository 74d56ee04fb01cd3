package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * The counts are strings; they must be parsed before any numeric use.
 */
@Keep
class Stats {
    @b_2("pins_count")
    internal val pinsCount : String = ""
    @b_2("applies_count")
    internal val appliesCount : String = ""
    @b_2("following_count")
    internal val followingCount : String = ""
}
