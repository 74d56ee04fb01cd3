/*
 * Shows the e-mail step of the sign-up wizard, prefills it from the presenter's signup data and
 * caches the stored address with its spaces removed. When an address is already stored, the
 * password field is hidden. Text watchers on both fields switch the next button to its enabled
 * drawable, and the button's clicks go to FormAndRetryClickListener. loadingView is assigned here
 * for EmailValidationCallback, which hides it when a check ends.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.career.FormAndRetryClickListener
import com.nortetra.androidfor9a.R
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class EmailFragment : ListFragment() {
	/**
	 * Assigned in onViewCreated before anything else; reading it earlier, for example from
	 * EmailValidationCallback, throws UninitializedPropertyAccessException.
	 */
	lateinit var loadingView: FrameLayout
	
	companion object {
		const val pageIndex = 0
	}

	/** The view with this id in the fragment's view, or null before the view exists. */
	fun findCachedViewById(id: Int): View? = view?.findViewById(id)
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.signup_text_wizard_2, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		AppAnalytics.logPageView("email_Registration")
		
		loadingView = view.findViewById(R.id.loading_view)
		// The next button starts with the disabled drawable, and in this fragment only the
		// watchers below swap it.
		requireView().findViewById<Button>(R.id.button_next).background=resources!!.getDrawable(R.drawable.disable_rounded_btn)
		try {
			// Any exception in this block, such as a null presenter or null signup data hitting
			// !!, shows the system_error toast and skips the remaining steps, so the page label
			// and listeners may stay unset.
			if (presenter!!.getSignupData()!!["email"] != null) {
				requireView().findViewById<TextInputLayout>(R.id.password)
						.visibility = View.GONE
			
				val  email=presenter!!.getSignupData()!!["email"]!!
				requireView().findViewById<TextInputLayout>(R.id.email)
            .editText!!.setText(presenter!!.getSignupData()!!["email"])

				// Stored e-mail has its spaces stripped.
				if (email.contains(" ")){
					val pattern = Pattern.compile(" ")
					val m=pattern.matcher(requireView().findViewById<TextInputLayout>(R.id.email)
              .editText!!.text.toString())
					cache.put("email", m.replaceAll(""))
				}else{
					cache.put("email", email)
				}
				
			} else {
				requireView().findViewById<TextInputLayout>(R.id.password)
						.visibility = View.VISIBLE
			}
			requireView().findViewById<TextView>(R.id.number_of_page).text = 2.toString() + getString(R.string.page_of) + 7.toString()
			requireView().findViewById<Button>(R.id.button_next).setOnClickListener(
					FormAndRetryClickListener(
							3, this
					)
			)
			// Each field's watcher checks the other field before enabling the next button.
			requireView().findViewById<TextInputLayout>(R.id.email).editText!!.addTextChangedListener(
					PasswordWatcher(this)
			)
			requireView().findViewById<TextInputLayout>(R.id.password).editText!!.addTextChangedListener(
					EmailWatcher(this)
			)
		} catch (e: Exception) {
			Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
		}
		
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		
	}
	
	
}
