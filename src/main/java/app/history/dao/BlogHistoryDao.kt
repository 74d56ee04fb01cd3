package app.history.dao

import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel

interface BlogHistoryDao {


    fun insert(vararg dataBeans: BlogHistoryModel)

    fun clear()

    // The same as clear, under the name the clear-history task calls.
    fun deleteAll()

    /**
     * May return null, so callers must handle null as well as empty.
     */
    fun getAll(): ArrayList<BlogHistoryModel>?
}
