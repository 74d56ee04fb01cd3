package app.util2

import java.util.HashMap

interface ActionPresenter {
    /**
     * Returns a mutable java.util.HashMap of header names to values.
     */
    fun getHeaders() : HashMap<String,String>
    fun reload()
    fun setRefreshing(isRefreshing: Boolean)
}
