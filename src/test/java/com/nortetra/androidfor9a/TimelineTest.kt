/*
 * Runs the timeline screen end to end under Robolectric against Backend, which startBackend starts
 * before each test. Some tests go through the real start (launch, language choice, signIn, then a
 * second launch that reaches TimelineActivity). Others build TimelineActivity directly. They then
 * drive the For-you feed, the ViewPager tabs, the drawer items, the back dialog and a pop-up
 * notification, reading started intents and dialogs from Robolectric shadows. Static state on
 * TimelineActivity and AppController outlives each activity, so reset clears it after every test.
 * Database reads go through db off the main thread, and AppRun.settle lets queued work and delays
 * run before each check.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.DatabaseAccess
import app.career.CareerFragment
import app.home.ForYouFragment
import app.home2.HomeAdapter
import app.util2.ServiceLocator
import app.util2.UserPreferences
import backend.Backend
import com.google.android.material.navigation.NavigationView
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.signup.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** J6-J9, J51-J54: the timeline hub, the "For you" feed and the drawer. */
@RunWith(RobolectricTestRunner::class)
class TimelineTest {

    @Before
    fun startBackend() {
        Backend.start()
    }

    @After
    fun reset() {
        // These fields are static, so without clearing them a token, pending tab or notification
        // URL left by one test would steer the next test's start.
        AppController.savedSetting = ""
        TimelineActivity.pendingPageIndex = 0
        TimelineActivity.notificationUrl = ""
    }

