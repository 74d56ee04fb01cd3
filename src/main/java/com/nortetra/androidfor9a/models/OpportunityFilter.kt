package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class OpportunityFilter {
    /**
     * Paging totals and the page of items. The items start as an empty list.
     */
    @b_2("total_items")
    var total_item: Int = 0

    @b_2("total_pages")
    var total_pages: Int = 0

    @b_2("items")
    var items: ArrayList<ModelForYou> = arrayListOf()
}
