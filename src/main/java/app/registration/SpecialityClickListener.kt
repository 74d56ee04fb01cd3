/*
 * Records the tapped specialty on SpecialityFragment, gives the next button its enabled drawable
 * and caches the item's id as a string under "speciality".
 */
package app.registration

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import app.base.ListFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle

class SpecialityClickListener(private val fragment: SpecialityFragment) :
	AdapterView.OnItemClickListener {
	
	override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
		// The adapter's item must be an IdTitle, or the cast throws ClassCastException.
		fragment.selectedSpeciality = parent!!.adapter.getItem(pos) as IdTitle
		fragment.requireView().findViewById<Button>(R.id.button_next).background=fragment.resources.getDrawable(R.drawable.rounderd_primary_border_background)
			ListFragment.cache["speciality"]=fragment.selectedSpeciality!!.id.toString()
	}
	
}
