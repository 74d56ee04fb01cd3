/*
 * Builds the opportunity filter screen. onCreate restores the five toggle switches from
 * OpportunitySearchActivity's static flags and reads the optional "filter" extra into filterType.
 * When a network is available, it also starts asynchronous requests whose callbacks receive this
 * activity; for education level, specialty and funding, those callbacks append options to the
 * public filter lists. onStart fills the list view with either three speciality rows or six
 * general rows, and the row click listener can open showMultiSelectDialog over one of those lists.
 * Leaving through back, Up or destruction clears SpecialityFragment's shared id sets, and back
 * also resets its filter strings.
 */
package com.nortetra.androidfor9a.opportunity.filter

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.MultiSelectAdapter
import app.base.ActionActivity
import app.base.AppAnalytics
import app.blog2.MultiSelectItem
import app.home2.ClickListener
import app.listeners.ActionClickListener
import com.apollographql.apollo.api.Response
import app.errors.AppException
import app.graphql.GetMainListQuery
import app.graphql.GetOpportunityCountriesQuery
import app.network.ApiCall
import com.apollographql.apollo.ApolloClient
import app.opportunity.listeners.BackKeyCancelListener
import app.opportunity.listeners.EducationCallback
import app.opportunity.listeners.FilterByItemClickListener
import app.opportunity.listeners.FilterTypeClickListener
import app.opportunity.listeners.LanguageListCallback
import app.opportunity.listeners.SelectionApplyClickListener
import app.screens.MultiClickListener
import app.util2.ServiceLocator
import app.speciality.SpecialityFragment
import app.ui.clicks.ApplyFilterListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

class FilterBy : ActionActivity() {

    lateinit var mListView: ListView
    /**
     * Assigned only in the online branch of onCreate. loadFilterOptions reads it, so calling that
     * method before the assignment throws UninitializedPropertyAccessException, which its
     * AppException catch does not cover.
     */
    lateinit var graphQlClient: ApolloClient
    /**
     * The value "speciality" selects the three-row mode everywhere it is tested; any other value,
     * including this empty default, selects the general mode.
     */
    var filterType = ""

    @JvmField
    val nationalityFilters = ArrayList<MultiSelectItem>()
    @JvmField
    val countryFilters = ArrayList<MultiSelectItem>()
    @JvmField
    val fundingFilters = ArrayList<MultiSelectItem>()
    @JvmField
    val educationFilters = ArrayList<MultiSelectItem>()
    @JvmField
    val specialtyFilters = ArrayList<MultiSelectItem>()

