/*
 * One entry in a card's data list, a single flat Gson model with fields for education, company,
 * MBTI, project and certificate data side by side. Keys absent from the JSON keep their defaults,
 * so nested objects are never left unset by a missing key.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ProfileData {

    @SerializedName("key")
    var key: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("level")
    var level: String = ""

    /**
     * A list of lists: each inner list groups MbtiModel entries, and a missing key leaves the
     * outer list empty.
     */
    @SerializedName("mbti_categories")
    var mbtiCategories: ArrayList<ArrayList<MbtiModel>> = arrayListOf()

    @SerializedName("university")
    var university: University = University()

    @SerializedName("to")
    var to: String = ""

    @SerializedName("from")
    var from: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("grade")
    var grade: String = ""

    @SerializedName("education")
    var education: String = ""

    @SerializedName("company")
    var company: Company = Company()

    @SerializedName("can_edit")
    var canEdit: Boolean = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("speciality")
    var speciality: Int = 0

    @SerializedName("description")
    var description: String = ""

    @SerializedName("entity")
    var entity: String = ""

    /**
     * project_data and certificate share the Project shape: an availability flag and a URL.
     */
    @SerializedName("project_data")
    var projectData: Project = Project()

    @SerializedName("certificate")
    var certificate: Project = Project()
}
