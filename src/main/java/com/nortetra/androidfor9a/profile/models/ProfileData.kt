package com.nortetra.androidfor9a.profile.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class ProfileData {

    @b_2("key")
    var key: String = ""

    @b_2("title")
    var title: String = ""

    @b_2("level")
    var level: String = ""

    /**
     * A list of groups, each group itself a list of MbtiModel entries.
     */
    @b_2("mbti_categories")
    var mbtiCategories: ArrayList<ArrayList<MbtiModel>> = arrayListOf()

    /**
     * Nested objects default to fresh instances, so a new ProfileData never holds null here.
     */
    @b_2("university")
    var university: University = University()

    /**
     * to and from are plain strings; nothing here parses or orders them.
     */
    @b_2("to")
    var to: String = ""

    @b_2("from")
    var from: String = ""

    @b_2("name")
    var name: String = ""

    @b_2("grade")
    var grade: String = ""

    @b_2("education")
    var education: String = ""

    @b_2("company")
    var company: Company = Company()

    @b_2("can_edit")
    var canEdit: Boolean = false

    @b_2("id")
    var id: Int = 0

    @b_2("speciality")
    var speciality: Int = 0

    @b_2("description")
    var description: String = ""

    @b_2("entity")
    var entity: String = ""

    @b_2("project_data")
    var projectData: Project = Project()

    /**
     * certificate reuses the Project type, so it carries the same available flag and url.
     */
    @b_2("certificate")
    var certificate: Project = Project()
}
