/*
 * Starts a skills search on each text change once the field holds more than three characters. It
 * sends the text to skillsFilter and hands the reply to SkillsSearchCallback, which fills the
 * given adapter's terms list; a failure to start the call shows a system-error toast.
 */
package adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ListView
import app.util2.ServiceLocator
import util.ToastUtils
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit

/**
 * Text watcher for the skills search field
 */
class SkillsSearchWatcher(private val searchInput: EditText, private val termList: ListView, private val fragment: CardsAdapter) : TextWatcher {
    override
    fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // more than 3 is the min for search
        if (searchInput.text.toString().length > 3) {
            // Four characters, such as java, is the first length that searches; jav sends nothing.
            try {
                (ServiceLocator.getInstance().getApi() as ApiRetrofit).skillsFilter(searchInput.text.toString()).enqueue(SkillsSearchCallback(fragment, termList))
            } catch (ex: Exception) {
                val context = fragment.context
                ToastUtils.showMessage(context, R.string.system_error, "context.getString(R.string.system_error)", context)
            }
        }
    }

    override
    fun afterTextChanged(s: Editable) {}
}
