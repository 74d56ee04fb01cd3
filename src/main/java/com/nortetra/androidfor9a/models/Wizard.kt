package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class Wizard {

    @field:b_2("education_level")
    internal var education_level: ArrayList<WizardModel>? = null
        private set
    @field:b_2("specialities")
    internal var specialities: ArrayList<WizardModel>? = null
        private set
    @field:b_2("topics")
    internal var topics: ArrayList<WizardModel>? = null
        private set
    @field:b_2("default_country")
    internal val default_country: String? = ""
    @field:b_2("phone_code")
    internal val phone_code: String? = ""


}
