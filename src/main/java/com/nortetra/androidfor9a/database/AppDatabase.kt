package com.nortetra.androidfor9a.database

import androidx.room.RoomDatabase
import app.lookup.CountryFilterView
import app.lookup.CountryPicker
import app.lookup.IdTitleFilterView
import app.lookup.IdTitlePicker
import app.lookup.OptionSource
import app.lookup.SpecialityFilterView

/**
 * Room database; each abstract accessor is implemented by Room's generated code and returns the
 * listed type.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun specialityDao(): OptionSource
    abstract fun countryDao(): CountryPicker
    abstract fun filterDao(): IdTitlePicker
    abstract fun idTitleDao(): CountryFilterView
    abstract fun filterSourceDao(): IdTitleFilterView
    abstract fun idTitleFilterDao(): SpecialityFilterView

}
