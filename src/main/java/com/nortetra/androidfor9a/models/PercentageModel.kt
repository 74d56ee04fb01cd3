package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Holds a single integer percentage, which defaults to zero.
 */
@Keep
class PercentageModel {
    @b_2("percentage")
    var percentage = 0

}