    /**
     * Submits read to a new single-thread executor and blocks for up to 10 seconds, so DAO calls
     * run off the test's main thread. A slower read throws TimeoutException and a failing one
     * throws ExecutionException, and either fails the test.
     */
    private fun <T> db(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get(10, TimeUnit.SECONDS)

    /** What the sign-in screen leaves behind: the user's token stored and in use. */
    private fun signIn() {
        // The token comes from the login response's "authentication" header; the !! fails the test
        // at once if the header is absent.
        val token = ServiceLocator.getApi().login("sara@example.org", "secret-1", "1").execute().headers()["authentication"]!!
        AppController.preferences.saveToken(token)
        AppController.savedSetting = token
    }

    private fun drawerItem(activity: Activity, id: Int) {
        // Runs the item's action through the menu directly, so the drawer never has to be opened.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    }

    /**
     * Robolectric removes the intent it returns, so each call yields only the next start since the
     * previous call, or null if there was none.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun laterStartReachesTimelineWithForYouSections() {
        // First run: language choice (English), then the user signs in.
        val language = AppRun.next(AppRun.launch())!!
        language.findViewById<View>(R.id.choose_english).performClick()
        signIn()
        // Row count after the first run, compared after the second launch.
        val seeded = db { DatabaseAccess.appDatabase().homeDao().count() }

        // Because the first run is done, the screen after the splash must be TimelineActivity; the
        // cast fails the test otherwise.
        val timeline = AppRun.next(AppRun.launch(), 8000) as TimelineActivity
        AppRun.settle(3000)
        // The later start does not seed the home sections again.
        assertEquals(seeded, db { DatabaseAccess.appDatabase().homeDao().count() })

        // Item 0 of the tab adapter is the For-you feed.
        val feed = timeline.tabAdapter!!.getItem(0) as ForYouFragment
        val sections = feed.getAdapter().dataSet
        assertTrue(sections.isNotEmpty())
        // Every section needs at least one item; a null item list counts as empty.
        assertTrue(sections.all { !it.items.isNullOrEmpty() })
        assertTrue(sections.map { it.title }.containsAll(listOf("Recent Opportunity", "Recent Blogs")))
        // The opportunities the stand-in holds are shown; tapping one opens its details.
        val recent = sections.first { it.title == "Recent Opportunity" }
        assertEquals(listOf("Berlin science scholarship", "Cairo summer training in data science", "Amman innovation prize"),
            recent.items!!.map { it.title })
        val list = timeline.findViewById<RecyclerView>(R.id.main_recycle_view)
        // Scrolled first because RecyclerView only creates rows near the visible area.
        list.scrollToPosition(sections.indexOf(recent) + 1)
        AppRun.settle(300)
        // Children are the laid-out rows in screen order, so the row is matched by adapter
        // position, not by child index.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildAdapterPosition(it) == sections.indexOf(recent) + 1 }
        row.findViewById<RecyclerView>(R.id.opportunity_grid_recycler_view).getChildAt(0).performClick()
        val details = started(timeline)!!
        assertEquals(OpportunityActivityNew::class.java.name, details.component!!.className)
        // A missing extra would read as the default 0, so 1001 shows that the first card's id was
        // passed.
        assertEquals(1001, details.getIntExtra("opportunity_id", 0))
    }

    /** The row of the For-you section at [index] of the feed's sections, scrolled into view. */
    private fun sectionRow(list: RecyclerView, index: Int): View {
        // Section i of dataSet sits at adapter position i + 1, so for index 2 the list scrolls to
        // position 3 and returns the row there.
        list.scrollToPosition(index + 1)
        AppRun.settle(300)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == index + 1 }
    }

    @Test
    fun forYouCardsOpenTheirScreensAndTheFeedLoadsAgainAfterAFarTab() {
        val language = AppRun.next(AppRun.launch())!!
        language.findViewById<View>(R.id.choose_english).performClick()
        signIn()
        val timeline = AppRun.next(AppRun.launch(), 8000) as TimelineActivity
        AppRun.settle(3000)
        val feed = timeline.tabAdapter!!.getItem(0) as ForYouFragment
        val list = timeline.findViewById<RecyclerView>(R.id.main_recycle_view)

        // A tap on a blog row opens its article, by the Int id the reader takes.
        val blogs = feed.getAdapter().dataSet.indexOfFirst { it.title == "Recent Blogs" }
        sectionRow(list, blogs).findViewById<RecyclerView>(R.id.learn_recycler_view).getChildAt(0).performClick()
        val article = started(timeline)!!
        assertEquals(BlogActivity::class.java.name, article.component!!.className)
        assertEquals(feed.getAdapter().dataSet[blogs].items!![0].id.toInt(), article.getIntExtra("blog_id", 0))

        // After the pinned screen with nothing pinned, the feed's end still loads its next page: the podcast card, which opens its episode.
        drawerItem(timeline, R.id.nav_pinned)
        // The pinned screen that the drawer opened is finished at once, which returns to the
        // timeline before the scroll.
        AppRun.next(timeline)!!.finish()
        AppRun.settle(1500)
        // Scrolling to itemCount - 1 reaches the end of the list; the 2000 ms settle gives the
        // following page time to arrive.
        list.scrollToPosition(feed.getAdapter().itemCount - 1)
        AppRun.settle(2000)
        assertTrue(feed.getAdapter().dataSet.any { it.subtitle == "podCast" })
        val podcast = feed.getAdapter().dataSet.indexOfFirst { it.subtitle == "podCast" }
        sectionRow(list, podcast).findViewById<View>(R.id.search_layout).performClick()
        // podId is a String extra, so the episode id is compared as the text "801".
        assertEquals("801", started(timeline)!!.getStringExtra("podId"))

        // A far tab and back: the recreated view loads its sections again.
        val pager = timeline.findViewById<ViewPager>(R.id.viewpager)
        // With false the page switches at once. Tab 4 lies beyond ViewPager's default one-page
        // offscreen limit from tab 0, so the feed's view is dropped and built again on the return.
        pager.setCurrentItem(4, false)
        AppRun.settle(1500)
        pager.setCurrentItem(0, false)
        AppRun.settle(3000)
        assertTrue(feed.getAdapter().dataSet.isNotEmpty())
    }

    @Test
    fun pendingPageIndexOpensTheGivenTab() {
        // Marks the first run as done, so the launch does not stop at the language choice.
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false).commit()
        signIn()
        // A start with a link: SplashActivity sets pendingPageIndex from "pos".
        val intent = Intent().putExtra("link", "career").putExtra("pos", 5)
        val timeline = AppRun.next(AppRun.launch(intent), 8000) as TimelineActivity
        // The tab taken from "pos" must already be current when the timeline first appears, before
        // any settle.
        assertEquals(5, timeline.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertTrue(timeline.currentFragment is CareerFragment)
        // A second visit lists the categories once.
        AppRun.settle(1500)
        val career = timeline.currentFragment as CareerFragment
        // Taken after the first visit. Moving to tab 0 and back reloads the page, and the reload
        // must not add the categories a second time.
        val categories = career.adapter.dataSet.size
        timeline.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0, false)
        AppRun.settle(1500)
        timeline.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(5, false)
        AppRun.settle(1500)
        assertEquals(categories, career.adapter.dataSet.size)
    }

