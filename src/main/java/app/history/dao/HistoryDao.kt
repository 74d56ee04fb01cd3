package app.history.dao

import com.nortetra.androidfor9a.database.history_search.HistoryModel

interface HistoryDao {

    fun insert(vararg dataBeans: HistoryModel)

    fun clear()

    // The same as clear, under the name the clear-history task calls.
    fun deleteAll()

    /**
     * May return null, so callers must handle null as well as empty.
     */
    fun getAll(): ArrayList<HistoryModel>?
}
