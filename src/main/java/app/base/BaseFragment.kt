package app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * A bare activity instance created with new, never started, so calls needing a window or
     * context on it can fail.
     */
    protected val activityHelper = ActionActivity()
}
