/*
 * Shows the gender step, page 3 of 7, with two image choices and a next button. Each is wired to a
 * different click listener that receives this fragment and a number. The next button gets the
 * disabled drawable, and nothing in this file changes it back. Setup errors are caught and shown
 * as the system_error toast.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.career.MultiActionClickListener
import app.screens.MultiClickListener
import app.ui.clicks.DismissClickListener
import com.nortetra.androidfor9a.R

class GenderFragment : ListFragment() {
	
	companion object {
		const val pageIndex = 0
	}

	/** The view with this id in the fragment's view, or null before the view exists. */
	@JvmName("_\$_findCachedViewById")
	fun findCachedViewById(id: Int): View? = view?.findViewById(id)
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.choose_gender, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This is logged outside the try, so the page view is recorded even when the setup below
		// fails.
		AppAnalytics.logPageView("Gender_Registration")
		
		try {
			// The soft-input mode is set on the activity window, so the keyboard stays hidden on
			// later pages as well until something resets the mode.
			requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
			requireView().findViewById<Button>(R.id.button_next).background=resources!!.getDrawable(R.drawable.disable_rounded_btn)
			requireView().findViewById<TextView>(R.id.number_of_page).text =
					3.toString() + getString(R.string.page_of) + 7.toString()
			requireView().findViewById<ImageView>(R.id.female_pic).setOnClickListener(
					DismissClickListener(
							this, 3
					)
			)
			requireView().findViewById<ImageView>(R.id.male_pic).setOnClickListener(
					MultiActionClickListener(
							this, 5
					)
			)
			
			requireView().findViewById<Button>(R.id.button_next).setOnClickListener(
					MultiClickListener(
							this, 5
					)
			)
		} catch (e: Exception) {
			Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
		}
		
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		
	}
	
	
}
