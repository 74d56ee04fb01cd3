/*
 * Handles a tap in `OneSelectLangActivity`'s list and finishes the activity with the chosen item
 * as its result. The item is a `Country` when the list view holds this listener's adapter, and a
 * `WizardModel` otherwise. The result code is copied from the shared static
 * `CountryFragment.counter`. Codes 1, 2 and 5 apply to countries and 3 and 4 to wizard items. Any
 * other counter value leaves the activity open with no result set.
 */
package app.startup

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import app.registration.CountryFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.main.OneSelectLangActivity
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.WizardModel

class LanguageItemClickListener(
    val activity: OneSelectLangActivity,
    val adapter: ArrayAdapter<*>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val listView = activity.findViewById<ListView>(R.id.list_view)
        // This is an identity check against the adapter given at construction, and it picks which
        // model type the tapped item is cast to.
        if (listView.adapter == adapter) {
            val item = parent.adapter.getItem(position) as Country
            val result = Intent()
            // The name falls back to the title when the name is empty.
            result.putExtra(
                "result_name",
                if (item.name.isEmpty()) item.title else item.name
            )
            result.putExtra("result_code", item.code)
            result.putExtra("result_phone_key", item.phone_code)
            // The counter must be set before this screen opens, because the caller tells the cases
            // apart by the result code.
            if (CountryFragment.Companion.counter == 1) {
                activity.setResult(1, result)
                activity.finish()
            } else if (CountryFragment.Companion.counter == 2) {
                activity.setResult(2, result)
                activity.finish()
            } else if (CountryFragment.Companion.counter == 5) {
                // A city has no code (CountryListCallback keeps only its name and id); its id is what the wizard sends.
                result.putExtra("result_code", item.id.toString())
                activity.setResult(5, result)
                activity.finish()
            }
            // The early return keeps country taps out of the `WizardModel` branch below, where the
            // cast would fail.
            return
        }
        // Wizard items send their title and id instead of a code and phone key.
        val item = parent.adapter.getItem(position) as WizardModel
        val result = Intent()
        result.putExtra("result_name", item.title)
        result.putExtra("result_id", item.id)

        if (CountryFragment.Companion.counter == 3) {
            activity.setResult(3, result)
            activity.finish()
        } else if (CountryFragment.Companion.counter == 4) {
            activity.setResult(4, result)
            activity.finish()
        }
    }
}
