package app.lookup

import com.nortetra.androidfor9a.database.IdTitleFilterModel

/**
 * A view that can be cleared with reset or narrowed by applying an id and title filter model.
 */
interface IdTitleFilterView {
    fun reset()

    fun applyFilter(model: IdTitleFilterModel)

    // The same two operations under the names the start-up and seeding callers use.
    fun deleteAll()
    fun insert(model: IdTitleFilterModel)
}