    /**
     * Maps a view id to the first non-null view found for it, and keeps that entry for the
     * activity's lifetime, even after a later setContentView.
     */
    private val viewCache = mutableMapOf<Int, android.view.View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_by)

        val toolbar = findCachedView(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        updateLayoutDirection()
        configureActionBar()

        mListView = findViewById(R.id.mListView)

        (findCachedView(R.id.openSwitch) as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = OpportunitySearchActivity.isOpenFilter

        (findCachedView(R.id.remoteSwitch) as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = OpportunitySearchActivity.isRemoteFilter

        (findCachedView(R.id.upComingSwitch) as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = OpportunitySearchActivity.isUpcomingFilter
        (findCachedView(R.id.featuredSwitch) as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = OpportunitySearchActivity.isFeaturedFilter
        (findCachedView(R.id.noEduSwitch) as com.google.android.material.switchmaterial.SwitchMaterial).isChecked = OpportunitySearchActivity.isNoEduFilter
        // An absent extra leaves filterType empty, which means general mode.
        if (intent.getStringExtra("filter") != null) {
            filterType = intent.getStringExtra("filter") as String
        }

        // Offline, the whole layout is replaced by empty_view, so none of the requests below run,
        // graphQlClient stays unassigned and the apply button is never wired.
        if (!AppAnalytics.ServiceHelper.isNetworkConnected(applicationContext)) {
            setContentView(R.layout.empty_view)
            (findCachedView(R.id.reload_button) as Button).visibility = android.view.View.VISIBLE
            (findCachedView(R.id.reload_button) as Button).setOnClickListener(ClickListener(1, this@FilterBy, this@FilterBy))

        } else {
            graphQlClient = AppAnalytics.ServiceHelper.buildApiClient()
            try {
                // An AppException thrown while building or enqueuing this query is swallowed, and
                // the loads below still run.
                graphQlClient.query(GetOpportunityCountriesQuery("Edu"))
                    .also { it.enqueue(EducationCallback(this)) }
            } catch (e: AppException) {
            }

            // The three requests run concurrently, so the lists fill in whatever order responses
            // arrive and may still be empty when the user first taps a row.
            loadFilterOptions("EducationLevel")
            loadFilterOptions("Specialty")
            loadFilterOptions("Funding")

            val retrofit = ServiceLocator.getInstance().getService() as ApiRetrofit

            retrofit.languageList().enqueue(LanguageListCallback(this))

            // Speciality mode hides the extra options panel and the view before it, and routes
            // apply to MultiClickListener instead of ApplyFilterListener.
            if (filterType == "speciality") {
                (findCachedView(R.id.more) as RelativeLayout).visibility = android.view.View.GONE
                findCachedView(R.id.viewBeforeOptions)!!.visibility = android.view.View.GONE
                (findCachedView(R.id.apply) as Button).setOnClickListener(MultiClickListener(this, 3))

            } else {
                (findCachedView(R.id.more) as RelativeLayout).visibility = android.view.View.VISIBLE
                findCachedView(R.id.viewBeforeOptions)!!.visibility = android.view.View.VISIBLE
                (findCachedView(R.id.apply) as Button).setOnClickListener(ApplyFilterListener(3, this))

            }
        }
    }

    /**
     * Routes one GetMainListQuery response into the owner's list chosen by filterName; a name
     * other than the three handled ones leaves every list unchanged.
     */
    private class FilterOptionsCallback(
        private val filterName: String,
        private val owner: FilterBy
    ) : ApiCall.BaseCallback<GetMainListQuery.Data>() {

        override fun onSuccess(result: Response<GetMainListQuery.Data>) {
            // A null data block throws from !!; a null or empty lists field returns without
            // touching any list.
            val items = result.data!!.lists ?: return
            if (items.isEmpty()) return

            when (filterName) {
                "EducationLevel" -> {
                    for (element in items) {
                        // Each id is converted to text and parsed, so a non-numeric id throws
                        // NumberFormatException after earlier items were already added. A null
                        // titleLocale becomes the text "null". Example: id "7" with title "Grant"
                        // becomes MultiSelectItem(7, "Grant").
                        owner.educationFilters.add(
                            MultiSelectItem(element.id.toString().toInt(), element.titleLocale.toString())
                        )
                    }
                }

                "Specialty" -> {
                    for (element in items) {
                        owner.specialtyFilters.add(
                            MultiSelectItem(element.id.toString().toInt(), element.titleLocale.toString())
                        )
                    }
                }

                "Funding" -> {
                    for (element in items) {
                        owner.fundingFilters.add(
                            MultiSelectItem(element.id.toString().toInt(), element.titleLocale.toString())
                        )
                    }
                }
            }
        }

        /**
         * Failures are only printed to standard output; the target list stays as it was.
         */
        override fun onError(e: AppException) {
            print(e)
        }
    }

    /**
     * graphQlClient must be assigned first. filterName is both the query argument and the
     * callback's list selector, so results are kept only for "EducationLevel", "Specialty" or
     * "Funding".
     */
    fun loadFilterOptions(filterName: String) {
        try {
            graphQlClient.query(GetMainListQuery(filterName)).also {
                ApiCall(it).enqueue(FilterOptionsCallback(filterName, this))
            }
        } catch (e: AppException) {
        }
    }

    /**
     * Runs on every start, so returning to the activity rebuilds the adapter. Row positions follow
     * insertion order; for example, position 0 is market in speciality mode and nationality
     * otherwise.
     */
    override fun onStart() {
        super.onStart()
        if (filterType == "speciality") {
            val listItems = ArrayList<String>()
            listItems.add(getString(R.string.market_filter))
            listItems.add(getString(R.string.skills_filter))
            listItems.add(getString(R.string.cost_filter))
            val adapter = ArrayAdapter(applicationContext, R.layout.filter_search_row, listItems)
            mListView.adapter = adapter
            mListView.onItemClickListener = FilterTypeClickListener(this)
        } else {
            val listItems = ArrayList<String>()
            listItems.add(getString(R.string.nationality))
            listItems.add(getString(R.string.country_filter))
            listItems.add(getString(R.string.educational_level))
            listItems.add(getString(R.string.speciality))
            listItems.add(getString(R.string.funding))
            listItems.add(getString(R.string.languages_required))
            val adapter = ArrayAdapter(applicationContext, R.layout.filter_search_row, listItems)
            mListView.adapter = adapter
            mListView.onItemClickListener = FilterByItemClickListener(this)
        }
    }

    /**
     * Builds a non-cancelable dialog around a vertical RecyclerView of filterList. The clear-all
     * control is always hidden, and apply hands selectionTypeId, the adapter and the dialog to
     * SelectionApplyClickListener.
     */
    fun showMultiSelectDialog(title: String?, filterList: ArrayList<MultiSelectItem>, selectionTypeId: Int) {
        val mBuilder = AlertDialog.Builder(this)
        val mView = layoutInflater.inflate(R.layout.multi_select_dialog, null)
        mBuilder.setView(mView)
        mBuilder.setCancelable(false)
        mBuilder.setOnKeyListener(BackKeyCancelListener())

        val mApplyButton = mView.findViewById<Button>(R.id.button)
        val mCloseButton = mView.findViewById<ImageView>(R.id.close_icon)
        val mAllSelectedButton = mView.findViewById<TextView>(R.id.clear_all)
        val mToolbarTitle = mView.findViewById<TextView>(R.id.toolbar_title)
        val mListView = mView.findViewById<RecyclerView>(R.id.options)
        val mAdapter = MultiSelectAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        mAllSelectedButton.visibility = android.view.View.GONE
        mListView.layoutManager = linearLayoutManager
        mListView.adapter = mAdapter

        // filterList is loaded only when the adapter holds no items.
        if (mAdapter.items.isEmpty()) {
            mAdapter.updateItems(filterList)
        }

        val dialog = mBuilder.create()
        // Also set on the built dialog, so outside touches and default back handling do not
        // dismiss it; dismissal is left to the listeners attached here.
        dialog.setCancelable(false)

        mCloseButton.setOnClickListener(ActionClickListener(1, dialog))
        mToolbarTitle.text = title

        mApplyButton.setOnClickListener(SelectionApplyClickListener(selectionTypeId, mAdapter, this, dialog))

        dialog.show()
    }

    /**
     * All three methods give the same result, a linear search of the shared countries list.
     */
    object CountryCodeLookup {
        // The same lookup under the names other callers use.
        @JvmStatic
        fun lookup(countryId: Int): String = findCountryCode(countryId)
        @JvmStatic
        fun codeFor(countryId: Int): String = findCountryCode(countryId)

        @JvmStatic
        fun findCountryCode(countryId: Int): String {
            // Returns the code of the first country whose id matches, or an empty string when none
            // does or iteration throws. Example: with countries of ids 4 and 9, countryId 9 gives
            // the second country's code and countryId 5 gives an empty string.
            return try {
                for (country in countries) {
                    if (country.id == countryId) return country.code
                }
                ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    companion object {
        /**
         * Static, so it is shared by every FilterBy instance and by CountryCodeLookup, and it
         * outlives any one activity.
         */
        @JvmField
        val countries = ArrayList<Country>()

        /**
         * The first matching item wins; no match, an empty list or an exception gives an empty
         * string. Example: id 3 in [(1, A), (3, B), (3, C)] returns B.
         */
        @JvmStatic
        fun findFilterNameById(filterId: Int, filterList: ArrayList<MultiSelectItem>): String {
            return try {
                for (item in filterList) {
                    if (item.id == filterId) return item.title
                }
                ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Clears the shared id sets on every destruction, including after Up navigation, but leaves
     * the filter strings unchanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        SpecialityFragment.marketIds.clear()
        SpecialityFragment.skillsIds.clear()
        SpecialityFragment.costIds.clear()
        this@FilterBy.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SpecialityFragment.marketIds.clear()
        SpecialityFragment.skillsIds.clear()
        SpecialityFragment.costIds.clear()

        // Only the back path resets these strings to empty.
        SpecialityFragment.marketFilter = ""
        SpecialityFragment.skillsFilter = ""
        SpecialityFragment.costFilter = ""

        this@FilterBy.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Calls the superclass method directly, skipping this class's onBackPressed, so
                // the filter strings are not reset here; onDestroy later clears only the id sets.
                super.onBackPressed()
                this@FilterBy.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    fun findCachedView(resId: Int): View? {
        if (viewCache[resId] == null) {
            // A null lookup is not stored, so an id with no view is searched again on each call;
            // callers cast with as, which throws on null.
            findViewById<View>(resId)?.let { viewCache[resId] = it }
        }
        return viewCache[resId]
    }
}
