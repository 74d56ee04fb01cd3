package app.history.dao

import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel

interface JobsHistoryDao {

    fun insert(vararg dataBeans: JobsHistoryModel)

    fun clear()

    // The same as clear, under the name the clear-history task calls.
    fun deleteAll()

    /**
     * Nullable result: check for null before iterating the returned list.
     */
    fun getAll(): ArrayList<JobsHistoryModel>?
}
