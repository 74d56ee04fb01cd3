/*
 * Tests the organization directory, both as a timeline page and as OrganizationDirectoryActivity,
 * along with the organization profile, follow and unfollow, and the followed list reached from the
 * drawer, under Robolectric. Before each test, Backend starts, the directory fragment's static
 * filters are cleared, and preferences are written so the app starts past its first run. A login
 * stores the token both in UserPreferences and in AppController.savedSetting. The teardown clears
 * both along with AppController.token and then stops Backend, so data a test adds ends with it.
 * Helpers build the profile screen from an org id, open the followed list, and open the directory
 * through a notification intent.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.organization.OrganizationDirectoryFragment
import app.util2.ServiceLocator
import app.util2.UserPreferences
import backend.Backend
import com.google.gson.JsonParser
import com.google.android.material.navigation.NavigationView
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.org.FollowedOrganizationsActivity
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.org.OrganizationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Organizations: directory with filters, profile, follow / unfollow, followed list. */
@RunWith(RobolectricTestRunner::class)
class OrganizationsTest {
    @Before
    fun start() {
        Backend.start()
        // The location and type filters are static, so a filter from an earlier test is cleared
        // here.
        OrganizationDirectoryFragment.locationFilter = ""
        OrganizationDirectoryFragment.typeFilter = ""
        // These values are committed synchronously, before any activity is built.
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true)
                .putString("headline", "x").putBoolean("Guest", false).commit()
    }

    /** Back to a guest; items a test adds to the seed end with its stand-in. */
    @After
    fun guest() {
        AppController.savedSetting = ""
        AppController.token = ""
        // logIn saves the token in preferences too, so it is cleared there as well as in memory.
        UserPreferences(RuntimeEnvironment.getApplication()).setAuthentication("")
        // Stopping Backend here is what drops seed items added by a test such as
        // showMoreBringsTheNextPage.
        Backend.stop()
    }

    private fun logIn(email: String, password: String) {
        val token = ServiceLocator.getApi().login(email, password, "1").execute().headers()["authentication"]!!
        UserPreferences(RuntimeEnvironment.getApplication()).setAuthentication(token)
        AppController.savedSetting = token
    }

    private fun profile(orgId: String): Activity {
        // The org id is passed as a String extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrganizationActivity::class.java).putExtra("org_id", orgId)
        val activity = Robolectric.buildActivity(OrganizationActivity::class.java, intent).setup().get()
        AppRun.settle(1500)
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun countryFilterNarrowsTheDirectory() {
        // pendingPageIndex 6 makes the launched timeline open on the directory page.
        TimelineActivity.pendingPageIndex = 6
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1500)
        val tab = timeline.supportFragmentManager.fragments.first { it is OrganizationDirectoryFragment } as OrganizationDirectoryFragment
        assertEquals(3, tab.adapter.itemCount)

        tab.requireView().findViewById<View>(R.id.location_filter).performClick()
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.options)
        // findViewsWithText matches text that contains "Egypt", ignoring case. The row chosen is
        // the first one with such a view, and first throws if none has it.
        val egypt = (0 until options.childCount).map { options.getChildAt(it) }.first { ArrayList<View>().apply { it.findViewsWithText(this, "Egypt", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        egypt.findViewById<CheckBox>(R.id.mChkSelected).performClick()
        dialog.findViewById<View>(R.id.button).performClick()
        AppRun.settle(1000)
        // The adapter's data and the drawn texts must both hold Cairo Tech only.
        assertEquals(listOf("Cairo Tech"), tab.adapter.dataSet.map { it.name })
        assertTrue(AppRun.texts(timeline).contains("Cairo Tech"))
    }

    @Test
    fun profileListsTheOrganizationsOpportunities() {
        val org = profile("303")
        assertEquals("Amman Foundation", text(org, R.id.tv_name))
        // 303 has contact fields, so the phone is shown and emptyContact is hidden.
        assertEquals("+962 6 0000000", text(org, R.id.phone))
        // The description has its heading; with contact fields, no "no contact info" line.
        assertTrue(AppRun.texts(org).contains(org.getString(R.string.about_organization)))
        assertFalse(org.findViewById<View>(R.id.emptyContact).isShown)
        assertEquals(1, org.findViewById<RecyclerView>(R.id.job_recycle_view).adapter!!.itemCount)
        assertEquals(1, org.findViewById<RecyclerView>(R.id.opp_recycle_view).adapter!!.itemCount)
        assertTrue(AppRun.texts(org).contains("Laboratory assistant"))
        // A page that can't be fetched says so.
        Backend.stop()
        org.findViewById<View>(R.id.show_more_jobs).performClick()
        AppRun.settle(1500)
        assertEquals(org.getString(R.string.loading_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followThenUnfollowFromTheProfile() {
        logIn("sara@example.org", "secret-1")
        // The profile is built after logIn, so it starts with this user's follow state.
        val org = profile("303")
        val button = org.findViewById<TextView>(R.id.button_follow_organization)
        assertEquals(org.getString(R.string.follow_organization), button.text)
        button.performClick()
        AppRun.settle(1000)
        assertEquals(org.getString(R.string.unfollow_organization), button.text)
        // followed() builds a new timeline each time, so each check reads the backend's current
        // follow list.
        assertTrue(followed().contains("Amman Foundation"))

        button.performClick()
        AppRun.settle(1000)
        assertEquals(org.getString(R.string.follow_organization), button.text)
        assertFalse(followed().contains("Amman Foundation"))
    }

    /** The drawer's "organizations" entry and what its screen lists. */
    private fun followed(): List<String> {
        // Page 0 opens the timeline on its first page before the drawer action runs.
        TimelineActivity.pendingPageIndex = 0
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        // performIdentifierAction runs the drawer entry as a tap would, and the next started
        // activity must be the followed list.
        timeline.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_org, 0)
        val list = AppRun.next(timeline)!!
        assertTrue(list is FollowedOrganizationsActivity)
        AppRun.settle(1000)
        return AppRun.texts(list)
    }

    @Test
    fun guestFollowShowsTheSignUpPrompt() {
        val org = profile("301")
        org.findViewById<View>(R.id.button_follow_organization).performClick()
        // A guest's follow shows the sign-up dialog and leaves the button on its follow label.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.signup_button))
        assertEquals(org.getString(R.string.follow_organization), text(org, R.id.button_follow_organization))
        // 301 has no jobs, so neither the jobs card nor its "show more jobs" shows.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.opp_info_1, R.id.show_more_jobs).map { org.findViewById<View>(it).visibility })
    }

    /** A tap on a row's name opens the organization, in the directory and in the followed list; empty lists say so. */
    @Test
    fun aTapOnARowOpensTheOrganizationAndEmptyListsSaySo() {
        TimelineActivity.pendingPageIndex = 6
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1500)
        val tab = timeline.supportFragmentManager.fragments.first { it is OrganizationDirectoryFragment }
        val row = tab.requireView().findViewById<RecyclerView>(R.id.org_recycle_view).getChildAt(0)
        // The tap lands on the name inside the first row, not on the row itself.
        AppRun.tap(row.findViewById(R.id.org_name), row)
        assertEquals(OrganizationActivity::class.java.name, shadowOf(timeline).nextStartedActivity.component!!.className)

        // A login is needed here so the followed list has a row to tap.
        logIn("sara@example.org", "secret-1")
        TimelineActivity.pendingPageIndex = 0
        val home = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_org, 0)
        val list = AppRun.next(home)!!
        AppRun.settle(1000)
        val followedRow = list.findViewById<RecyclerView>(R.id.recycle_view).getChildAt(0)
        AppRun.tap(followedRow.findViewById(R.id.tv_text), followedRow)
        assertEquals(OrganizationActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        // searchTerm is static and read when the screen is built. The finally block resets it.
        OrganizationDirectoryActivity.searchTerm = "no such organization"
        try {
            val empty = Robolectric.buildActivity(OrganizationDirectoryActivity::class.java).setup().get()
            AppRun.settle(1500)
            assertTrue(empty.findViewById<View>(R.id.no_result_txt).isShown)
        } finally {
            OrganizationDirectoryActivity.searchTerm = ""
        }
    }

    /** The directory screen as the "organization-filter" notification opens it (the Home section opens the same). */
    private fun directory(): OrganizationDirectoryActivity {
        // The "organization-filter" extra on a SplashActivity intent is expected to route to the
        // directory. The cast fails if another screen opens.
        val notification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("notification", "organization-filter")
        val screen = AppRun.next(AppRun.launch(notification)) as OrganizationDirectoryActivity
        AppRun.settle(1500)
        return screen
    }

    /** Both filter sheets of the directory screen open, each under its own title. */
    @Test
    fun theDirectoryScreensFilterSheetsOpen() {
        val screen = directory()
        screen.findViewById<View>(R.id.category_filter).performClick()
        AppRun.settle(300)
        // Each filter opens a sheet whose title shows which filter it is: org_type for the
        // category filter and org_place for the location filter.
        assertEquals(screen.getString(R.string.org_type), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.toolbar_title).text)
        screen.findViewById<View>(R.id.location_filter).performClick()
        AppRun.settle(300)
        assertEquals(screen.getString(R.string.org_place), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.toolbar_title).text)
    }

    /** Follow from a row of the directory screen (not the Timeline tab). */
    @Test
    fun aRowOfTheDirectoryScreenFollows() {
        logIn("sara@example.org", "secret-1")
        AppController.token = "device-1"   // the messaging token a first start stored; a row's follow asks for it
        val screen = directory()
        val list = screen.findViewById<RecyclerView>(R.id.org_recycle_view)
        // Laying out 1000 by 4000 gives every row a view holder. findViewHolderForAdapterPosition
        // returns null for rows without one, and the !! would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // indexOfFirst gives -1 if Amman Foundation is missing, and no holder exists at -1.
        val amman = screen.adapter.dataSet.indexOfFirst { it.name == "Amman Foundation" }
        val follow = list.findViewHolderForAdapterPosition(amman)!!.itemView.findViewById<TextView>(R.id.follow_org)
        follow.performClick()
        AppRun.settle(1000)
        // After the follow, the row's button changes to the unfollow label.
        assertEquals(screen.getString(R.string.unfollow_organization), follow.text)
    }

    /** Seven EDU opportunities (under seven jobs): "show more" stays after page 1 and brings page 2 (6 and 7), then goes. */
    @Test
    fun showMoreBringsTheNextPage() {
        // This adds six EDU courses, ids 1102 to 1107, for organization 301. With 301's EDU item
        // from the seed that makes seven.
        for (i in 2..7) Backend.get().add("opportunities", JsonParser.parseString("""{"id": ${1100 + i}, "section": "EDU", "slug": "course-$i",
            "title": "Course $i", "category": 101, "organization": 301, "country": "DE", "specialities": [31], "is_pinned": false,
            "no_deadline": false, "closed": false, "deadline": "2027-03-01", "image": {"name": "", "folder": ""}}""").asJsonObject)
        // This adds seven jobs, ids 1201 to 1207, for the same organization, so its jobs card
        // fills before the opportunities.
        for (i in 1..7) Backend.get().add("opportunities", JsonParser.parseString("""{"id": ${1200 + i}, "section": "JOBS", "slug": "job-$i",
            "title": "Job $i", "category": 101, "organization": 301, "country": "DE", "specialities": [31], "is_pinned": false,
            "no_deadline": false, "closed": false, "deadline": "2027-03-01", "image": {"name": "", "folder": ""}}""").asJsonObject)
        val org = profile("301")
        val more = org.findViewById<TextView>(R.id.show_more_opp)
        // With more than one page of opportunities, "show more" is visible after page 1.
        assertEquals(View.VISIBLE, more.visibility)
        assertTrue(org.findViewById<RecyclerView>(R.id.opp_recycle_view).childCount > 0)   // below 7 jobs, the rows are on screen
        more.performClick()
        AppRun.settle(1000)
        // Page 1 has 5 items and page 2 brings the other 2, so the adapter reaches 7 and "show
        // more" hides because nothing is left.
        assertEquals(7, org.findViewById<RecyclerView>(R.id.opp_recycle_view).adapter!!.itemCount)
        assertEquals(View.GONE, more.visibility)
    }
}
