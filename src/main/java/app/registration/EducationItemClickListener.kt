/*
 * Handles a tap on an education row. It takes the adapter item at that position as an IdTitle and
 * keeps it on the fragment. It gives the next button its enabled-look drawable and writes the
 * item's id, as a string, under education_level in registrationData.
 */
package app.registration

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import app.base.ListFragment
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle

internal class EducationItemClickListener(private val owner: EducationFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val object1 = parent.adapter.getItem(
            position
        )
        owner.selectedEducation = object1 as IdTitle
        val bt = owner.requireView().findViewById<Button>(R.id.button_next)
        bt.background = owner.resources.getDrawable(R.drawable.rounderd_primary_border_background)
        val selectedEducation = owner.selectedEducation
        ListFragment.registrationData["education_level"] =
            selectedEducation!!.id.toString()
    }
}
