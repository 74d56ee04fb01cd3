/*
 * Watches a NameFragment field and, on each text change, gives the next button the enabled
 * drawable when the first-name field is not empty. An empty first name leaves the drawable as it
 * is, so nothing here switches it back to disabled.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout

class FirstNameWatcher(private val fragment: NameFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (fragment.requireView().findViewById<TextInputLayout>(R.id.first_name).editText!!.text.toString().length>0){

            fragment.requireView().findViewById<Button>(R.id.button_next).background=fragment.resources.getDrawable(R.drawable.rounderd_primary_border_background)

        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }
}
