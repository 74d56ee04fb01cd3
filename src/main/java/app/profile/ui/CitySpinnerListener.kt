/*
 * Keeps the edit-profile screen's city choice in step with a spinner. Picking a city clears the
 * city label and stores that city's id. Clearing the selection only empties the label.
 */
package app.profile.ui

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.EditProfileActivity
import app.base.AppAnalytics

class CitySpinnerListener(private val activity: EditProfileActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapter: AdapterView<*>, v: View, i: Int, l: Long) {
        activity.findViewById<TextView>(R.id.cityText).text = ""
        // The position indexes AppAnalytics.cities directly, so the spinner's items must be in the
        // same order as that list.
        activity.cityId = AppAnalytics.cities[i].id
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
        activity.findViewById<TextView>(R.id.cityText).text = ""
    }
}
