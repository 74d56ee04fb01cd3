/*
 * Watches a NameFragment field and, on each text change, gives the next button the enabled
 * drawable as soon as the last-name field holds at least one character. While that field is empty,
 * the drawable is left unchanged.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout

class LastNameWatcher(private val fragment: NameFragment) : TextWatcher {
	
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		if (!fragment.requireView().findViewById<TextInputLayout>(R.id.last_name).editText!!.text.toString().isEmpty()){
			
			fragment.requireView().findViewById<Button>(R.id.button_next).background=fragment.resources.getDrawable(R.drawable.rounderd_primary_border_background)
			
		}
	}
	
	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
	
	}
	
	override fun afterTextChanged(s: Editable) {
	
	}
}
