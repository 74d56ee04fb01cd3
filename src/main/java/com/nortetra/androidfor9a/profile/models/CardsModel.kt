/*
 * Top-level Gson response holding a total count and the list of Cards, both zero or empty by
 * default.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CardsModel {
    @SerializedName("total")
    var total: Int = 0

    @SerializedName("cards")
    var cards: ArrayList<Cards> = arrayListOf()
}
