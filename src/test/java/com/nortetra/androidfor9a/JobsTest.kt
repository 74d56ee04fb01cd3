/*
 * Drives the Jobs tab of the timeline and the standalone JobsActivity under Robolectric, against a
 * Backend started before each test. The filter choices live in static fields of JobsFragment,
 * which outlive a test, so the setup clears them. jobsTab opens the Jobs tab as a guest or a
 * logged-in user and returns its fragment. The other helpers work on what that fragment shows:
 * choose goes through chip, sheet and option, titles reads the rows on screen, and send turns an
 * Apollo callback into a blocking result. The tests then check the rows, the filters, paging,
 * opening a job and bookmarking.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AppAnalytics
import app.graphql.GetPinnedListQuery
import app.jobs.JobsFragment
import app.search.filter.SearchType
import app.util2.ServiceLocator
import backend.Backend
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** J17 browse/filter jobs and J18 open/bookmark a job, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {

    @Before
    fun start() {
        // Backend starts before any screen is built. The clears that follow undo filters set by an
        // earlier test, since otherwise a field, type, location, keyword or country chosen there
        // would still narrow this test's list.
        Backend.start()
        JobsFragment.jobFieldIds.clear()
        JobsFragment.jobTypeNames.clear()
        JobsFragment.selectedLocations.clear()
        JobsFragment.remoteFilter = false
        JobsFragment.filterCountry = ""
        JobsFragment.keyword = ""
        JobsFragment.countries.clear()
    }

    @After
    fun guest() {
        // jobsTab stores the token here, so clearing it makes the next test start as a guest.
        AppController.savedSetting = ""
    }

    /** Starts the app as a returning user (a token) or a guest (none), and opens the Jobs tab. */
    private fun jobsTab(email: String?): JobsFragment {
        // A null email gives an empty token, which makes the app start as a guest. Otherwise the
        // test logs in through the API, picks the password by the email's prefix, and reads the
        // "authentication" header. The !! fails the test if that header is missing.
        val token = if (email == null) "" else
            ServiceLocator.getApi().login(email, if (email.startsWith("sara")) "secret-1" else "secret-2", "1").execute()
                .headers()["authentication"]!!
        // Setting "first" and "Guest" to false skips the first-start path. commit writes
        // synchronously, so the launch below already reads these values.
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("Guest", false)
            .putString("authentication", token).commit()
        AppController.savedSetting = token
        // The !! fails the test if the launched activity started nothing.
        val timeline = AppRun.next(AppRun.launch())!!
        // The Jobs tab is tab index 2. The settle that follows gives its first load time to fill
        // the list before the fragment is returned.
        timeline.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        AppRun.settle(1500)
        // first throws NoSuchElementException if selecting the tab attached no JobsFragment.
        return (timeline as AppCompatActivity).supportFragmentManager.fragments.first { it is JobsFragment } as JobsFragment
    }

    private fun rows(root: View): RecyclerView = root.findViewById(R.id.recycle_view)

    /**
     * Only children that are attached count, so the result is the rows laid out on screen and not
     * the whole adapter.
     */
    private fun titles(root: View): List<String> {
        val list = rows(root)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_job_name).text.toString() }
    }

    /** Taps the chip labelled [chip] and applies [option] in its sheet (nothing chosen when null). */
    private fun choose(root: View, chip: Int, option: String?) {
        // Chips are matched by their label against the string resource [chip]. first throws if no
        // chip carries that label.
        val chips = root.findViewById<RecyclerView>(R.id.categories_filter)
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filter_name).text == root.context.getString(chip) }.findViewById<View>(R.id.main_layout).performClick()
        AppRun.settle(300)
        // The sheet is taken as the latest dialog, so the settle after the chip click has to come
        // first.
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.options)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<CheckBox>(R.id.mChkSelected) }
            .firstOrNull { it.text == option }?.performClick()
        sheet.findViewById<View>(R.id.button).performClick()
        AppRun.settle(1500)
    }

    private fun <D : com.apollographql.apollo.api.Operation.Data> send(call: ApolloCall<D>): Response<D> {
        // The callback completes the future on Apollo's thread. get waits at most 10 seconds and
        // then throws TimeoutException. A failure reaches the caller as an ExecutionException that
        // wraps the ApolloException.
        val done = CompletableFuture<Response<D>>()
        call.enqueue(object : ApolloCall.Callback<D>() {
            override fun onResponse(response: Response<D>) { done.complete(response) }
            override fun onFailure(e: ApolloException) { done.completeExceptionally(e) }
        })
        return done.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun jobsTabListsTheStandInsJobs() {
        val tab = jobsTab(null)
        // A guest sees both seeded jobs in this order.
        assertEquals(listOf("Backend developer", "Laboratory assistant"), titles(tab.requireView()))
        // The count text is built the way the fragment is expected to build it:
        // you_have_matching_ops formatted with 2, a space, then the job string.
        assertEquals(tab.getString(R.string.you_have_matching_ops, 2) + " " + tab.getString(R.string.job), tab.jobsCount.text.toString())
        AppRun.drag(rows(tab.requireView()), 300f, tab.requireView())   // a pull on the list starts its refresh_layout's refresh
        // This is checked straight after the drag with no settle, so it sees the refresh while it
        // is still running.
        assertTrue(tab.refreshLayout.isRefreshing)
    }

    @Test
    fun openingAJobShowsItsDetails() {
        val tab = jobsTab(null)
        // The second row, index 1, is the job the next asserts expect, id 2002.
        rows(tab.requireView()).getChildAt(1).findViewById<View>(R.id.main_item_layout).performClick()
        // peek leaves the intent queued, so AppRun.next below can still take the details screen
        // from it.
        val started = shadowOf(tab.requireActivity()).peekNextStartedActivity()
        assertEquals(2002, started.getIntExtra("jobId", 0))
        assertTrue(started.getBooleanExtra("is_Job", false))
        val details = AppRun.next(tab.requireActivity())!!
        assertTrue(details is OpportunityActivityNew)
        AppRun.settle(1500)
        assertTrue(AppRun.texts(details).contains("Laboratory assistant"))
    }

    /** A tap on a row's title opens the job; a search that finds nothing shows the no-result text. */
    @Test
    fun aTapOnTheRowOpensTheJobAndAnEmptySearchSaysSo() {
        val tab = jobsTab(null)
        val row = rows(tab.requireView()).getChildAt(0)
        // A tap on the title view alone must open the job. nextStartedActivity takes the intent
        // off the queue.
        AppRun.tap(row.findViewById(R.id.tv_job_name), row)
        assertEquals(2001, shadowOf(tab.requireActivity()).nextStartedActivity.getIntExtra("jobId", 0))

        // The keyword is set on the static field and loadJobs reloads with it. isShown is true
        // only if the text and all its ancestors are visible.
        JobsFragment.keyword = "no such job"
        tab.loadJobs(false)
        AppRun.settle(1500)
        assertTrue(tab.requireView().findViewById<View>(R.id.no_result_txt).isShown)
    }

    @Test
    fun jobsShortcutScreenListsJobsWithTheKeyword() {
        // searchKeyword is static and set before the activity is built, so its first load uses it.
        // The finally block resets it for the following tests.
        JobsActivity.searchKeyword = "developer"
        try {
            val screen = Robolectric.buildActivity(JobsActivity::class.java, Intent()).setup().get()
            AppRun.settle(1500)
            assertEquals(listOf("Backend developer"), titles(screen.window.decorView))
            // A pull reloads the list and its spinner stops.
            AppRun.drag(screen.findViewById(R.id.recycle_view), 300f)
            // Robolectric draws no frame, so the spinner's animation never ends: its end listener is called as that frame would.
            (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
                .get(screen.refreshLayout) as Animation.AnimationListener).onAnimationEnd(null)
            AppRun.settle(1500)
            assertFalse(screen.refreshLayout.isRefreshing)
        } finally {
            JobsActivity.searchKeyword = ""
        }
    }

    /** Started offline, the jobs screen lists the jobs once its reload button is pressed online. */
    @Test
    fun anOfflineStartListsTheJobsOnReload() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network, together with a stopped Backend, makes the screen start with no
        // data.
        shadowOf(cm).setActiveNetworkInfo(null)
        Backend.stop()
        val screen = Robolectric.buildActivity(JobsActivity::class.java, Intent()).setup()
        AppRun.settle(500)
        // Backend and the network both come back before the reload click, so the reload's request
        // can succeed.
        Backend.start()
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        screen.get().findViewById<Button>(R.id.reload_button).performClick()
        AppRun.settle(1500)
        // After the reload both jobs are listed, the same as an online start.
        assertEquals(listOf("Backend developer", "Laboratory assistant"), titles(screen.get().window.decorView))
    }

    @Test
    fun aFieldFilterNarrowsTheList() {
        val tab = jobsTab(null)
        choose(tab.requireView(), R.string.job_field, "Health")
        // Choosing "Health" is expected to record field id 202 in the static list, and the list
        // keeps only the matching job.
        assertEquals(listOf(202), JobsFragment.jobFieldIds)
        assertEquals(listOf("Laboratory assistant"), titles(tab.requireView()))
    }

    @Test
    fun theFreshGraduateExperienceChipKeepsJobsWithNoYears() {
        val tab = jobsTab(null)
        // The option is found by its localized label, which must equal the checkbox text.
        choose(tab.requireView(), R.string.experience, tab.getString(R.string.fresh_graduate))
        assertEquals(listOf("Laboratory assistant"), titles(tab.requireView()))
    }

    /** The experience sheet applied with nothing chosen closes and keeps every job. */
    @Test
    fun anEmptyExperienceChoiceClosesItsSheet() {
        val tab = jobsTab(null)
        choose(tab.requireView(), R.string.experience, null)
        // The latest dialog is still the sheet, which must be closed after apply.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Backend developer", "Laboratory assistant"), titles(tab.requireView()))
    }

    @Test
    fun aJobTypeChipNarrowsTheList() {
        val tab = jobsTab(null)
        choose(tab.requireView(), R.string.job_type, tab.getString(R.string.full_time))
        assertEquals(listOf("Backend developer"), titles(tab.requireView()))
    }

    @Test
    fun theJobsScreensRemoteChipNarrowsItsList() {
        val screen = Robolectric.buildActivity(JobsActivity::class.java, Intent()).setup().get()
        AppRun.settle(1500)
        val chips = screen.findViewById<RecyclerView>(R.id.categories_filter)
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filter_name).text == screen.getString(R.string.remote) }.findViewById<View>(R.id.main_layout).performClick()
        AppRun.settle(1500)
        assertEquals(listOf("Backend developer"), titles(screen.window.decorView))
    }

    @Test
    fun theJobsScreensCountryChipFindsTheCountrysCode() {
        val screen = Robolectric.buildActivity(JobsActivity::class.java, Intent()).setup().get()
        AppRun.settle(1500)
        // choose also works on the standalone screen, given its decor view as root.
        choose(screen.window.decorView, R.string.job_country, "Jordan")
        assertEquals(listOf("Laboratory assistant"), titles(screen.window.decorView))
    }

    @Test
    fun scrollingToTheEndAsksForTheSecondPage() {
        // The stand-in on a seed of 14 jobs (it pages by 10): the two of the seed and 12 more.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val jobs = seed.getAsJsonArray("opportunities")
        // The first JOBS entry serves as the template for the copies.
        val job = jobs.first { it.asJsonObject["section"].asString == "JOBS" }.asJsonObject
        // The copies get ids 2101 to 2112 and titles "Job 1" to "Job 12", so 2 + 12 = 14 jobs.
        for (i in 1..12) jobs.add(job.deepCopy().apply { addProperty("id", 2100 + i); addProperty("title", "Job $i") })
        val dir = Files.createTempDirectory("seed").toFile()
        File(dir, "seed.json").writeText(seed.toString())
        // Both seed.json and schema.graphqls are placed in the temporary directory before
        // backend.dir points to it.
        File("stubs/backend/schema.graphqls").copyTo(File(dir, "schema.graphqls"))
        // Backend is stopped first, so the start below runs with the new property.
        Backend.stop()
        System.setProperty("backend.dir", dir.path)
        try {
            Backend.start()
            val tab = jobsTab(null)
            // Position 9 is the tenth row, the last row of a first page of 10. Reaching it asks
            // for page two, which holds the remaining 4, so 10 + 4 = 14.
            rows(tab.requireView()).scrollToPosition(9)
            AppRun.settle(1500)
            assertEquals(14, tab.adapter.items.size)
        } finally {
            Backend.stop()
            // The finally block stops Backend and clears the property, so the next test's setup
            // starts from the default files.
            System.clearProperty("backend.dir")
        }
    }

    @Test
    fun aBookmarkIsStoredForTheUser() {
        val tab = jobsTab("omar@example.org")
        rows(tab.requireView()).getChildAt(0).findViewById<View>(R.id.fab_pin).performClick()
        AppRun.settle(1500)
        // A pin by a logged-in user marks the first item featured in the adapter.
        assertTrue(tab.adapter.items[0].featured)
        // A separate client asks for page 1 of pinned JOBS. Ids come back as strings, so the
        // expected list is "2001".
        val pinned = send(AppAnalytics.ServiceHelper.buildApiClient().query(GetPinnedListQuery(1, SearchType.JOBS)))
        assertEquals(listOf("2001"), pinned.data!!.pinnedOpportunities!!.data.map { it.id })
    }

    @Test
    fun aGuestBookmarkGetsTheSignUpPrompt() {
        val tab = jobsTab(null)
        rows(tab.requireView()).getChildAt(0).findViewById<View>(R.id.fab_pin).performClick()
        AppRun.settle(500)
        val prompt = ShadowDialog.getLatestDialog()
        assertNotNull(prompt.findViewById<View>(R.id.signup_button))
        // A guest's pin only shows the sign-up prompt and leaves the item unfeatured.
        assertFalse(tab.adapter.items[0].featured)
    }
}