    @Test
    fun nightModeToggleStoresIt() {
        // Built directly with setup(), without the splash or a sign-in.
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        drawerItem(timeline, R.id.nav_theme)
        // Reading with a default of 1 keeps a missing key from passing; one toggle stores 0 and
        // sets the app-wide mode to night.
        assertEquals(0, UserPreferences(timeline).prefs.getInt("NightMode", 1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageToggleStoresItAndResyncsTheLists() {
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        // The language starts as "ar", so one toggle switches it to "en".
        assertEquals("ar", AppController.language)
        // Arabic, the first language, shows the screen texts in Arabic.
        assertEquals("الوظائف", timeline.tabAdapter!!.getPageTitle(2).toString())
        assertEquals("الإعدادات", timeline.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_setting).title.toString())
        drawerItem(timeline, R.id.nav_language)
        assertEquals("en", AppController.language)
        assertEquals("en", UserPreferences(timeline).getAppLang())
        // The lookup lists are emptied and fetched again.
        var countries = 0
        // Polls for up to 10 seconds, settling 300 ms between reads, because the lists are filled
        // again asynchronously; a count still at 0 at the deadline fails the check below.
        val end = System.currentTimeMillis() + 10000
        while (countries == 0 && System.currentTimeMillis() < end) {
            AppRun.settle(300)
            countries = db { DatabaseAccess.appDatabase().countryDao().getCountries().size }
        }
        assertEquals(3, countries)
        // The timeline was recreated.
        assertNotSame(timeline, TimelineActivity.instance)
    }

    @Test
    fun logOutReturnsToSignUpWithTheSessionCleared() {
        signIn()
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        drawerItem(timeline, R.id.nav_logout)
        // Log-out starts SignUpActivity and finishes the timeline.
        assertEquals(SignUpActivity::class.java.name, started(timeline)!!.component!!.className)
        assertTrue(timeline.isFinishing)
        val prefs = UserPreferences(timeline)
        assertEquals("", prefs.getAuthentication())
        // Read with a default of null, so "" shows that the user entry was overwritten with an
        // empty string rather than removed.
        assertEquals("", prefs.prefs.getString("user", null))
        assertEquals("", AppController.savedSetting)
        // The stand-in now answers as to a guest.
        assertEquals(401, ServiceLocator.getApi().userProfile().execute().code())
    }

    @Test
    fun backAsksBeforeLeavingAndRateOpensTheStore() {
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        // The first back press only shows the dialog; the activity keeps running until exit is
        // chosen.
        timeline.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.rate_button).performClick()
        assertEquals("market://details?id=" + timeline.packageName, started(timeline)!!.dataString)
        assertFalse(dialog.isShowing)
        assertFalse(timeline.isFinishing)
        timeline.onBackPressed()
        // Each back press builds a new dialog, so the latest one is looked up again.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.exit_button).performClick()
        assertTrue(timeline.isFinishing)
    }

    @Test
    fun popUpNotificationIsShownOnce() {
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false).commit()
        signIn()
        val intent = Intent().putExtra("notification", "pop-up").putExtra("url", "https://example.org/news/1")
        AppRun.next(AppRun.launch(intent), 8000) as TimelineActivity
        val popUp = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(popUp.isShowing)
        // The shadow records what the pop-up's WebView loaded, which must be exactly the url
        // extra.
        assertEquals("https://example.org/news/1", shadowOf(popUp.findViewById<WebView>(R.id.popup_webview)).lastLoadedUrl)
        popUp.findViewById<View>(R.id.close_button).performClick()
        // A second timeline is created after the pop-up is closed. Had it shown the pop-up again,
        // the latest dialog would be a new one, so assertSame proves the pop-up appeared once.
        Robolectric.buildActivity(TimelineActivity::class.java).setup()
        assertSame(popUp, ShadowAlertDialog.getLatestAlertDialog())
    }
}
