/*
 * Holds four filter option lists from JSON, each made of CategoryListModel entries: opportunity
 * types, specialties, countries and nationalities.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FilterList {
    /**
     * The "opportunity_types" key fills categoryModelList.
     */
    @SerializedName("opportunity_types")
    var categoryModelList = ArrayList<CategoryListModel>()

    @SerializedName("specialties")
    internal var specialties = ArrayList<CategoryListModel>()

    @SerializedName("countries")
    internal var countries = ArrayList<CategoryListModel>()

    @SerializedName("nationalities")
    internal var nationalities = ArrayList<CategoryListModel>()
}
