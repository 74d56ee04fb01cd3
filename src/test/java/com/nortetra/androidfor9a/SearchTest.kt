/*
 * Tests SearchActivity against the local backend. A term submitted from a tab opens that tab's
 * results screen and is saved in the history database. The term is listed on the tab the next time
 * search opens, and clearing empties both the list and the table. History is read through the DAOs
 * on a worker thread via offMain, keeping those queries off the main thread. Other tests check
 * that a learn search brings a stopped TimelineActivity back on its learn page, and that typing
 * fills the autocomplete list from the backend's opportunities.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.DatabaseAccess
import app.history.search.CareerHistorySearchFragment
import app.history.search.OpportunityHistoryFragment
import app.jobs.JobsFragment
import backend.Backend
import com.google.gson.JsonParser
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Global search: autocomplete, per-tab history, clearing it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Runs the work on a new single-thread executor and blocks for its result; a failure comes
     * back wrapped in ExecutionException.
     */
    private fun <T> offMain(work: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { work() }.get()

    /**
     * orEmpty turns a null result into an empty list, so comparisons with emptyList hold.
     */
    private fun opportunityHistory() = offMain { DatabaseAccess.historyDatabase().getHistoryDao().getAll().orEmpty().map { it.name } }
    private fun careerHistory() = offMain { DatabaseAccess.historyDatabase().getCareerHistoryDao().getAll().orEmpty().map { it.name } }

    private fun open(tab: Int): SearchActivity {
        // TabNumber picks the tab search opens on; these tests use 0 for opportunities, 2 for
        // learn and 4 for careers.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("TabNumber", tab)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun submit(search: SearchActivity, term: String) {
        val field = search.findViewById<EditText>(R.id.main_search_view)
        field.setText(term)
        // Done on the keyboard submits the term, the same path a user takes.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle(1000)
    }

    @Before
    fun start() {
        Backend.start()
    }

    @Test
    fun aSubmittedOpportunityTermIsStoredShownAgainAndCleared() {
        val search = open(0)
        submit(search, "scholarship")
        val started = shadowOf(search).nextStartedActivity
        assertEquals(OpportunitySearchActivity::class.java.name, started.component!!.className)
        // The term is also handed over through the static searchQuery.
        assertEquals("scholarship", OpportunitySearchActivity.searchQuery)
        assertEquals(listOf("scholarship"), opportunityHistory())

        val again = open(0)
        AppRun.settle(500)
        // getItem(0) is the opportunity history tab of the reopened search.
        val tab = again.adapter.getItem(0) as OpportunityHistoryFragment
        assertEquals(listOf("scholarship"), tab.adapter.getDataSet().map { it.name })
        val rows = tab.findCachedView<RecyclerView>(R.id.recent_recycler)!!
        // The list is measured and laid out by hand at 1000 by 1000 so its first row has a holder
        // to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // a tap on the stored term
        AppRun.settle(500)
        assertEquals(OpportunitySearchActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // Clearing must empty the table and show the no-history message.
        tab.findCachedView<TextView>(R.id.clear_text_View)!!.performClick()
        AppRun.settle(1000)
        assertEquals(emptyList<String>(), opportunityHistory())
        assertTrue(AppRun.texts(again).contains(again.getString(R.string.no_search_history)))   // the empty history says so
    }

    @Test
    fun aCareerTermIsStoredAndOpensTheCareerDirectory() {
        val search = open(4)
        submit(search, "engineer")
        val started = shadowOf(search).nextStartedActivity
        assertEquals(CareerDirectoryActivity::class.java.name, started.component!!.className)
        assertEquals("engineer", CareerDirectoryActivity.searchKeyword)
        assertEquals(listOf("engineer"), careerHistory())

        // Item 4 of the reopened search's adapter is the career history tab.
        val tab = open(4).adapter.getItem(4) as CareerHistorySearchFragment
        AppRun.settle(500)
        tab.requireView().findViewById<View>(R.id.clear_text_View).performClick()
        AppRun.settle(1000)
        assertEquals(emptyList<String>(), careerHistory())
    }

    @Test
    fun aLearnSearchBringsTheTimelineBackOnTheLearnTab() {
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup()
        // The timeline is stopped first so the learn search can bring it back.
        timeline.pause().stop()
        submit(open(2), "interview")
        // Restarting delivers the search's effect; the pager must then be on page 3.
        timeline.restart().start().resume()
        assertEquals(3, timeline.get().findViewById<ViewPager>(R.id.viewpager).currentItem)
        timeline.get().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0, false)   // "For you" while the Jobs answer is on its way
        AppRun.settle(1500)
        // tabAdapter item 2 is expected to be JobsFragment, whose answer arrives while another
        // page is shown.
        val jobs = timeline.get().tabAdapter!!.getItem(2) as JobsFragment
        assertTrue(jobs.view != null && jobs.adapter.items.isNotEmpty())   // the tab keeps its view and the answer lands on it
    }

    @Test
    fun typingListsTheStandInsAutocompleteMatches() {
        val search = open(0)
        // Typing without submitting must bring up the filter list after a settle, with the one
        // title matching the prefix.
        search.findViewById<EditText>(R.id.main_search_view).setText("Berl")
        AppRun.settle(1500)
        assertEquals(View.VISIBLE, search.findViewById<RecyclerView>(R.id.rv_filter_result).visibility)
        assertEquals(listOf("Berlin science scholarship"), search.mSearchResultsAdapter.results)
        // Two opportunities are added at runtime, one whose title holds an ampersand and one that
        // shares only the first word.
        for ((id, title) in listOf(1301 to "Greenhouse & Saffron grant", 1302 to "Greenhouse design course"))
            Backend.get().add("opportunities", JsonParser.parseString("""{"id": $id, "section": "EDU", "slug": "g-$id", "title": "$title",
                "category": 101, "organization": 301, "country": "DE", "specialities": [31], "is_pinned": false, "no_deadline": false,
                "closed": false, "deadline": "2027-03-01", "image": {"name": "", "folder": ""}}""").asJsonObject)
        // If the & cut the term short, both Greenhouse titles would match; only the first may come
        // back.
        search.findViewById<EditText>(R.id.main_search_view).setText("Greenhouse & Saffron")
        AppRun.settle(1500)
        assertEquals(listOf("Greenhouse & Saffron grant"), search.mSearchResultsAdapter.results)   // "&" stays in the term
    }
}
