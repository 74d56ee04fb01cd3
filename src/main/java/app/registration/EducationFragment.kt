/*
 * Shows the education step as a single-choice list backed by educationLevels through an
 * ArrayAdapter. When both educationLevels and the shared ListFragment.idTitles are empty, creating
 * the view requests the profile lists. EducationListCallback then appends the levels, redraws the
 * adapter and adds the specialties to idTitles. EducationItemClickListener stores the tapped row,
 * and the next button uses ClickHandler with code 5.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.util2.ServiceLocator
import app.ui.clicks.ClickHandler
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.IdTitle

class EducationFragment : ListFragment() {
    /**
     * The adapter wraps this same list, so items appended later show up after
     * notifyDataSetChanged.
     */
    val educationLevels = ArrayList<IdTitle>()
    /**
     * Set in onViewCreated, and reading it before then throws.
     */
    lateinit var adapter: ArrayAdapter<*>
    @JvmField
    var selectedEducation: IdTitle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.choose_education, container, false)
        // The request is skipped once either list has content, so a recreated view reuses levels
        // that are already loaded.
        if (educationLevels.isEmpty() && ListFragment.idTitles.isEmpty()) {
            val listener =
                EducationListCallback(this)
            (ServiceLocator.getInstance().getApi() as ApiRetrofit)
                .profileLists().enqueue(listener)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.logPageView("Education_Registration")
        try {
            val button = requireView().findViewById<Button>(R.id.button_next)
            button.background = resources.getDrawable(R.drawable.disable_rounded_btn)
            // The adapter is given educationLevels itself, not a copy.
            adapter = ArrayAdapter<IdTitle>(
                requireContext(), R.layout.simple_list_item_single,
                educationLevels
            )
            val listView = requireView().findViewById<ListView>(R.id.list_view)
            // Single-choice mode keeps at most one row checked.
            listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            val listView1 = requireView().findViewById<ListView>(R.id.list_view)
            listView1.adapter = adapter
            val listView2 = requireView().findViewById<ListView>(R.id.list_view)
            listView2.onItemClickListener = EducationItemClickListener(this)
            val numberTextView = requireView().findViewById<TextView>(R.id.number_of_page)
            // Step 5 of 7.
            numberTextView.text = "5" + requireContext().getString(R.string.page_of) + "7"
            val button1 = requireView().findViewById<Button>(R.id.button_next)
            button1.setOnClickListener(ClickHandler(5, this))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val ADAPTER_FLAG = 0
    }
}
