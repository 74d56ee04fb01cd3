package app.lookup

import com.nortetra.androidfor9a.database.SpecialityFilterModel

/**
 * Each getter resolves a different text field for the same speciality code.
 */
interface SpecialityFilterView {
    fun getSpecialityName(specialityCode: Int): String

    fun applyFilter(specialityFilterModel: SpecialityFilterModel)
    // The same insert under the name the seeding callers use.
    fun insert(specialityFilterModel: SpecialityFilterModel)

    fun getSpecialityCode(specialityCode: Int): String

    fun getSpecialityTitle(specialityCode: Int): String

    fun getSpecialityDetail(specialityCode: Int): String
}
