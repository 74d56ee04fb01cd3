package app.lookup

import com.nortetra.androidfor9a.database.IdTitleModel

/**
 * Contract for an id and title list with a selected subset and lookup of a title by id.
 */
interface IdTitlePicker {
    fun reset()

    fun getCountries(): ArrayList<com.nortetra.androidfor9a.database.IdTitleModel>
    fun getSelectedTitles(): ArrayList<IdTitleModel>
    fun getTitleById(id: Int): String
    fun addIdTitle(item: IdTitleModel)

    // The same operations under the names the start-up and list callers use.
    fun deleteAll()
    fun getGroupTitles(): ArrayList<com.nortetra.androidfor9a.database.IdTitleModel>
    fun getIdTitles(): ArrayList<IdTitleModel>
    fun insert(item: IdTitleModel)
}
