/*
 * Abstract Room database whose six abstract methods each return an accessor type from app.lookup;
 * Room generates the implementing class, so callers get these accessors only from a built database
 * instance.
 */
package com.nortetra.androidfor9a.database

import androidx.room.RoomDatabase
import app.lookup.CountryFilterView
import app.lookup.CountryPicker
import app.lookup.IdTitleFilterView
import app.lookup.IdTitlePicker
import app.lookup.OptionSource
import app.lookup.SpecialityFilterView

abstract class AppDatabase : RoomDatabase() {
    abstract fun homeDao(): OptionSource
    abstract fun countryDao(): CountryPicker
    abstract fun idTitleDao(): IdTitlePicker
    abstract fun countryFilterDao(): CountryFilterView
    abstract fun idTitleFilterDao(): IdTitleFilterView
    abstract fun specialityFilterDao(): SpecialityFilterView

}
