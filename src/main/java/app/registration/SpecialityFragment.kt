/*
 * Shows the specialty step, page 6 of 7, as a single-choice list of idTitles. A tap is handled by
 * SpecialityClickListener, which fills selectedSpeciality and the cache, and the next button's
 * clicks go to DispatchClickListener. Setup errors show the system_error toast.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.career.DispatchClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle

class SpecialityFragment : ListFragment() {
	
	/**
	 * Null until a row is tapped. onViewCreated does not reset it, so a value picked before the
	 * view was rebuilt stays set.
	 */
	@JvmField
	var selectedSpeciality: IdTitle? = null
	
	companion object {
		const val pageIndex = 0
	}
	
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.choose_speciality, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		AppAnalytics.logPageView("Speciality_Registration")
		
		try {
			requireView().findViewById<Button>(R.id.button_next).background=resources!!.getDrawable(R.drawable.disable_rounded_btn)
			// Single-choice mode lets the list keep the tapped row checked.
			requireView().findViewById<ListView>(R.id.list_view).choiceMode =
					AbsListView.CHOICE_MODE_SINGLE
			// ArrayAdapter shows each IdTitle through its toString() in the row layout's TextView.
			val adapter = ArrayAdapter<IdTitle>(
					requireContext(),
					R.layout.simple_list_item_single,
					idTitles
			)
			requireView().findViewById<ListView>(R.id.list_view).adapter = adapter
			requireView().findViewById<ListView>(R.id.list_view).onItemClickListener =
					SpecialityClickListener(this)
			requireView().findViewById<TextView>(R.id.number_of_page).text = 6.toString() + getString(R.string.page_of) + 7.toString()
			requireView().findViewById<Button>(R.id.button_next).setOnClickListener(
					DispatchClickListener(
							6, this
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
