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
}
