/*
 * Gson model of the lookup lists sent together in one object: filtered and speciality lists, a
 * FilterOptions under all, countries, languages, education levels and specialties, and work
 * fields. Every field is a val with an empty default, so keys absent from the JSON leave empty
 * collections rather than null.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import app.blog2.FilterOptions

@Keep
class MainListModel {

    @com.google.gson.annotations.SerializedName("filtered")
    val filtered: FilterList = FilterList()

    @com.google.gson.annotations.SerializedName("specialities_directory")
    val speciality: SpecialityList = SpecialityList()

    @com.google.gson.annotations.SerializedName("all")
    val all: FilterOptions = FilterOptions()

    @com.google.gson.annotations.SerializedName("countries")
    val countries: MutableList<Country> = mutableListOf()

    /**
     * Maps each member name of the cities JSON object to its list of Country entries; a HashMap
     * keeps no key order.
     */
    @com.google.gson.annotations.SerializedName("cities")
    val cities: MutableMap<String, ArrayList<Country>> = hashMapOf()

    @com.google.gson.annotations.SerializedName("languages")
    val languages: MutableList<Country> = mutableListOf()

    @com.google.gson.annotations.SerializedName("education_level")
    val educationLevel: MutableList<IdTitle> = mutableListOf()

    @com.google.gson.annotations.SerializedName("education_specialty")
    val educationSpecialty: MutableList<IdTitle> = mutableListOf()

    @com.google.gson.annotations.SerializedName("work_fields")
    val workFields: MutableList<Country> = mutableListOf()

}
