package app.history.dao

import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel

interface SpecialityHistoryDao {


    fun insert(vararg dataBeans: SpecialityHistoryModel)

    fun deleteAll()

    /**
     * Nullable result: check for null before iterating the returned list.
     */
    fun getAll(): ArrayList<SpecialityHistoryModel>?
}
