/*
 * Gives EmailFragment's next button the enabled drawable once the password field holds any text,
 * whichever field's edits trigger the check.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout

class PasswordWatcher(private val fragment: EmailFragment) : TextWatcher {
	
	override fun onTextChanged(
			charSequence: CharSequence,
			start: Int,
			before: Int,
			count: Int
	) {
		// An empty field has length 0, which is at most 6, so every empty value returns early, and
		// a short value such as "abc" already reaches the restyle below.
		if (fragment.requireView().findViewById<TextInputLayout>(R.id.password)
            .editText!!.text.toString().isEmpty()
		) {
			if (fragment.requireView().findViewById<TextInputLayout>(R.id.password)
              .editText!!.text.toString().length <= 6
			) {
				return
			}
		}
		fragment.requireView().findViewById<Button>(R.id.button_next).background=fragment.resources.getDrawable(R.drawable.rounderd_primary_border_background)
	}
	
	override fun beforeTextChanged(
			charSequence: CharSequence,
			start: Int,
			count: Int,
			after: Int
	) {
	
	}
	
	override fun afterTextChanged(editable: Editable) {
	
	}
}
