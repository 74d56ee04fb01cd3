package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

/**
 * One page of organizations plus the totals used for paging.
 */
@Keep
class OrganizationItem {
    @b_2("total_items")
    var total_item = 0

    @b_2("total_pages")
    var total_pages = 0

    @b_2("items")
    var items = ArrayList<Organization>()
}
