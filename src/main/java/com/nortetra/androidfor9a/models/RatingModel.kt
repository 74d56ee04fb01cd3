/*
 * A rating summary: a Float average, a count and a User, all zero or empty by default.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RatingModel {
    @SerializedName("average_rating")
    var average_rating = 0f

    @SerializedName("count")
    var count = 0

    @SerializedName("user")
    var user = User()
}
