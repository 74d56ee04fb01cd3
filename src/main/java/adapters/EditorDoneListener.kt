package adapters

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/**
 * Hides the given field when the keyboard's done action is pressed
 *
 * @param editText the field to hide.
 */
class EditorDoneListener(private val editText: EditText) : TextView.OnEditorActionListener {

    /**
     * Handles the editor action of the field
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any action other than done returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                // ignore anything but the key-down event
                if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                    return false
                } else {
                    // The field is hidden, and true is returned to consume the action, whether or
                    // not the field was visible before.
                    if (editText.visibility == View.VISIBLE) {
                        // hide the field
                        editText.visibility = View.GONE
                    }

                    return true
                }
            } catch (ex: Exception) {
                return false
            }
        } else {
            return false
        }
    }
}
