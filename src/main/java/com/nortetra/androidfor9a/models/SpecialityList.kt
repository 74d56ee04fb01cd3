/*
 * Groups four OrderModel lists parsed from the category, market, cost and skills keys. Each list
 * is empty when its key is absent, and only category is public.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SpecialityList {
    @SerializedName("category")
    var category = ArrayList<OrderModel>()

    @SerializedName("market")
    internal var market = ArrayList<OrderModel>()

    @SerializedName("cost")
    internal var cost = ArrayList<OrderModel>()

    @SerializedName("skills")
    internal var skills = ArrayList<OrderModel>()
}
