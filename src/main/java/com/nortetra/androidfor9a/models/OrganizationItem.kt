/*
 * One page of parsed organizations: the items plus the total item and page counts, which are zero
 * or empty when absent.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrganizationItem {
    @SerializedName("total_items")
    var total_item = 0

    @SerializedName("total_pages")
    var total_pages = 0

    @SerializedName("items")
    var items = ArrayList<Organization>()
}
