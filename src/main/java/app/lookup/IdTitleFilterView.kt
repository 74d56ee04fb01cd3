package app.lookup

import com.nortetra.androidfor9a.database.IdTitleFilterModel

/**
 * A view that can be cleared with reset or narrowed by applying an id and title filter model.
 */
interface IdTitleFilterView {
    fun deleteAll()

    fun insert(model: IdTitleFilterModel)
}
