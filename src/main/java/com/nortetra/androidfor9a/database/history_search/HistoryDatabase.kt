/*
 * Declares a Room database base class with one abstract accessor per search-history DAO, plus an
 * alias for the career history accessor.
 */
package com.nortetra.androidfor9a.database.history_search

import app.history.dao.BlogHistoryDao
import app.history.dao.CareerHistoryDao
import app.history.dao.HistoryDao
import app.history.dao.JobsHistoryDao
import app.history.dao.OrganizationHistoryDao
import app.history.dao.SpecialityHistoryDao

import androidx.room.RoomDatabase

abstract class HistoryDatabase : RoomDatabase() {
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getCareerHistoryDao(): CareerHistoryDao
    abstract fun getBlogHistoryDao(): BlogHistoryDao
    abstract fun getOrganizationHistoryDao(): OrganizationHistoryDao
    abstract fun getJobsHistoryDao(): JobsHistoryDao
    abstract fun getSpecialityHistoryDao(): SpecialityHistoryDao

    /** The career history DAO under the name the career history tasks call. */
    fun historyDao(): CareerHistoryDao = getCareerHistoryDao()
}
