/*
 * Groups education requirements parsed from JSON: specialities and education levels as IdTitle
 * lists, and languages as CountryModelDetails entries.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class EducationalConditions {


    @SerializedName("specialities")
    internal val specialities = ArrayList<IdTitle>()

    @SerializedName("education_levels")
    internal val educationLevels = ArrayList<IdTitle>()

    /**
     * Each language entry is read through the code, phone_key_code and title keys of
     * CountryModelDetails.
     */
    @SerializedName("languages")
    internal val languages = ArrayList<CountryModelDetails>()

}
