/*
 * Gives EmailFragment's next button the enabled drawable once the e-mail field holds any text,
 * whichever field's edits trigger the check.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout

class EmailWatcher(private val fragment: EmailFragment) : TextWatcher {
	
	override fun onTextChanged(
			charSequence: CharSequence,
			start: Int,
			before: Int,
			count: Int
	) {
		// An empty field never contains "@", so every empty value returns early, and a single
		// character such as "a" already reaches the restyle below. Nothing here restores the
		// disabled drawable.
		if (fragment.requireView().findViewById<TextInputLayout>(R.id.email)
            .editText!!.text.toString().isEmpty()
		) {
			if (!fragment.requireView()
                      .findViewById<TextInputLayout>(R.id.email).editText!!.text
                      .toString().contains("@")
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
