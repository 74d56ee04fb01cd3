/*
 * Gives Java and Kotlin callers one shared handle to each database through static accessors.
 * Neither database is opened until its accessor is first called. Kotlin's default lazy is
 * synchronized, so threads racing on first use get the same instance.
 */
package app.base

import androidx.room.Room
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.database.AppDatabase
import com.nortetra.androidfor9a.database.history_search.HistoryDatabase

/**
 * Process-wide access to the two Room databases: the list database (the same instance as
 * DbHelper.db) and the search history database, each opened on first use.
 */
class DatabaseAccess {
    companion object {
        @JvmField
        val instanceHolder: Lazy<AppDatabase> = lazy { DbHelper.db }

        private val historyHolder: Lazy<HistoryDatabase> = lazy {
            // The application instance must be set before the first call. A schema version change
            // drops and recreates the history tables instead of failing.
            Room.databaseBuilder(AppController.instance!!.applicationContext, HistoryDatabase::class.java, "history_database")
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun appDatabase(): AppDatabase = instanceHolder.value

        @JvmStatic
        fun historyDatabase(): HistoryDatabase = historyHolder.value
    }
}
