/*
 * Renders one filter chip per FilterItem. Each chip is styled by its code against selection state
 * held in JobsFragment's static collections, and the disabled flag can override that state. While
 * FilterBy.countries is empty, each bind also enqueues a country query whose CountryCallback fills
 * that shared list. Clicks go to a JobFilterClickListener built with this adapter and the row
 * position. showMultiSelectDialog builds the bottom-sheet picker, and getTypeIndex and toApiKey
 * translate between API job-type keys and localized titles. The option lists are public and are
 * not filled here.
 */
package app.ui.listing

import util.ViewStyler
import util.ToastUtils
import android.annotation.SuppressLint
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
import app.network.ApiCall
import app.model2.FilterItem
import app.base.AppAnalytics
import app.base.DbHelper
import app.blog2.MultiSelectItem
import app.career.MultiActionClickListener
import app.graphql.GetOpportunityCountriesQuery
import app.jobs.JobsFragment
import app.jobs.JobsReloadListener
import app.ui.clicks.ApplyFilterListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import app.list.MultiSelectAdapter
import com.apollographql.apollo.ApolloClient

@SuppressLint("ClickableViewAccessibility")
class JobFilterAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Supplies drawables, colors, strings and the parent for dialogs. It is exposed as a plain JVM
     * field.
     */
    @JvmField var context: Context
    private var inflater: LayoutInflater
    var items: ArrayList<FilterItem> = ArrayList()
    @JvmField
    var listener: JobsReloadListener? = null
    /**
     * When true, every chip with code 0 to 4 binds in its unselected style, whatever JobsFragment
     * holds.
     */
    @JvmField var disabled = false
    private val repository = DbHelper()
    /**
     * Built once in init and reused for every country query started from onBindViewHolder.
     */
    private var api: ApolloClient
    @JvmField
    var dateOptions = ArrayList<MultiSelectItem>()
    @JvmField
    var countOptions = ArrayList<MultiSelectItem>()
    init {
        this.context = context
        inflater = LayoutInflater.from(context)
        api = AppAnalytics.ServiceHelper.buildApiClient()
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class FilterViewHolder(view: View) : BaseViewHolder(view) {
        var downIcon = view.findViewById<ImageView>(R.id.down_icon)
        var filterName = view.findViewById<TextView>(R.id.filter_name)
        var mainLayout = view.findViewById<CardView>(R.id.main_layout)
        var filterCountView = view.findViewById<RelativeLayout>(R.id.filter_count_view)
        var filterCount = view.findViewById<TextView>(R.id.filter_count)
    }
    @JvmField
    var typeOptions = ArrayList<MultiSelectItem>()
    @JvmField
    var levelOptions = ArrayList<MultiSelectItem>()
    // The callbacks' names for the country (JobCountry) and job-field (JobField) option lists.
    var countryItems: ArrayList<MultiSelectItem>
        get() = typeOptions
        set(value) { typeOptions = value }
    var regionItems: ArrayList<MultiSelectItem>
        get() = levelOptions
        set(value) { levelOptions = value }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Resets the shared chip look first. The branch for the item's code then applies the selected
     * or unselected style, and the click listener is attached last.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as BaseViewHolder
        // onCreateViewHolder only ever returns FilterViewHolder, so every row passes this check.
        if (item.javaClass == FilterViewHolder::class.java) {
            item as FilterViewHolder
            val filterItem = items.get(position)
            // The default background is set before the code branch so that a recycled view from a
            // selected chip does not keep the accent border.
            item.mainLayout.background = context.resources.getDrawable(R.drawable.google_rounded_background)
            item.filterName.text = filterItem.label
            // The arrow hides only when value is exactly "Remote". Both branches set visibility,
            // so a recycled view regains the arrow.
            val isRemote = filterItem.value == "Remote"
            if (isRemote) {
                item.downIcon.visibility = View.GONE
            }
            else {
                item.downIcon.visibility = View.VISIBLE
            }
            // This runs on every bind while the shared list is empty, so several queries can be in
            // flight at once. Any exception from building or enqueuing the call is swallowed.
            if (FilterBy.countries.isEmpty()) {
                try {
                    val query = GetOpportunityCountriesQuery("Jobs")
                    val apiCall = api.query(query)
                    val apiCaller = ApiCall(apiCall)
                    apiCaller.enqueue(CountryCallback())
                } catch (exception: Exception) {

                }

            }
            // The code selects the driving state: 0 jobFieldIds, 1 selectedLocations, 2
            // remoteFilter, 3 filterCountry, 4 jobTypeNames. Any other code keeps only the default
            // background and label.
            when (filterItem.code) {
                0 -> {
                    val jobList = JobsFragment.jobFieldIds
                    if (jobList.isNotEmpty() && !disabled) {
                        // Deduplicates the shared list in place, so the badge counts distinct ids.
                        // Order is not kept through the HashSet. For example, [5, 5, 9] becomes
                        // two entries and the badge shows 2.
                        val unique = HashSet(jobList)
                        jobList.clear()
                        jobList.addAll(unique)
                        // Selected style: accent border background, white label and arrow tint,
                        // and a visible count badge.
                        item.mainLayout.background =
                            context.resources.getDrawable(R.drawable.rounderd_accent_border_background)
                        ViewStyler.applyTextColor(
                            context,
                            R.color.white,
                            item.filterName
                        )
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(context,
                                R.color.white
                            )
                        )
                        item.filterCountView.visibility = View.VISIBLE
                        item.filterCount.text = jobList.size.toString()

                    } else {

                        // Unselected style. The text color, arrow tint and badge visibility are
                        // set again here because a recycled view keeps whatever the previous bind
                        // applied.
                        item.mainLayout.background = context.resources.getDrawable(R.drawable.google_rounded_background)
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_gray_text
                            )
                        )
                        ViewStyler.applyTextColor(
                            context,
                            R.color.dark_gray_text,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.GONE
                    }
                }
                1 -> {
                    val locationList = JobsFragment.selectedLocations
                    if (locationList.isNotEmpty() && !disabled) {
                        // Same in-place deduplication as code 0. Repeated locations count once in
                        // the badge.
                        val unique = HashSet(locationList)
                        locationList.clear()
                        locationList.addAll(unique)
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        item.mainLayout.background =
                            context.resources.getDrawable(R.drawable.rounderd_accent_border_background)
                        ViewStyler.applyTextColor(
                            context,
                            R.color.white,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.VISIBLE
                        item.filterCount.text = locationList.size.toString()


                    } else {
                        item.mainLayout.background =
                            context.resources.getDrawable(R.drawable.google_rounded_background)
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_gray_text
                            )
                        )
                        ViewStyler.applyTextColor(
                            context,
                            R.color.dark_gray_text,
                            item.filterName
                        )

                        item.filterCountView.visibility = View.GONE
                    }
                }
                2 -> {
                    // Remote is a plain toggle. Neither state shows an arrow or a badge; only the
                    // background and label color change, and the arrow tint is left as before.
                    if (JobsFragment.remoteFilter && !disabled) {
                        item.mainLayout.background = context.resources.getDrawable(R.drawable.rounderd_accent_border_background)
                        item.downIcon.visibility = View.GONE
                        ViewStyler.applyTextColor(
                            context,
                            R.color.white,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.GONE
                    } else {
                        item.mainLayout.background = context.resources.getDrawable(R.drawable.google_rounded_background)
                        item.downIcon.visibility = View.GONE
                        ViewStyler.applyTextColor(
                            context,
                            R.color.dark_gray_text,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.GONE
                    }
                }
                3 -> {
                    // Country uses the accent style whenever filterCountry is non-empty and
                    // disabled is false. It never shows a count badge.
                    if (JobsFragment.filterCountry.isEmpty() || disabled)
                    {
                        item.mainLayout.background = context.resources.getDrawable(R.drawable.google_rounded_background)
                        ViewStyler.applyTextColor(
                        context,
                        R.color.dark_gray_text,
                        item.filterName
                        )
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_gray_text
                            )
                        )

                        item.filterCountView.visibility = View.GONE
                    }

                    else {
                        item.mainLayout.background = context.resources.getDrawable(R.drawable.rounderd_accent_border_background)
                        ViewStyler.applyTextColor(
                        context,
                        R.color.white,
                        item.filterName
                        )

                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        item.filterCountView.visibility = View.GONE
                    }
                }
                4 -> {
                    val jobTypeList = JobsFragment.jobTypeNames
                    // Job types are deduplicated by name, so the badge shows how many distinct
                    // names are selected.
                    if (jobTypeList.isNotEmpty() && !disabled) {
                        val unique = HashSet(jobTypeList)
                        jobTypeList.clear()
                        jobTypeList.addAll(unique)
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        item.mainLayout.background =
                            context.resources.getDrawable(R.drawable.rounderd_accent_border_background)
                        ViewStyler.applyTextColor(
                            context,
                            R.color.white,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.VISIBLE
                        item.filterCount.text = jobTypeList.size.toString()

                    } else {

                        item.mainLayout.background = context.resources.getDrawable(R.drawable.google_rounded_background)
                        item.downIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_gray_text
                            )
                        )
                        ViewStyler.applyTextColor(
                            context,
                            R.color.dark_gray_text,
                            item.filterName
                        )
                        item.filterCountView.visibility = View.GONE
                    }
                }
            }
            // A fresh listener is created on each bind and captures this item and its bind-time
            // position.
            item.mainLayout.setOnClickListener(JobFilterClickListener(filterItem, this, position))
        }
    }
    /**
     * viewType is ignored. Every row inflates job_category_filter into a FilterViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.job_category_filter, parent, false)
        return FilterViewHolder(view)
    }
    /**
     * Maps an API job-type key to the id of the first option whose title equals the localized
     * string. For example, "part-time" is looked up as R.string.part_time and the matching
     * option's id is returned. Unknown keys are compared as they are. No match, an empty name or
     * any exception returns 0.
     */
    fun getTypeIndex(name: String, list: ArrayList<MultiSelectItem>): Int {
        var index = 0;
        try {
            var skillLocalized = name
            when (name) {
                "full-time" -> skillLocalized = context.getString(R.string.full_time)
                "part-time" -> skillLocalized = context.getString(R.string.part_time)
                "fresh" -> skillLocalized = context.getString(R.string.fresh_graduate)
                "freelance" -> skillLocalized = context.getString(R.string.freelance)
                "temporary" -> skillLocalized = context.getString(R.string.temporary)
                "internship-volunteer" -> skillLocalized = context.getString(R.string.internship)

            }
            if (skillLocalized.isNotEmpty()) {
                for (skill in list) {
                    if (skill.title == skillLocalized) {
                        index = skill.id
                        break
                    }
                }
            }
        }
        catch (e : Exception){
        }
        return index
    }
    /**
     * Inverse of the key mapping in getTypeIndex: turns a localized job-type title back into its
     * API key. The branches are checked top to bottom, so the first equal string wins. Other text
     * passes through unchanged, and a failing lookup returns an empty string.
     */
    fun toApiKey(name: String): String {
        return try {
            when (name) {
                context.getString(R.string.full_time) -> "full-time"
                context.getString(R.string.part_time) -> "part-time"
                context.getString(R.string.freelance) -> "freelance"
                context.getString(R.string.temporary) -> "temporary"
                context.getString(R.string.internship) -> "internship-volunteer"
                context.getString(R.string.fresh_graduate) -> "fresh"
                else -> name
            }
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * Shows a bottom-sheet picker backed by a new MultiSelectAdapter on every call. The caller's
     * selectedOptions list is deduplicated in place, copied into the adapter's selection, and
     * handed to the clear-all listener, which keeps a reference to that same list.
     */
    fun showMultiSelectDialog(title: String, options: ArrayList<MultiSelectItem>, drawableRes: Int,selectedOptions: ArrayList<Int>, key: String) {
        try {
            // For example, selectedOptions [3, 3, 7] is cut to two ids before seeding the picker.
            val selectedUnique = HashSet(selectedOptions)
            selectedOptions.clear()
            selectedOptions.addAll(selectedUnique)
            val dialog = BottomSheetDialog(context, R.style.DialogStyle2)
            dialog.setContentView(inflater.inflate(R.layout.multi_select_dialog, null))
            val applyButton = dialog.findViewById<Button>(R.id.button)
            val clearAll = dialog.findViewById<TextView>(R.id.clear_all)
            val close = dialog.findViewById<ImageView>(R.id.close_icon)
            val toolBarTitle = dialog.findViewById<TextView>(R.id.toolbar_title)
            val optionsContainer = dialog.findViewById<RecyclerView>(R.id.options)
            val adapter = MultiSelectAdapter(context)
            adapter.selectedKey = key
            val linearLayoutManger = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Each !! throws if the dialog layout lacks that view. The catch at the end turns this
            // into an error toast, and the dialog is never shown.
            optionsContainer!!.layoutManager = linearLayoutManger
            optionsContainer.adapter = adapter
            if (adapter.items.isEmpty()) {
                adapter.setItems(options)
            }
            toolBarTitle!!.text = title
            // notifyDataSetChanged is needed here because the selection is added after the adapter
            // was attached and loaded with items.
            if (selectedOptions.isNotEmpty()) {
                adapter.selected.addAll(selectedOptions)
                adapter.notifyDataSetChanged()
            }
            clearAll!!.setOnClickListener(
                ClearSelectionClickListener(
                    selectedOptions,
                    adapter,
                    drawableRes,
                    this,
                    dialog
                )
            )
            dialog.setOnShowListener(DialogShowListener())
           // The close icon, apply button and title each get their own listener bound to this
           // dialog. selectedOptions itself reaches only the clear-all listener.
           close!!.setOnClickListener(MultiActionClickListener(dialog, 2))
            applyButton!!.setOnClickListener(ApplyFilterClickListener(drawableRes, adapter, this, dialog))
            toolBarTitle.setOnClickListener(
                ApplyFilterListener(
                    1,
                    dialog
                )
            )
            dialog.show()
        } catch (exception: Exception) {
            ToastUtils.showError(
                context, R.string.system_error, "context.getString(R.string.system_error)", context
            )
        }
    }
}
