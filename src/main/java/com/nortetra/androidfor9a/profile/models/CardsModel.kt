package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

/**
 * total is a separate field and is never computed from the size of cards here.
 */
@Keep
class CardsModel {
    @b_2("total")
    var total: Int = 0

    @b_2("cards")
    var cards: ArrayList<Cards> = arrayListOf()
}
