package app.lookup

import com.nortetra.androidfor9a.database.IdTitleModel

/**
 * Contract for an id and title list with a selected subset and lookup of a title by id.
 */
interface IdTitlePicker {
    fun deleteAll()

    fun getGroupTitles(): ArrayList<com.nortetra.androidfor9a.database.IdTitleModel>
    fun getIdTitles(): ArrayList<IdTitleModel>
    fun getTitleById(id: Int): String
    fun insert(item: IdTitleModel)
}
