/*
 * Shows the first step of the sign-up wizard, the first and last name. It prefills both fields
 * from the presenter's signup data and copies each stored value into the shared cache. The next
 * button starts with the disabled drawable, is restyled by the two name watchers, and sends its
 * clicks to ActionClickListener. Each field is handled on its own, so a stored first name with no
 * last name fills and caches only the first name.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.career.ActionClickListener
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout

class NameFragment : ListFragment() {
	
	companion object {
		const val pageIndex = 0
	}

	/** The view with this id in the fragment's view, or null before the view exists. */
	@JvmName("_\$_findCachedViewById")
	fun findCachedViewById(id: Int): View? = view?.findViewById(id)
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.signup_wizard_text_1, container, false)
	}
	
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This line runs before the try, so a missing view or button here does not lead to the
		// system_error toast.
		requireView().findViewById<Button>(R.id.button_next).background=resources!!.getDrawable(R.drawable.disable_rounded_btn)
		AppAnalytics.logPageView("name_Registration")
		
		try {
			// Each key is read through !!, so a null presenter or signup map lands in the catch
			// and skips the page label and listeners.
			if (presenter!!.getSignupData()!!["first_name"] != null) {
				requireView().findViewById<TextInputLayout>(R.id.first_name)
            .editText!!.setText(presenter!!.getSignupData()!!["first_name"])
				cache.put("first_name", presenter!!.getSignupData()!!["first_name"]!!)
			}
			if (presenter!!.getSignupData()!!["last_name"] != null) {
				requireView().findViewById<TextInputLayout>(R.id.last_name)
            .editText!!.setText(presenter!!.getSignupData()!!["last_name"])
				cache.put("last_name", presenter!!.getSignupData()!!["last_name"]!!)
			}
			requireView().findViewById<TextView>(R.id.number_of_page).text = 1.toString() + getString(R.string.page_of) + 7.toString()
			requireView().findViewById<Button>(R.id.button_next).setOnClickListener(
					ActionClickListener(
							5, this
					)
			)
			// Each field's watcher checks the other field before enabling the next button.
			requireView().findViewById<TextInputLayout>(R.id.first_name)
      .editText!!.addTextChangedListener(LastNameWatcher(this))
			requireView().findViewById<TextInputLayout>(R.id.last_name)
      .editText!!.addTextChangedListener(FirstNameWatcher(this))
		} catch (e: Exception) {
			Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
		}
		
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		
	}
	
	
}
