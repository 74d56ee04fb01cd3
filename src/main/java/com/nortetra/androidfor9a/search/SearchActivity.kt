/*
 * Runs a tabbed search screen: a ViewPager of pages with a tab strip, a text field whose typing
 * requests auto-complete suggestions for the rv_filter_result list, and a submit path that passes
 * the query to the page stored in mSearchableFragment. onCreate opens the Room history database
 * and hands it to DbHelper, reads an optional "TabNumber" extra into tabIndex, attaches the pager
 * adapter and only then calls applySearchTab, which picks that tab's page, hint and searchType.
 * performSearch depends on that order, because mSearchableFragment is set only in applySearchTab.
 * Tapping a suggestion reaches onClick, since the activity is set as the results adapter's
 * listener, and searches for that suggestion's text.
 */
package com.nortetra.androidfor9a.search

import app.history.search.SearchFilterCallback
import app.history.search.SearchPageChangeListener
import app.history.search.SearchTabListener
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import b0.UrlHelper
import app.ui.career.CareerPagerAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.database.history_search.HistoryDatabase
import com.nortetra.androidfor9a.home.TimelineActivity
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.DbHelper
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.list.SearchResultsAdapter
import app.listeners.SearchQueryListener
import app.util2.ServiceLocator

class SearchActivity : ActionActivity(),
    View.OnClickListener {

    lateinit var adapter: CareerPagerAdapter
    /**
     * Set only by applySearchTab for tabIndex 0 to 5; if tabIndex is outside that range it is
     * never set, and performSearch then throws UninitializedPropertyAccessException.
     */
    lateinit var mSearchableFragment: SearchQueryListener
    /**
     * This first instance is replaced in onCreate by one whose listener is this activity, so the
     * initial instance never gets that listener.
     */
    var mSearchResultsAdapter: SearchResultsAdapter =
        SearchResultsAdapter(this)
    /**
     * Cleared while performSearch runs, so text changes during a search hide the suggestion list
     * instead of sending a request.
     */
    var autoCompleteEnabled = true
    /**
     * Used when the intent has no "TabNumber" extra, so the screen opens on the last page with
     * searchType "organization".
     */
    var tabIndex = 5
    var searchType = ""

    // the views of search_list_view, looked up once and kept
    private val viewCache = HashMap<Int, View>()

    /**
     * Only views that are found get cached, so an id missing from the layout is looked up again on
     * every call; the cast to T is unchecked, so a wrong T is not caught here and fails later,
     * when the caller uses the view.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    fun getSearchResultsAdapter(): SearchResultsAdapter = mSearchResultsAdapter

    /**
     * Each getter calls findCachedView on every access, and the !! throws if the id is missing, so
     * none of them may be read before setContentView.
     */
    private val toolbar get() = findCachedView<Toolbar>(R.id.toolbar)!!
    private val rv_filter_result get() = findCachedView<RecyclerView>(R.id.rv_filter_result)!!
    private val viewpager get() = findCachedView<ViewPager>(R.id.viewpager)!!
    private val tab_layout get() = findCachedView<TabLayout>(R.id.tab_layout)!!
    private val main_search_view get() = findCachedView<EditText>(R.id.main_search_view)!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_list_view)

        updateLayoutDirection()

        setSupportActionBar(toolbar as Toolbar)
        setupToolbar()


        // If the schema version changes and no migration is defined, the destructive fallback
        // drops and rebuilds the tables, so saved history is lost.
        val db = Room.databaseBuilder(
            this,
            HistoryDatabase::class.java, "history_database"
        )
            .fallbackToDestructiveMigration()
            .build()

        DbHelper.database = db
        // The adapter's listener is this activity, so clicks on result rows go to onClick below.
        mSearchResultsAdapter = SearchResultsAdapter(this)
        mSearchResultsAdapter.listener = this
        rv_filter_result.adapter = mSearchResultsAdapter
        rv_filter_result.layoutManager = LinearLayoutManager(this)

        /* Log */
        AppAnalytics.logPageView("Search")


        val intent: Intent = intent

        // hasExtra guards the read, so the default of 5 stays unless the caller passes a tab; here
        // 0 to 3 all map to "opportunity", 4 to "career" and 5 to "organization", the same values
        // applySearchTab sets again.
        if (intent.hasExtra("TabNumber")) {

            val bundle: Bundle = intent.extras!!
            tabIndex = bundle.getInt("TabNumber") //Default 0

            when (tabIndex) {
                0 -> searchType = "opportunity"
                1 -> searchType = "opportunity"
                2 -> searchType = "opportunity"
                3 -> searchType = "opportunity"
                4 -> searchType = "career"
                5 -> searchType = "organization"
            }
        }

        // Keeps up to four pages on each side of the current one alive, so with six pages and page
        // 0 selected, pages 1 to 4 are kept and page 5 can be destroyed.
        viewpager.offscreenPageLimit = 4

        /* Setup Adapter */
        adapter = CareerPagerAdapter(this, supportFragmentManager)
        viewpager.adapter = adapter
        // Needs the adapter attached first, because it reads its page from adapter.getItem.
        applySearchTab()
        viewpager.currentItem = tabIndex
        tab_layout.setupWithViewPager(viewpager)


        // Runs after setupWithViewPager, which builds the tabs from the adapter; custom views set
        // before that call would be discarded with the old tabs.
        for (i in 0 until tab_layout.tabCount) {
            val tab = tab_layout.getTabAt(i)!!
            tab.customView = adapter.getTabView(i)
        }

        /* Tab on change listener */
        tab_layout.addOnTabSelectedListener(SearchTabListener(this))
        viewpager.addOnPageChangeListener(SearchPageChangeListener(this))

        /* Manage an App Text search */
        main_search_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int) {
                // The text is read from the field, not from s, and a request is sent only from two
                // characters up: "a" sends nothing, while "ab" sends a request.
                if (main_search_view.text.toString().length > 1) {
                    val term = main_search_view.text.toString()

                    if (!autoCompleteEnabled) {
                        rv_filter_result.visibility = View.GONE
                    } else {
                        // The adapter gets the term before the request goes out.
                        mSearchResultsAdapter.query = term
                        val call = (ServiceLocator.getInstance().getService() as ApiRetrofit).autoComplete(
                            UrlHelper.build(searchType, "/auto-complete?term=", term))
                        // Every change that passes the length check enqueues its own request, and
                        // the callback receives this activity.
                        call.enqueue(SearchFilterCallback(this@SearchActivity))
                    }
                }
            }
        })


        main_search_view.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // A hardware key sends both down and up events; only ACTION_DOWN goes on,
                        // so one press searches once. A null event, as the soft keyboard sends,
                        // also goes on.
                        if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                            return false
                        } else {
                            /* Search Action*/
                            performSearch(main_search_view.text.toString())
                            if (rv_filter_result.visibility == View.VISIBLE)
                                rv_filter_result.visibility = View.GONE
                            return true
                        }
                    } catch (e: Exception) {
                        return false
                    }

                }
                return false
            }
        })
    }


    /**
     * Handle search events
     */
    fun performSearch(query: String) {

        // The flag is set back to true only after hideKeyboard, so a text change inside the search
        // sees it cleared.
        autoCompleteEnabled = false

        // Maps the search tab to the timeline's page (0 is the For-you page), e.g. tab 0 gives 1
        // and tab 5 gives 6.
        when (tabIndex) {

            0 -> TimelineActivity.pendingPageIndex = 1
            1 -> TimelineActivity.pendingPageIndex = 2
            2 -> TimelineActivity.pendingPageIndex = 3
            3 -> TimelineActivity.pendingPageIndex = 4
            4 -> TimelineActivity.pendingPageIndex = 5
            5 -> TimelineActivity.pendingPageIndex = 6

        }


        // Searches whichever page applySearchTab last stored.
        mSearchableFragment.search(query)

        /* Save the search text key*/
        AppAnalytics.logRating("Search", query, "", false)

        hideKeyboard()
        autoCompleteEnabled = true
    }


    /***
     * Apply the tab page and required searching tools
     */
    fun applySearchTab() {
        // For tabIndex 0 to 5, each branch shows the field with that tab's hint, selects the page,
        // logs a page view, sets searchType and stores the adapter's page as mSearchableFragment;
        // any other value changes nothing. The cast throws ClassCastException if that page does
        // not implement SearchQueryListener.
        when (tabIndex) {

            0 -> {

                main_search_view.hint = getString(R.string.opp_search_hint)
                main_search_view.visibility = View.VISIBLE

                viewpager.currentItem = 0
                AppAnalytics.logPageView("Opp Search")
                searchType = "opportunity"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener
            }

            1 -> {

                main_search_view.hint = getString(R.string.jobs_search_hint)
                main_search_view.visibility = View.VISIBLE
                viewpager.currentItem = 1
                AppAnalytics.logPageView("Jobs Search")
                searchType = "opportunity"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener

            }

            2 -> {

                main_search_view.hint = getString(R.string.blog_search_hint)
                main_search_view.visibility = View.VISIBLE
                viewpager.currentItem = 2
                AppAnalytics.logPageView("Blog Search")
                searchType = "opportunity"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener

            }

            3 -> {

                main_search_view.hint = getString(R.string.speciality_search_hint)
                main_search_view.visibility = View.VISIBLE
                viewpager.currentItem = 3
                AppAnalytics.logPageView("Speciality Search")
                searchType = "opportunity"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener

            }

            4 -> {

                main_search_view.hint = getString(R.string.career_search_hint)
                main_search_view.visibility = View.VISIBLE
                viewpager.currentItem = 4
                AppAnalytics.logPageView("career Search")
                searchType = "career"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener

            }

            5 -> {

                main_search_view.hint = getString(R.string.org_search_hint)
                main_search_view.visibility = View.VISIBLE
                viewpager.currentItem = 5
                AppAnalytics.logPageView("Org Search")
                searchType = "organization"
                mSearchableFragment = adapter.getItem(viewpager.currentItem) as SearchQueryListener

            }

        }


    }


    /**
     * super.onBackPressed() runs before the visibility check; after it, a visible suggestion list
     * is hidden, and otherwise the activity finishes and the keyboard is hidden.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (rv_filter_result.visibility == View.VISIBLE)
            rv_filter_result.visibility = View.GONE
        else {
            finish()
            hideKeyboard()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The keyboard is hidden before the back handling and finish, while the window still
            // has focus.
            android.R.id.home -> {
                hideKeyboard()
                super.onBackPressed()
                finish()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    override fun onClick(v: View) {

        // v is a row view of rv_filter_result, and NO_POSITION means that row is no longer bound
        // to an item, for example while it is being removed, so the click is ignored.
        val holder: RecyclerView.ViewHolder = rv_filter_result.getChildViewHolder(v)!!
        val position: Int = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The string at the clicked position becomes the query: tapping the third row, position 2,
        // searches mResultList[2].
        val blog = mSearchResultsAdapter.mResultList[position]

        performSearch(blog)


        // Hides the suggestion list after the search is started.
        rv_filter_result.visibility = View.GONE

    }


}
