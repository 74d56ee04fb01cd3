package app.util2

import java.util.HashMap

interface ActionPresenter {
    /**
     * Returns a mutable java.util.HashMap of field names to values.
     */
    val socialData : HashMap<String,String>
    fun submitRegistration()
    fun goToNextPage(double: Boolean)
}
