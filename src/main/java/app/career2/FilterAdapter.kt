/*
 * Shows the career directory's filter categories as chips and opens a bottom-sheet multi-select
 * dialog for a chosen category. Each chip is bound from one of CareerDirectoryActivity's static
 * selection lists, picked by the item's code 0 to 5. Binding removes duplicates from that list in
 * place, then shows either a highlighted style with the count or the plain style. A chip click
 * goes to FilterOptionClickListener. showMultiSelectDialog seeds a MultiSelectAdapter with the
 * options and current selection ids, and wires clear, close and apply listeners that receive this
 * adapter and the dialog.
 */
package app.career2

import util.ViewStyler
import util.ToastUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DbHelper
import app.blog2.MultiSelectItem
import app.jobs.JobsReloadListener
import app.model2.FilterItem
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.list.MultiSelectAdapter

class FilterAdapter(@JvmField var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var filterCategories: ArrayList<FilterItem> = ArrayList()
    @JvmField
    var stageFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    var industryFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    var regionFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    var experienceFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    var salaryFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    var skillFilters: ArrayList<MultiSelectItem> = ArrayList()
    @JvmField
    val helper = DbHelper()
    var inflater: LayoutInflater
    /**
     * While true, every chip binds with the plain style even if selections exist.
     */
    @JvmField
    var disabled = false
    @JvmField
    var dialogHelper: JobsReloadListener? = null

    override fun getItemCount(): Int {
        return filterCategories.size
    }

    /**
     * Rebinds every row. This re-runs the de-duplication and restyling against the current static
     * selection lists.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as FilterBaseHolder
        // onCreateViewHolder only ever creates FilterViewHolder, so this check holds for every
        // row.
        if(holder.javaClass == FilterViewHolder::class.java) {
            val holder = holder as FilterViewHolder

            val filterItem = filterCategories[position]

            // The background is reset before a style is chosen. applySelectedStyle replaces it,
            // resetFilterStyle leaves it alone, and holders are reused across positions.
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.google_rounded_background))

            holder.filterName.setText(filterItem.label)
            // selections are de-duplicated in place before their count is shown
            when (filterItem.code) {
                // For example, selectedFields holding ids 3, 3 and 7 shrinks to two entries, so
                // the chip shows 2. The list's order after the HashSet round trip is not kept.
                0 -> {
                    if(!CareerDirectoryActivity.selectedFields.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedFields)
                        CareerDirectoryActivity.selectedFields.clear()
                        CareerDirectoryActivity.selectedFields.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedFields.size.toString())
                    } else
                        resetFilterStyle(holder)

                }
                // Code 1 follows the same pattern as code 0, applied to selectedTypes.
                1 -> {
                    if(!CareerDirectoryActivity.selectedTypes.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedTypes)
                        CareerDirectoryActivity.selectedTypes.clear()
                        CareerDirectoryActivity.selectedTypes.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedTypes.size.toString())

                    }
                    else
                        resetFilterStyle(holder)

                }
                2 -> {
                    if(!CareerDirectoryActivity.selectedSalaries.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedSalaries)
                        CareerDirectoryActivity.selectedSalaries.clear()
                        CareerDirectoryActivity.selectedSalaries.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedSalaries.size.toString())

                    } else
                        resetFilterStyle(holder)

                }
                3 -> {
                    if(!CareerDirectoryActivity.selectedDemands.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedDemands)
                        CareerDirectoryActivity.selectedDemands.clear()
                        CareerDirectoryActivity.selectedDemands.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedDemands.size.toString())

                    } else
                        resetFilterStyle(holder)
                }
                4 -> {
                    if(!CareerDirectoryActivity.selectedScientifics.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedScientifics)
                        CareerDirectoryActivity.selectedScientifics.clear()
                        CareerDirectoryActivity.selectedScientifics.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedScientifics.size.toString())

                    } else
                        resetFilterStyle(holder)
                }
                // Code 5 is the last code handled. Any other code leaves the holder's colors and
                // count badge as its previous binding left them.
                5 -> {
                    if(!CareerDirectoryActivity.selectedSkills.isEmpty() && !disabled) {
                        val unique = HashSet(CareerDirectoryActivity.selectedSkills)
                        CareerDirectoryActivity.selectedSkills.clear()
                        CareerDirectoryActivity.selectedSkills.addAll(unique)
                        applySelectedStyle(holder, CareerDirectoryActivity.selectedSkills.size.toString())

                    } else
                        resetFilterStyle(holder)
                }

            }


            // The listener is given the row position as well as the item.
            holder.mainLayout.setOnClickListener(FilterOptionClickListener(filterItem, this, position))

        }

    }

    /**
     * Every row shares the job_category_filter layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.job_category_filter, parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Restores the gray icon and text and hides the count badge. The background is set by
     * onBindViewHolder before either style method runs.
     */
    fun resetFilterStyle(holder: FilterAdapter.FilterViewHolder) {
        holder.downIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.dark_gray_text))
        ViewStyler.applyTextColor(context, R.color.dark_gray_text, holder.filterName)
        holder.countView.setVisibility(View.GONE)
    }

    /**
     * Switches to the accent border background with white text and icon, and shows count as the
     * badge text, for example "2".
     */
    fun applySelectedStyle(holder: FilterViewHolder, count: String) {
        holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounderd_accent_border_background))
        ViewStyler.applyTextColor(context, R.color.white, holder.filterName)
        holder.downIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.white))
        holder.countView.setVisibility(View.VISIBLE)
        holder.countText.setText(count)
    }
















    /**
     * Builds and shows a new bottom-sheet dialog listing fromList, with the ids in fromSelected
     * pre-checked. fromSelected is de-duplicated in place first, so the caller's own list changes.
     * id identifies the category for the clear and apply listeners, and hint is passed to the
     * adapter.
     */
    fun showMultiSelectDialog(fromTitle: String, fromList: ArrayList<MultiSelectItem>, id: Int, fromSelected: ArrayList<Int>, hint: String) {
        try {
            val uniqueSelected = HashSet(fromSelected)
            fromSelected.clear()
            fromSelected.addAll(uniqueSelected)
            // A fresh dialog is created on every call. Its views come from multi_select_dialog,
            // and each lookup is forced with !!, so a missing id throws into the catch below.
            val dialog = BottomSheetDialog(context, R.style.DialogStyle2)
            dialog.setContentView(inflater.inflate(R.layout.multi_select_dialog, null))
            val applyButton = dialog.findViewById<View>(R.id.button) as Button?
            val closeIcon = dialog.findViewById<View>(R.id.close_icon) as ImageView?
            val clearAll = dialog.findViewById<View>(R.id.clear_all) as TextView?
            val title = dialog.findViewById<View>(R.id.toolbar_title) as TextView?
            val options = dialog.findViewById<View>(R.id.options) as RecyclerView?
            var adapter = MultiSelectAdapter(context)
            adapter.hint = hint
            val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            options!!.setLayoutManager(mLayoutManager)
            options.setAdapter(adapter)
            // fromList is handed to the adapter only if the new adapter starts with no items.
            if(adapter.items.isEmpty())
                adapter.setItems(fromList)
            title!!.setText(fromTitle)
            // The preselected ids are added to the adapter's selectedIds, and refresh then redraws
            // the checks.
            if(!fromSelected.isEmpty()) {
                adapter.selectedIds.addAll(fromSelected)
                adapter.refresh()
            }
            clearAll!!.setOnClickListener(ClearSelectionClickListener(fromSelected, adapter, id, this, dialog))
            // The listeners are attached before show, so the show listener fires for this display.
            dialog.setOnShowListener(DialogShowListener(0))
            closeIcon!!.setOnClickListener(BottomSheetDismissClickListener(dialog, 0))
            applyButton!!.setOnClickListener(ApplyFilterClickListener(id, adapter, this, dialog))
            title.setOnClickListener(BottomSheetCloseClickListener(dialog, 0))
            dialog.show()

        } catch (e: Exception) {
            // A failure while building the dialog shows a system error toast instead. Since show
            // is the last step, no dialog appears in that case.
            ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
        }

    }








    /**
     * Caches the chip's views. The count badge container and its text are switched on and off only
     * by the two style methods.
     */
    class FilterViewHolder(view: View): FilterBaseHolder(view) {
        val filterName: TextView
        val mainLayout: CardView
        val downIcon: ImageView
        val countView: RelativeLayout
        val countText: TextView
        init {
            downIcon = view.findViewById<View>(R.id.down_icon) as ImageView
            filterName = view.findViewById<View>(R.id.filter_name) as TextView
            mainLayout = view.findViewById<View>(R.id.main_layout) as CardView
            countView = view.findViewById<View>(R.id.filter_count_view) as RelativeLayout
            countText = view.findViewById<View>(R.id.filter_count) as TextView
        }
    }

    /**
     * onBindViewHolder casts to this base type before checking for FilterViewHolder.
     */
    open class FilterBaseHolder(view: View): RecyclerView.ViewHolder(view)

    init {
        /**
         * The same inflater is used later to inflate the multi-select dialog's layout.
         */
        inflater = LayoutInflater.from(this.context)

    }
}
