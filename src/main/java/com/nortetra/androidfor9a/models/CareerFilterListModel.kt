/*
 * Gson-mapped set of six CareerFilter lists, one for each JSON key: demand, salary, scientific,
 * skills, speciality and type. Each list starts empty, so a missing key yields an empty list
 * rather than null.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CareerFilterListModel {
    @SerializedName("demand")
    var demand: ArrayList<CareerFilter> = ArrayList()

    @SerializedName("salary")
    var salary: ArrayList<CareerFilter> = ArrayList()

    @SerializedName("scientific")
    var scientific: ArrayList<CareerFilter> = ArrayList()

    @SerializedName("skills")
    var skills: ArrayList<CareerFilter> = ArrayList()

    @SerializedName("speciality")
    var speciality: ArrayList<CareerFilter> = ArrayList()

    @SerializedName("type")
    var type: ArrayList<CareerFilter> = ArrayList()

}
