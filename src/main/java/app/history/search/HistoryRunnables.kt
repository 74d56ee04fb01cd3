/*
 * Three Runnables share one dispatch: each opens the history database and picks the DAO for its
 * kind. Any kind above 4, or below 0, falls to the organizations DAO. The load task writes its
 * result twice, into the caller's Ref and into the caller's list, so the caller sees it only after
 * the thread has run. Insert reads the whole table and compares names before it writes, and clear
 * deletes every row of one table.
 */
package app.history.search

import app.base.DatabaseAccess
import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel
import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel
import com.nortetra.androidfor9a.database.history_search.HistoryModel
import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel
import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel
import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel
import kotlin.jvm.internal.Ref

/*
 * Background work on the search history database. The kind is the search tab the history
 * belongs to: 0 opportunities, 1 jobs, 2 learn (blog), 3 speciality, 4 career, 5 organizations.
 * Each runs on its own thread (Room refuses the main thread).
 */

/**
 * Reads the stored history of one kind into [history] and appends it to [list].
 */
class HistoryLoadRunnable<T>(private val kind: Int, private val history: Ref.ObjectRef<ArrayList<T>>,
                             private val list: ArrayList<T>) : Runnable {
    override fun run() {
        val db = DatabaseAccess.historyDatabase()
        // all is null when the DAO gives null. It becomes an empty list below, so history.element
        // is never null after a run.
        val all: ArrayList<*>? = when (kind) {
            0 -> db.getHistoryDao().getAll()
            1 -> db.getJobsHistoryDao().getAll()
            2 -> db.getBlogHistoryDao().getAll()
            3 -> db.getSpecialityHistoryDao().getAll()
            4 -> db.getCareerHistoryDao().getAll()
            else -> db.getOrganizationHistoryDao().getAll()
        }
        // Unchecked cast: the caller's T must match the row type of the chosen DAO, for example
        // HistoryModel for kind 0. A mismatch surfaces later, where the items are read as T.
        @Suppress("UNCHECKED_CAST")
        val items = (all ?: ArrayList<T>()) as ArrayList<T>
        history.element = items
        list.addAll(items)
    }
}

/**
 * Stores a submitted search term in the history of its kind, unless a row with the same term is
 * already there.
 */
class HistoryInsertRunnable(private val kind: Int, private val model: Any) : Runnable {
    override fun run() {
        val db = DatabaseAccess.historyDatabase()
        when (kind) {
            0 -> {
                // model must be the row type of its kind (HistoryModel here). Another type throws
                // ClassCastException before the database is written.
                val item = model as HistoryModel
                // Duplicates are matched on name only, and the comparison is case-sensitive. With
                // "java" stored, a second "java" is not inserted, while "Java" is.
                if (db.getHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getHistoryDao().insert(item)
            }
            1 -> {
                val item = model as JobsHistoryModel
                if (db.getJobsHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getJobsHistoryDao().insert(item)
            }
            2 -> {
                val item = model as BlogHistoryModel
                if (db.getBlogHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getBlogHistoryDao().insert(item)
            }
            3 -> {
                val item = model as SpecialityHistoryModel
                if (db.getSpecialityHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getSpecialityHistoryDao().insert(item)
            }
            4 -> {
                val item = model as CareerHistoryModel
                if (db.getCareerHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getCareerHistoryDao().insert(item)
            }
            else -> {
                val item = model as OrganizationHistoryModel
                if (db.getOrganizationHistoryDao().getAll().orEmpty().none { it.name == item.name }) db.getOrganizationHistoryDao().insert(item)
            }
        }
    }
}

/**
 * Empties the stored history of one kind (the "clear" button of its search tab).
 */
class ClearHistoryTask(private val kind: Int) : Runnable {
    override fun run() {
        val db = DatabaseAccess.historyDatabase()
        // Each kind clears only its own table; the other tabs keep their rows.
        when (kind) {
            0 -> db.getHistoryDao().deleteAll()
            1 -> db.getJobsHistoryDao().deleteAll()
            2 -> db.getBlogHistoryDao().deleteAll()
            3 -> db.getSpecialityHistoryDao().deleteAll()
            4 -> db.getCareerHistoryDao().deleteAll()
            else -> db.getOrganizationHistoryDao().deleteAll()
        }
    }
}
