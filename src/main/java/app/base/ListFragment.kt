/*
 * Base for list screens, holding an optional presenter and companion storage that every
 * ListFragment instance shares for as long as the process lives.
 */
package app.base

import android.os.Bundle
import android.view.View
import com.nortetra.androidfor9a.models.IdTitle
import app.util2.ActionPresenter

open class ListFragment : BaseFragment() {
    @JvmField
    var presenter: ActionPresenter? = null
    val actionPresenter: ActionPresenter? get() = presenter

    companion object {
        @JvmStatic
        val idTitles = arrayListOf<IdTitle>()
        @JvmField
        val cache = HashMap<String, String>()
        /**
         * registrationData returns the cache map itself, not a copy, so writes through either name
         * are seen by both.
         */
        val registrationData: HashMap<String, String> get() = cache
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
}
