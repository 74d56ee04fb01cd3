/*
 * Reaches the speciality screens the way the app does. One way is through a Timeline launch opened
 * on a tab index set beforehand. The other is a specialty-filter notification Intent handed to
 * SplashActivity, whose next started Intent builds SpecialitySearchActivity. Before each test,
 * fixed values are committed to the app preferences, and Backend is started and stopped around
 * every test. Results are read straight from adapters: list titles from the BlogAdapter and chips
 * from the static FilterAdapterHolder. layOut forces a RecyclerView to measure and lay out so its
 * view holders exist and reaching its end can trigger paging.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.speciality.SpecialityFragment
import backend.Backend
import com.google.gson.JsonParser
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import app.base.BaseActivity
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Specialities: guide tab, search with filters, speciality details. */
@RunWith(RobolectricTestRunner::class)
class SpecialitiesTest {
    @Before
    fun start() {
        Backend.start()
        // commit writes synchronously, so the activities launched in the test read these values.
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true)
                .putString("headline", "x").putBoolean("Guest", false).commit()
    }

    /** Items a test adds to the seed end with its stand-in. */
    @After
    fun stop() = Backend.stop()

    /** The search screen as the "specialty-filter" notification opens it (query, category ids, cost ids). */
    private fun search(query: String, category: List<String> = listOf(), cost: List<String> = listOf()): SpecialitySearchActivity {
        // The extras follow the notification's shape: query, then category and cost ids. Skills
        // and market are sent empty so only the given filters apply.
        val notification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
                .putExtra("notification", "specialty-filter").putExtra("query", query)
                .putStringArrayListExtra("categoryNotification", ArrayList(category))
                .putStringArrayListExtra("costNotification", ArrayList(cost))
                .putStringArrayListExtra("skillsNotification", arrayListOf<String>())
                .putStringArrayListExtra("marketNotification", arrayListOf<String>())
        val splash = AppRun.launch(notification)
        // Gives the splash 2500 ms to handle the notification and start its next screen.
        AppRun.settle(2500)
        // Robolectric does not launch the Intent the splash started, so the search screen is built
        // from it here, then given 1500 ms to load.
        val search = Robolectric.buildActivity(SpecialitySearchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        AppRun.settle(1500)
        return search
    }

    private fun layOut(list: RecyclerView) = list.apply {
        // Exact measure specs of 1000 by 20000 px. The large height lets the list bind every row
        // at once, which reaches its end.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 20000)
    }

    /** Timeline opened on the Specialities tab: the screen and its SpecialityFragment. */
    private fun specialityTab(): Pair<FragmentActivity, SpecialityFragment> {
        // Static, and set before the launch so Timeline reads it as it starts.
        TimelineActivity.pendingPageIndex = 4
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1500)
        // first throws if the Timeline holds no SpecialityFragment, which fails the test at the
        // start.
        return timeline to timeline.supportFragmentManager.fragments.first { it is SpecialityFragment } as SpecialityFragment
    }

    /**
     * The holder is static, so the chips are those of the search screen that set it last.
     */
    private fun chips() = SpecialitySearchActivity.FilterAdapterHolder.getFilterAdapter().mItems.map { it.title }

    private fun titles(search: SpecialitySearchActivity) = (search.findViewById<RecyclerView>(R.id.recycle_view).adapter as app.blog.BlogAdapter).items.map { it.title }

    @Test
    fun theTabListsTheCategorysSpecialities() {
        val (timeline, _) = specialityTab()
        val shown = AppRun.texts(timeline)
        assertTrue(shown.toString(), shown.contains("Biology"))
        // The seeded category holds three specialities. The count string is built from the
        // resource with 3 so the check follows the resource's wording.
        assertTrue(shown.contains(timeline.resources.getString(R.string.speciality_count, 3)))
    }

    @Test
    fun detailsBySlugShowTheSections() {
        // Opened by slug alone, with no id extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialityActivity::class.java).putExtra("speciality_slug", "biology")
        val details = Robolectric.buildActivity(SpecialityActivity::class.java, intent).setup().get()
        AppRun.settle(1500)
        assertTrue(AppRun.texts(details).contains("Biology"))
        // The fab shows a dialog indexing the details' sections by title.
        details.findViewById<View>(R.id.fab).performClick()
        val index = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.mListView)
        assertEquals(listOf("What you study", "Jobs"), (0 until index.adapter.count).map { index.adapter.getItem(it).toString() })
    }

    /** The "specialty-filter" notification opens the search screen with a cost: its name comes from the lists stored at start. */
    @Test
    fun aCostFilterNarrowsTheSpecialities() {
        // Cost id 11 is named Low cost in the lists stored at start. The two specialities Backend
        // lists under that cost are Biology and Economics.
        val search = search("", cost = listOf("11"))
        assertEquals(listOf("Low cost"), chips())
        assertEquals(listOf("Biology", "Economics"), titles(search))
    }

    /** A term search lists each result once, under one chip that shows the term. */
    @Test
    fun aTermSearchListsEachResultOnceUnderItsChip() {
        // The term becomes the only chip, and only Biology matches it.
        val search = search("bio")
        assertEquals(listOf("Biology"), titles(search))
        assertEquals(listOf("bio"), chips())
    }

    /** A category id the stored lists do not hold (a push with an unknown category) gives no chip. */
    @Test
    fun anUnknownCategoryIdGivesNoChip() {
        search("", category = listOf("999"))
        assertEquals(listOf<String>(), chips())
    }

    /** The no-result view goes once results come: a search that finds none, then its chip removed. */
    @Test
    fun theNoResultViewGoesWhenResultsCome() {
        val search = search("nothing-like-this")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.no_result_layout_view).visibility)
        assertFalse(BaseActivity.loadingInProgress)   // an empty answer ends the load
        val chips = layOut(search.findViewById(R.id.categories_filter))
        // Tapping the only chip removes the term, so the search runs with no filter and lists all
        // three seeded specialities.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.settle(1500)
        assertEquals(3, titles(search).size)
        assertEquals(View.GONE, search.findViewById<View>(R.id.no_result_layout_view).visibility)
    }

    /** A tab search that finds nothing ends its load, so the shared flag lets other lists page again. */
    @Test
    fun aTabSearchThatFindsNothingEndsItsLoad() {
        // searchTerm is static and read when the tab loads. The finally block resets both statics
        // so later tests see an unfiltered tab.
        SpecialityFragment.searchTerm = "nothing-like-this"
        try {
            val (_, tab) = specialityTab()
            assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.no_result_layout_view).visibility)
            assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.loading_view).visibility)
            assertFalse(BaseActivity.loadingInProgress)
        } finally {
            SpecialityFragment.searchTerm = ""
            SpecialityFragment.searchTerms.clear()
        }
    }

    /** The skills filter applied with nothing chosen closes its dialog. */
    @Test
    fun theSkillsFilterAppliedWithNothingChosenCloses() {
        val (timeline, tab) = specialityTab()
        tab.requireView().findViewById<View>(R.id.filter_by).performClick()
        // The filter screen is built from the Intent the tab's filter_by tap started.
        val filter = Robolectric.buildActivity(FilterBy::class.java, shadowOf(timeline).nextStartedActivity).setup().get()
        val rows = filter.findViewById<ListView>(R.id.mListView)
        rows.performItemClick(rows.getChildAt(1), 1, 1)   // skills
        val dialog = ShadowDialog.getLatestDialog()
        // Applying the dialog with no skill chosen dismisses it.
        dialog.findViewById<View>(R.id.button).performClick()
        assertFalse(dialog.isShowing)
    }

    /** With twelve specialities the tab loads page 2 on its first visit, once its list is laid out to the end. */
    @Test
    fun theTabLoadsItsSecondPage() {
        // Nine rows with ids 611 to 619 are added to the three seeded specialities, giving the 12
        // the tab must end up holding.
        for (i in 1..9) Backend.get().add("specialities", JsonParser.parseString("""{"id": ${610 + i}, "slug": "s$i", "title": "Speciality $i",
            "short_description": "", "type": 316, "cost": 12, "skills": 21, "market": 2, "images": {"name": "", "folder": ""}, "url": "specialities/s$i"}""").asJsonObject)
        val (_, tab) = specialityTab()
        // Laying the list out to its full height reaches its end, which loads page 2.
        layOut(tab.requireView().findViewById(R.id.recycle_view))
        AppRun.settle(1500)
        // All 12 items, so page 2 was added to page 1 rather than replacing it.
        assertEquals(12, tab.adapter.items.size)
    }

    /** A tap on a row's title opens that speciality. */
    @Test
    fun aTapOnARowOpensTheSpeciality() {
        val (timeline, tab) = specialityTab()
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        // Scrolling then settling makes sure the holder at position 1 exists before it is read.
        rows.scrollToPosition(1)
        AppRun.settle(300)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // The tap goes to the title view inside the row.
        AppRun.tap(row.findViewById(R.id.tv_speciality_name), row)
        assertEquals(SpecialityActivity::class.java.name, shadowOf(timeline).nextStartedActivity.component!!.className)
    }
}
