package app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * A bare activity instance created with new, never started, so calls needing a window or
     * context on it can fail.
     */
    @JvmField
    val activityHelper = ActionActivity()

    /** Clears the cached view lookups; fragments with a view cache override it. */
    open fun clearSelections() {}
}
