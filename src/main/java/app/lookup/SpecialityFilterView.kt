package app.lookup

import com.nortetra.androidfor9a.database.SpecialityFilterModel

/**
 * Each getter resolves a different text field for the same speciality code.
 */
interface SpecialityFilterView {
    fun getSpecialityName(specialityCode: Int): String

    fun insert(specialityFilterModel: SpecialityFilterModel)

    fun getSpecialityCode(specialityCode: Int): String

    fun getSpecialityTitle(specialityCode: Int): String

    fun getSpecialityDetail(specialityCode: Int): String
}
