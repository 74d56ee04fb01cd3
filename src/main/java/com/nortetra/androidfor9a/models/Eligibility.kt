/*
 * Holds eligibility requirements parsed from JSON: interests, nationalities and residence lists,
 * plus gender and allowed-age strings.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Eligibility {

    constructor()

    /**
     * These lists stay null when the key is missing or null, so readers must handle null as well
     * as empty.
     */
    @SerializedName("interests")
    internal var interests: ArrayList<IdTitle>? = null
        private set

    @SerializedName("nationalities")
    internal var nationalities: ArrayList<CountryModelDetails>? = null
        private set

    @SerializedName("place_of_residence")
    internal var placeOfResidence: ArrayList<CountryModelDetails>? = null
        private set

    @SerializedName("gender")
    internal val gender = ""

    @SerializedName("allowed_age")
    internal val allowedAge = ""


}
