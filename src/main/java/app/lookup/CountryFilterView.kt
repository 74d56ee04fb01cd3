package app.lookup

import com.nortetra.androidfor9a.database.CountryFilterModel

/**
 * A view that can be cleared with reset or narrowed by applying a country filter model.
 */
interface CountryFilterView {
    fun reset()

    fun applyFilter(model: CountryFilterModel)

    // The same two operations under the names the start-up and seeding callers use.
    fun deleteAll()
    fun insert(model: CountryFilterModel)
}
