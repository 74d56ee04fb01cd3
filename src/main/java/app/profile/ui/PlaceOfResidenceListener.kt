/*
 * Spinner listener that records the chosen place of residence and its country title on
 * EditProfileActivity, then asks the service helper to fetch that country's cities. It uses the
 * same activity.countries list as the nationality listener.
 */
package app.profile.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.EditProfileActivity

class PlaceOfResidenceListener(val activity: EditProfileActivity): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapter: AdapterView<*>,
        v: View,
        position: Int,
        id: Long
    ) {
        // Position 0 is ignored, so it changes no stored value and triggers no city fetch.
        if (position > 0) {
            activity.findViewById<TextView>(R.id.placeOfResdinceText)!!.text = ""
            activity.placeOfResidence = activity.countries.get(position).code
            activity.locationName = activity.countries.get(position).title
            AppAnalytics.ServiceHelper.fetchCities(activity, activity.placeOfResidence)
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
        activity.findViewById<TextView>(R.id.placeOfResdinceText)!!.text = ""
    }
}
