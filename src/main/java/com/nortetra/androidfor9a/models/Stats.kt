/*
 * Profile counters for pins, applies and following. They arrive as read-only strings, not numbers,
 * so callers must convert them before doing arithmetic.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Stats {
    @SerializedName("pins_count")
    internal val pinsCount : String = ""
    @SerializedName("applies_count")
    internal val appliesCount : String = ""
    @SerializedName("following_count")
    internal val followingCount : String = ""
}
