package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import app.blog2.FilterOptions

@Keep
class MainListModel {

    /**
     * Each field keeps its default empty value when its key is absent from the JSON.
     */
    @ae.b_2("filtered")
    val filtered: FilterList = FilterList()

    @ae.b_2("specialities_directory")
    val speciality: SpecialityList = SpecialityList()

    @ae.b_2("all")
    val all: FilterOptions = FilterOptions()

    @ae.b_2("countries")
    val countries: MutableList<Country> = mutableListOf()

    /**
     * Maps a string key from the JSON "cities" object to a list of Country entries.
     */
    @ae.b_2("cities")
    val cities: MutableMap<String, ArrayList<Country>> = hashMapOf()

    @ae.b_2("languages")
    val languages: MutableList<Country> = mutableListOf()

    /**
     * Education level and specialty use IdTitle, while the other lists use Country.
     */
    @ae.b_2("education_level")
    val educationLevel: MutableList<IdTitle> = mutableListOf()

    @ae.b_2("education_specialty")
    val educationSpecialty: MutableList<IdTitle> = mutableListOf()

    @ae.b_2("work_fields")
    val workFields: MutableList<Country> = mutableListOf()

}
