package app.util2

import java.util.HashMap

interface ActionPresenter {
    /**
     * Returns a mutable java.util.HashMap of field names to values.
     */
    val socialData : HashMap<String,String>
    /** The social sign-up data under the name the registration fragments read. */
    fun getSignupData(): HashMap<String, String> = socialData
    fun submitRegistration()
    fun goToNextPage(double: Boolean)
    // The same step under the names some callers use.
    fun submit(double: Boolean) = goToNextPage(double)
    fun goNext(double: Boolean) = goToNextPage(double)
    fun nextPage(double: Boolean) = goToNextPage(double)
    fun refresh(double: Boolean) = goToNextPage(double)
    fun onLevelSelected(double: Boolean) = goToNextPage(double)
}
