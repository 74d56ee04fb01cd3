/*
 * Collects a query and its id, together with many string lists and a few string flags. Gson fills
 * all of them from JSON under the keys shown.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ContentModel {

    @SerializedName("id")
    var id = ""


    @SerializedName("query")
    var query = ""


    @SerializedName("types")
    var types = arrayListOf<String>()

    @SerializedName("type")
    var type = arrayListOf<String>()

    @SerializedName("specialities")
    var specialities = arrayListOf<String>()

    /**
     * countries holds the "locations" key, while the "country" key goes to country at the end.
     */
    @SerializedName("locations")
    var countries = arrayListOf<String>()

    @SerializedName("cost")
    var cost = arrayListOf<String>()

    /**
     * Property names and keys cross here: skills maps to "skill" and skill below maps to "skills".
     * Check the key, not the property name, when changing either.
     */
    @SerializedName("skill")
    var skills = arrayListOf<String>()

    @SerializedName("market")
    var market = arrayListOf<String>()

    @SerializedName("category")
    var category = arrayListOf<String>()

    @SerializedName("salary")
    var salary = arrayListOf<String>()

    @SerializedName("demand")
    var demand = arrayListOf<String>()

    @SerializedName("scientific")
    var scientific = arrayListOf<String>()

    @SerializedName("skills")
    var skill = arrayListOf<String>()

    @SerializedName("remote")
    var remote = ""

    @SerializedName("open")
    var open = ""


    @SerializedName("featured")
    var featured = ""

    @SerializedName("years_of_experience")
    var yearsOfExperience = ""

    @SerializedName("country")
    var country = arrayListOf<String>()
}
