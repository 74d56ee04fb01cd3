/*
 * Spinner listener on EditProfileActivity that clears the nationality label and stores the code of
 * the country at the selected position in activity.countries as the nationality.
 */
package app.profile.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.EditProfileActivity

class NationalityListener(val activity: EditProfileActivity): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapter: AdapterView<*>,
        v: View,
        position: Int,
        id: Long
    ) {
        activity.findViewById<TextView>(R.id.nationalityText)!!.text = ""
        // Position 0 is stored too, unlike in the place-of-residence listener.
        activity.nationality = activity.countries.get(position).code

    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
        activity.findViewById<TextView>(R.id.nationalityText)!!.text = ""
    }
}
