package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * The average rating is a float, and count gives the number of ratings.
 */
@Keep
class RatingModel {
    @b_2("average_rating")
    var average_rating = 0f

    @b_2("count")
    var count = 0

    @b_2("user")
    var user = User()
}
