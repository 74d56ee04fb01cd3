package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * Four OrderModel lists, each keyed by filter group, and each defaults to empty.
 */
@Keep
class SpecialityList {
    @b_2("category")
    var category = ArrayList<OrderModel>()

    @b_2("market")
    internal var market = ArrayList<OrderModel>()

    @b_2("cost")
    internal var cost = ArrayList<OrderModel>()

    @b_2("skills")
    internal var skills = ArrayList<OrderModel>()
}
