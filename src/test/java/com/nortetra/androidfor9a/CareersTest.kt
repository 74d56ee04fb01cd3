/*
 * Walks the Careers screens. The Timeline shows the career tab, whose show-all button starts the
 * directory; a directory row opens CareerDetailsActivity; and a featured-career notification sent
 * to SplashActivity leads straight to the details. CareerDirectoryActivity keeps selectedDemands
 * and searchKeyword in static fields that outlive an activity. Setup therefore clears the demands,
 * and a test that sets the keyword puts it back in finally. Backend's request log lets tests count
 * how often an endpoint was asked. A career added with Backend.get().add goes away when @After
 * stops Backend.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.career.CareerFragment
import backend.Backend
import com.google.gson.JsonParser
import com.nortetra.androidfor9a.career.CareerDetailsActivity
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.robolectric.Robolectric

/** Careers: categories tab, directory with filters, career details. */
@RunWith(RobolectricTestRunner::class)
class CareersTest {
    @Before
    fun start() {
        Backend.start()
        // Without this, a demand chosen in one test would still filter the directory in the next.
        CareerDirectoryActivity.selectedDemands.clear()
        // commit stores these preferences at once, so they are in place before a test's launch
        // reads them.
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true)
                .putString("headline", "x").putBoolean("Guest", false).commit()
    }

    /** Items a test adds to the seed end with its stand-in. */
    @After
    fun stop() = Backend.stop()

    /**
     * Searches only rows that are laid out, so the text must be on screen. findViewsWithText
     * matches text that contains the given string, ignoring case. first throws
     * NoSuchElementException when no row matches.
     */
    private fun withText(list: RecyclerView, text: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }
                    .first { ArrayList<View>().apply { it.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

    /** Timeline -> Career tab -> "show all". */
    private fun directory(): Activity {
        // Set before launch; the lines below expect the Timeline to hold a CareerFragment that
        // shows the category names.
        TimelineActivity.pendingPageIndex = 5
        // The splash screen starts the Timeline and next builds it; the cast fails if that screen
        // is not a FragmentActivity.
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1000)
        val tab = timeline.supportFragmentManager.fragments.first { it is CareerFragment }
        assertTrue(AppRun.texts(timeline).containsAll(listOf("Technology", "Health")))
        tab.requireView().findViewById<View>(R.id.show_all_jobs).performClick()
        val directory = AppRun.next(timeline)!!
        AppRun.settle(1000)
        return directory
    }

    @Test
    fun theTabListsCategoriesAndShowAllOpensTheDirectory() {
        val directory = directory()
        assertTrue(directory is CareerDirectoryActivity)
        assertTrue(AppRun.texts(directory).containsAll(listOf("Software developer", "Lab technician")))
        // Opening asks page 1 once (a second answer would move the next page on to 3).
        assertEquals(1, Backend.get().requests().count { it.startsWith("GET /career?") && it.contains("&page=1&") })
    }

    @Test
    fun aDemandFilterNarrowsTheDirectory() {
        val directory = directory()
        // The demand chip is found by the localized work_demand string, so the match follows the
        // app's current language.
        withText(directory.findViewById(R.id.ccategories_filter), directory.getString(R.string.work_demand)).performClick()
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        // Ticks the checkbox on the Growing row of the latest dialog; the dialog's button then
        // applies the choice.
        withText(dialog.findViewById(R.id.options), "Growing").findViewById<CheckBox>(R.id.mChkSelected).performClick()
        dialog.findViewById<View>(R.id.button).performClick()
        AppRun.settle(1000)
        val rows = directory.findViewById<RecyclerView>(R.id.career_recycle_view)
        // itemCount counts the adapter's whole list, not just the rows on screen, so exactly one
        // career is left.
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(AppRun.texts(directory).contains("Software developer"))
        assertTrue(!AppRun.texts(directory).contains("Lab technician"))
    }

    @Test
    fun detailsShowTheSectionsAndJumpToOne() {
        val directory = directory()
        withText(directory.findViewById(R.id.career_recycle_view), "Software developer").performClick()
        val details = AppRun.next(directory)!!
        assertTrue(details is CareerDetailsActivity)
        AppRun.settle(1000)
        assertEquals("Software developer", details.findViewById<TextView>(R.id.career_title).text.toString())
        // Two sections, matching the two entries of the jump index checked below.
        assertEquals(2, details.findViewById<RecyclerView>(R.id.sections).adapter!!.itemCount)

        details.findViewById<View>(R.id.fab_career).performClick()
        val jump = ShadowDialog.getLatestDialog()
        val index = jump.findViewById<ListView>(R.id.mListView)
        assertEquals(listOf("The work", "Pay"), (0 until index.adapter.count).map { index.adapter.getItem(it).toString() })
        // Choosing the second entry must close the jump dialog.
        index.performItemClick(index.getChildAt(1), 1, 1)
        assertTrue(!jump.isShowing)
    }

    /** The "featured-career" notification gives only the id: title, colour and url come from career/info. */
    @Test
    fun detailsByIdAloneTakeTitleAndUrlFromCareerInfo() {
        // The extras carry only an id, so the title and sections shown later must come from a
        // fetch for that id.
        val notification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
                .putExtra("notification", "featured-career").putExtra("career_id", 701)
        val details = AppRun.next(AppRun.launch(notification)) as CareerDetailsActivity
        AppRun.settle(1500)
        assertEquals(2, details.findViewById<RecyclerView>(R.id.sections).adapter!!.itemCount)
        assertEquals("Software developer", details.findViewById<TextView>(R.id.career_title).text.toString())
        // Sharing starts a chooser. The real share intent sits inside it under EXTRA_INTENT, and
        // its text is the career's url.
        shadowOf(details).clickMenuItem(R.id.action_share)
        val shared = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("career/software-developer", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The details' title sits on the career's colour; a directory search that finds nothing says so. */
    @Test
    fun theTitleSitsOnTheCareersColourAndAnEmptySearchSaysSo() {
        val directory = directory()
        withText(directory.findViewById(R.id.career_recycle_view), "Software developer").performClick()
        val details = AppRun.next(directory)!!
        AppRun.settle(1000)
        val header = details.findViewById<View>(R.id.career_title).parent as View
        // The header is the title's parent. Its background must be a ColorDrawable of exactly this
        // colour, or the cast or the comparison fails.
        assertEquals(Color.parseColor("#2e7d32"), (header.background as ColorDrawable).color)

        CareerDirectoryActivity.searchKeyword = "no such career"
        try {
            // Built directly with an empty intent; the screen reads the static searchKeyword set
            // just above.
            val empty = Robolectric.buildActivity(CareerDirectoryActivity::class.java, Intent()).setup().get()
            AppRun.settle(1000)
            assertTrue(empty.findViewById<View>(R.id.no_result_txt).isShown)
        } finally {
            // Reset in finally, so a failed assertion does not leave the keyword behind for later
            // tests.
            CareerDirectoryActivity.searchKeyword = ""
        }
    }

    /** A "featured-career" push for a career with no colour: one career/info request, and the title lands. */
    @Test
    fun detailsByIdOfACareerWithNoColourAskCareerInfoOnce() {
        // Adds a career whose color is empty to Backend's careers before launch; stopping Backend
        // in @After drops it again.
        Backend.get().add("careers", JsonParser.parseString("""{"id": 703, "title": "Nurse", "url": "career/nurse", "color": "", "icon": "",
            "published_date": 1762000000, "short_description": "Cares for patients.", "images": {"name": "", "folder": ""}, "speciality": 2,
            "type": 2, "salary": 1, "demand": 1, "scientific": 2, "skills": 2, "sections": [{"id": 1, "header": "The work", "body": "Wards."}]}""").asJsonObject)
        val notification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
                .putExtra("notification", "featured-career").putExtra("career_id", 703)
        val details = AppRun.next(AppRun.launch(notification)) as CareerDetailsActivity
        AppRun.settle(1500)
        assertEquals("Nurse", details.findViewById<TextView>(R.id.career_title).text.toString())
        // Exactly one career/info request: the empty colour must not make the screen ask again.
        assertEquals(1, Backend.get().requests().count { it.startsWith("GET /career/info") })
    }
}
