/*
 * Drives the pinned screen under Robolectric against a backend started before every test. A user
 * logs in through the API, and items are bookmarked either from a details screen's menu or by a
 * direct API call. The pinned screen is then built and inspected tab by tab. The session token
 * lives in AppController.savedSetting, and the guest test relies on it being empty, so the @After
 * hook clears it. Every step is followed by AppRun.settle so asynchronous loads land before
 * assertions, and tab fragments are found in PinnedTabsFragment's child fragment manager.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.pinned.PinnedBlogFragment
import app.pinned.PinnedOpportunitiesFragment
import app.pinned.PinnedTabsFragment
import app.util2.ServiceLocator
import backend.Backend
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.pinned.PinnedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.nortetra.androidfor9a.blog.details.BlogActivity

/** J46-J48: the pinned screen's three tabs, and bookmarking from the details screens. */
@RunWith(RobolectricTestRunner::class)
class PinnedTest {
    /**
     * A getter rather than a stored value, so it reads whatever ServiceLocator holds at each use;
     * the cast to ApiRetrofit gives access to login and favouriteBlog.
     */
    private val api get() = ServiceLocator.getApi() as ApiRetrofit

    @Before
    fun start() {
        // Started before every test so the API calls and the screens have a backend to reach.
        Backend.start()
    }

    @After
    fun guest() {
        // Clearing the token puts the app back in the guest state; without it the next test would
        // inherit a login, which would break the sign-up prompt test.
        AppController.savedSetting = ""
    }

    private fun logIn(email: String, password: String) {
        // The token comes back in the response's authentication header; the !! fails the test at
        // once if the login was refused and the header is absent.
        AppController.savedSetting = api.login(email, password, "1").execute().headers()["authentication"]!!
    }

    /** Bookmarks from the details screen's menu, as the user does. */
    private fun bookmark(intent: Intent): OpportunityActivityNew {
        // setClass points the caller's intent at OpportunityActivityNew while keeping its extras,
        // so one helper serves opportunities (opportunity_id) and jobs (jobId with is_Job).
        val details = Robolectric.buildActivity(OpportunityActivityNew::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), OpportunityActivityNew::class.java)).setup().get()
        // Lets the details load before the menu is used, so the like acts on the loaded item.
        AppRun.settle(1500)
        // Goes through the activity's own menu handling, the same path a user's tap takes, rather
        // than calling the API.
        shadowOf(details).clickMenuItem(R.id.action_like)
        AppRun.settle(1000)
        return details
    }

    private fun pinnedScreen(): ActivityController<PinnedActivity> {
        // Built with an empty intent and given two seconds for the tabs to fetch their lists.
        val screen = Robolectric.buildActivity(PinnedActivity::class.java, Intent()).setup()
        AppRun.settle(2000)
        return screen
    }

    /**
     * Tab fragments belong to PinnedTabsFragment's child manager, not the activity's, so the
     * lookup goes one level down; first throws if the tabs fragment is missing.
     */
    private fun tabs(screen: PinnedActivity) =
        screen.supportFragmentManager.fragments.first { it is PinnedTabsFragment }.childFragmentManager.fragments

    /**
     * Opportunities and jobs share PinnedOpportunitiesFragment and differ only by jobTab, so false
     * picks the opportunities tab and true the jobs tab.
     */
    private fun oppTab(screen: PinnedActivity, jobs: Boolean) =
        tabs(screen).first { it is PinnedOpportunitiesFragment && it.jobTab == jobs } as PinnedOpportunitiesFragment

    @Test
    fun eachTabListsItsPinnedKind() {
        logIn("sara@example.org", "secret-1")
        // One item of each kind gets pinned: an opportunity and a job through the details menu,
        // and article 502 through the API directly.
        bookmark(Intent().putExtra("opportunity_id", 1001))
        bookmark(Intent().putExtra("jobId", 2002).putExtra("is_Job", true))
        api.favouriteBlog("502").execute()

        val screen = pinnedScreen().get()
        // Moving to the third page makes sure the jobs tab has been created and loaded before its
        // list is read.
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        AppRun.settle(1500)
        // Titles must run opportunities, learn, jobs, matching pager positions 0 to 2.
        assertEquals(listOf(R.string.opportunities, R.string.learn, R.string.jobs).map { screen.getString(it) },
            (0 until 3).map { screen.findViewById<ViewPager>(R.id.viewpager).adapter!!.getPageTitle(it).toString() })
        // Each tab lists only its own kind, so each pinned item shows up once, in the tab for its
        // type.
        assertEquals(listOf("Berlin science scholarship"), oppTab(screen, false).adapter.items.map { it.title })
        assertEquals(listOf("Your first job interview"), (tabs(screen).first { it is PinnedBlogFragment } as PinnedBlogFragment).adapter.items.map { it.title })
        assertEquals(listOf("Laboratory assistant"), oppTab(screen, true).adapter.items.map { it.title })
    }

    @Test
    fun aPinThenAnUnpinFromTheRowLeavesTheEmptyState() {
        logIn("omar@example.org", "secret-2")
        bookmark(Intent().putExtra("opportunity_id", 1003))
        val controller = pinnedScreen()
        val screen = controller.get()
        val tab = oppTab(screen, false)
        assertEquals(listOf("Amman innovation prize"), tab.adapter.items.map { it.title })

        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Tapping the title opens the details; AppRun.next returns the activity started from the
        // pinned screen.
        rows.getChildAt(0).findViewById<View>(R.id.tv_opportunity_name).performClick()
        val details = AppRun.next(screen) as OpportunityActivityNew
        // Details opened from a pinned row are expected to carry save=true, and the same like
        // action then acts as an unpin.
        assertTrue(details.intent.getBooleanExtra("save", false))
        AppRun.settle(1500)
        shadowOf(details).clickMenuItem(R.id.action_like)
        AppRun.settle(1000)

        // Pausing and resuming the pinned screen simulates coming back to it; the tab's list is
        // expected to refresh on resume, which is what empties it here.
        controller.pause().resume()
        AppRun.settle(1500)
        assertTrue(tab.adapter.items.isEmpty())
        // With nothing pinned, the tab shows its empty message and the button back to
        // opportunities.
        assertEquals(screen.getString(R.string.no_pinned_opp), tab.requireView().findViewById<TextView>(R.id.no_result_txt).text.toString())
        assertTrue(tab.requireView().findViewById<View>(R.id.back_to_opp).isShown)
    }

    @Test
    fun aGuestsBookmarkShowsTheSignUpPrompt() {
        // No login happened, so savedSetting is empty and the like action is expected to show the
        // sign-up dialog instead of bookmarking.
        bookmark(Intent().putExtra("opportunity_id", 1002))
        // getLatestDialog is the last dialog shown; finding the signup button in it identifies it
        // as the prompt.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.signup_button))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A tap on a pinned article's title opens it. */
    @Test
    fun aTapOnAPinnedArticleOpensIt() {
        logIn("sara@example.org", "secret-1")
        api.favouriteBlog("502").execute()
        val screen = pinnedScreen().get()
        val tab = tabs(screen).first { it is PinnedBlogFragment } as PinnedBlogFragment
        val row = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        // AppRun.tap gets the title view and its row; the started screen is read from the pinned
        // screen's shadow as the next started activity.
        AppRun.tap(row.findViewById(R.id.tv_blog_name), row)
        assertEquals(BlogActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
