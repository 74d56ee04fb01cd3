/*
 * Handles taps on a list of filter types by resetting that type's stored filter state in
 * SpecialityFragment and opening a multi-select AlertDialog for it. The three branches have the
 * same shape. Each clears its own filter string, id list and name list, inflates the shared
 * multi_select_dialog layout, and fills a new MultiSelectAdapter from a SpecialityFragment list.
 * It then wires the close icon, back key and apply button to listeners that receive the dialog.
 * They differ only in the state reset, the source list, the title string and which listener
 * classes handle the buttons. FilterBy is the context, the inflater source and the string source
 * throughout.
 */
package app.opportunity.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ShowMoreClickListener
import app.list.MultiSelectAdapter
import app.speciality.SpecialityFragment
import app.career.ActionClickListener
import app.career.NavClickListener
import app.career2.CareerItemClickListener
import app.comments.FilterBackKeyListener
import app.home2.MultiActionClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.filter.FilterBy

// Opens the multi-select dialog for the chosen filter type: 0 market need, 1 required skills, 2 study cost
class FilterTypeClickListener(private val filterBy: FilterBy) : AdapterView.OnItemClickListener {
    /**
     * Only selected_index decides the branch; parent, view and id are unused, and any index other
     * than 0, 1 or 2 does nothing.
     */
    public override fun onItemClick(parent: AdapterView<*>?, view: View?, selected_index: Int, id: Long) {
        when (selected_index) {
            0 -> {
                // The market filter state is cleared as the dialog opens, before anything is
                // chosen, so it is empty whether or not the user goes on to apply a selection.
                SpecialityFragment.marketFilter = ""
                SpecialityFragment.marketIds.clear()
                SpecialityFragment.marketNames.clear()

                val builder = AlertDialog.Builder(filterBy)
                val layoutInflater = filterBy.layoutInflater
                val dialogView = layoutInflater.inflate(R.layout.multi_select_dialog, null)
                builder.setView(dialogView)
                // With cancelling turned off, back presses and outside taps do not dismiss the
                // dialog on their own, so it closes only through the key listener, the close icon
                // or the apply button.
                builder.setCancelable(false)
                builder.setOnKeyListener(BackKeyDismissListener())

                // These casts throw at runtime if the layout lacks one of these ids or uses a
                // different view type for it.
                val apply = dialogView.findViewById<View>(R.id.button) as Button
                val closeIcon = dialogView.findViewById<View>(R.id.close_icon) as ImageView
                val toolbarTitle = dialogView.findViewById<View>(R.id.toolbar_title) as TextView
                val options = dialogView.findViewById<View>(R.id.options) as RecyclerView

                val adapter = MultiSelectAdapter(filterBy)
                options.layoutManager = LinearLayoutManager(filterBy, LinearLayoutManager.VERTICAL, false)
                options.adapter = adapter

                // The adapter was created just above, so it is filled from the fragment's shared
                // recentList only if its constructor left it with no items.
                if (adapter.items.isEmpty()) {
                    adapter.setItems(SpecialityFragment.recentList)
                }

                // The dialog is created only after the view, cancel flag and key listener are set
                // on the builder, because create() takes the builder's settings at that point.
                val dialog = builder.create()
                dialog.setCancelable(false)
                // The close and apply listeners take this dialog instance, not the builder.
                closeIcon.setOnClickListener(ActionClickListener(3, dialog))
                toolbarTitle.text = filterBy.getString(R.string.market_need)
                apply.setOnClickListener(MultiActionClickListener(1, adapter, filterBy, dialog))
                dialog.show()
            }
            1 -> {
                // The required-skills branch repeats the market steps with the skills state,
                // featuredList and its own listener classes.
                SpecialityFragment.skillsFilter = ""
                SpecialityFragment.skillsIds.clear()
                SpecialityFragment.skillsNames.clear()

                val builder = AlertDialog.Builder(filterBy)
                val layoutInflater = filterBy.layoutInflater
                val dialogView = layoutInflater.inflate(R.layout.multi_select_dialog, null)
                builder.setView(dialogView)
                builder.setCancelable(false)
                builder.setOnKeyListener(FilterBackKeyListener(2))

                val apply = dialogView.findViewById<View>(R.id.button) as Button
                val closeIcon = dialogView.findViewById<View>(R.id.close_icon) as ImageView
                val toolbarTitle = dialogView.findViewById<View>(R.id.toolbar_title) as TextView
                val options = dialogView.findViewById<View>(R.id.options) as RecyclerView

                val adapter = MultiSelectAdapter(filterBy)
                options.layoutManager = LinearLayoutManager(filterBy, LinearLayoutManager.VERTICAL, false)
                options.adapter = adapter

                if (adapter.items.isEmpty()) {
                    adapter.setItems(SpecialityFragment.featuredList)
                }

                val dialog = builder.create()
                dialog.setCancelable(false)
                closeIcon.setOnClickListener(NavClickListener(4, dialog))
                toolbarTitle.text = filterBy.getString(R.string.required_skills)
                apply.setOnClickListener(CareerItemClickListener(adapter, filterBy, dialog, 1))
                dialog.show()
            }
            2 -> {
                // The study-cost branch repeats the same steps with the cost state, costList and
                // its own listener classes.
                SpecialityFragment.costFilter = ""
                SpecialityFragment.costIds.clear()
                SpecialityFragment.costNames.clear()

                val builder = AlertDialog.Builder(filterBy)
                val layoutInflater = filterBy.layoutInflater
                val dialogView = layoutInflater.inflate(R.layout.multi_select_dialog, null)
                builder.setView(dialogView)
                builder.setCancelable(false)
                builder.setOnKeyListener(KindedBackKeyListener(0))

                val apply = dialogView.findViewById<View>(R.id.button) as Button
                val closeIcon = dialogView.findViewById<View>(R.id.close_icon) as ImageView
                val toolbarTitle = dialogView.findViewById<View>(R.id.toolbar_title) as TextView
                val options = dialogView.findViewById<View>(R.id.options) as RecyclerView

                val adapter = MultiSelectAdapter(filterBy)
                options.layoutManager = LinearLayoutManager(filterBy, LinearLayoutManager.VERTICAL, false)
                options.adapter = adapter

                if (adapter.items.isEmpty()) {
                    adapter.setItems(SpecialityFragment.costList)
                }

                val dialog = builder.create()
                dialog.setCancelable(false)
                closeIcon.setOnClickListener(ShowMoreClickListener(2, dialog))
                toolbarTitle.text = filterBy.getString(R.string.study_cost)
                apply.setOnClickListener(FilterApplyClickListener(adapter, filterBy, dialog, 0))
                dialog.show()
            }
        }
    }
}
