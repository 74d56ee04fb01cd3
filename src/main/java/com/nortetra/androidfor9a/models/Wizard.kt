/*
 * Setup data for a wizard: lists of options for education level, specialities and topics, plus a
 * default country and phone code.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Wizard {

    /**
     * Unlike the User fields, these lists stay null when the key is missing, so readers must check
     * for null. The private setter only limits Kotlin code, because Gson fills the field by
     * reflection.
     */
    @field:SerializedName("education_level")
    internal var education_level: ArrayList<WizardModel>? = null
        private set
    @field:SerializedName("specialities")
    internal var specialities: ArrayList<WizardModel>? = null
        private set
    @field:SerializedName("topics")
    internal var topics: ArrayList<WizardModel>? = null
        private set
    @field:SerializedName("default_country")
    internal val default_country: String? = ""
    @field:SerializedName("phone_code")
    internal val phone_code: String? = ""


}
