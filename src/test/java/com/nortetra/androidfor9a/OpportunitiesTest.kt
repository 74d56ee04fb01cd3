/*
 * Tests the opportunity list (OpportunitySearchActivity), its filter and sort screens (FilterBy,
 * SortBy) and the details screen (OpportunityActivityNew) under Robolectric, against Backend. The
 * list's query, page, featured flag and filter ids are static fields, and FilterBy keeps a static
 * country list, so the setup resets all of them before each test. Robolectric does not really
 * start the activities a screen launches, so the tests build FilterBy and SortBy from the recorded
 * intents. They return results either by receiveResult or by pausing and resuming the list so it
 * reads the static filters again. logIn only sets the token in AppController.savedSetting, and the
 * teardown clears it.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ServiceLocator
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import com.nortetra.androidfor9a.opportunity.filter.SortBy
import com.nortetra.androidfor9a.profile.ProfileActivity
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
import org.robolectric.shadows.ShadowDialog
import com.nortetra.androidfor9a.org.OrganizationActivity

/** J10-J16: categories, the filtered list and its chips, the filter and sort screens, details, apply and the profile nudge, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OpportunitiesTest {

    @Before
    fun start() {
        // Setting pageNumber back to 1 matters as much as the clears, since a later query would
        // otherwise ask for a page past the first.
        Backend.start()
        OpportunitySearchActivity.opportunityTypeIds.clear()
        OpportunitySearchActivity.countryNames.clear()
        OpportunitySearchActivity.searchQuery = ""
        OpportunitySearchActivity.pageNumber = 1
        OpportunitySearchActivity.isFeaturedFilter = false
        OpportunitySearchActivity.fundingIds.clear()
        FilterBy.countries.clear()
    }

    @After
    fun guest() {
        AppController.savedSetting = ""
    }

    private fun logIn() {
        // Only savedSetting is set here, with no preference writes. The !! fails if the login
        // returns no "authentication" header.
        AppController.savedSetting = ServiceLocator.getApi().login("sara@example.org", "secret-1", "1").execute()
            .headers()["authentication"]!!
    }

    private fun titles(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recycle_view)
        // This reads only attached rows, that is, what is laid out on screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_opportunity_name).text.toString() }
    }

    /** Opens the filter screen from the list, picks [country] in its place dialog and applies. */
    private fun pickCountry(list: Activity, country: String) {
        list.findViewById<View>(R.id.filter_by).performClick()
        // The filter screen is built from the intent the list started for a result, because
        // Robolectric records that start without running it.
        val filter = Robolectric.buildActivity(FilterBy::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        AppRun.settle(1000)
        // The list leaves the switches in the window, the last one too.
        val last = filter.findViewById<View>(R.id.upComingSwitch)
        // The bottom edge, the window y plus the height, must not pass the decor view's height, so
        // the last switch fits in the window.
        assertTrue(IntArray(2).also { last.getLocationInWindow(it) }[1] + last.height <= filter.window.decorView.height)
        val rows = filter.findViewById<ListView>(R.id.mListView)
        // Row 1 of the filter list opens the place dialog. The arguments are the row view, its
        // position and its id.
        rows.performItemClick(rows.getChildAt(1), 1, 1)
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.options)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<CheckBox>(R.id.mChkSelected) }
            .first { it.text == country }.performClick()
        dialog.findViewById<View>(R.id.button).performClick()
        // The result is not delivered to the list. Callers pause and resume the list so it picks
        // up the choice from the static filter state.
        filter.findViewById<View>(R.id.apply).performClick()
        assertTrue(filter.isFinishing)
    }

    private fun details(id: Int): Activity {
        val screen = Robolectric.buildActivity(OpportunityActivityNew::class.java,
            Intent().putExtra("opportunity_id", id)).setup().get()
        AppRun.settle(1500)
        return screen
    }

    @Test
    fun aCategoryOpensTheListFilteredByIt() {
        OpportunitySearchActivity.fundingIds.add(41) // a funding filter left from an earlier list
        // These preferences skip the first start and the guest choice, but no token is set, so the
        // timeline opens as a guest.
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("Guest", false).commit()
        val timeline = AppRun.next(AppRun.launch())!!
        // Tab 1 holds the categories. The second category, child 1, is the one whose list holds
        // only the Cairo item.
        timeline.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppRun.settle(1000)
        val categories = timeline.findViewById<RecyclerView>(R.id.recycle_view)
        categories.getChildAt(1).performClick()
        val list = AppRun.next(timeline)!!
        assertTrue(list is OpportunitySearchActivity)
        AppRun.settle(1500)
        // Only one title shows even though a funding id was left in the static set, so opening a
        // category must not keep that filter.
        assertEquals(listOf("Cairo summer training in data science"), titles(list))
        // A later search (all opportunities) starts again at the first page.
        list.onBackPressed()
        timeline.findViewById<View>(R.id.show_all_opp).performClick()
        val all = AppRun.next(timeline)!!
        AppRun.settle(1500)
        // All 3 seeded opportunities show, which means the search did not stay on a later page.
        assertEquals(3, titles(all).size)
    }

    @Test
    fun aCountryFromTheFilterScreenNarrowsTheList() {
        // The controller is kept so the list can be paused and resumed after the filter screen
        // closes.
        val controller = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup()
        val list = controller.get()
        AppRun.settle(1500)
        assertEquals(3, titles(list).size)

        pickCountry(list, "Egypt")

        controller.pause().resume()
        AppRun.settle(1500)
        // The chosen label "Egypt" is stored as its code "EG".
        assertEquals(listOf("EG"), OpportunitySearchActivity.countryNames)
        assertEquals(listOf("Cairo summer training in data science"), titles(list))

        // Removing the country's chip queries again without it.
        val chips = list.findViewById<RecyclerView>(R.id.categories_filter)
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filter_name).text == "Egypt" }.performClick()
        AppRun.settle(1500)
        assertTrue(OpportunitySearchActivity.countryNames.isEmpty())
        // With the chip removed, the full list of 3 comes back and the static country list is
        // empty.
        assertEquals(3, titles(list).size)
    }

    @Test
    fun aCountryOnlyOpportunitiesHaveIsFoundAfterTheJobsScreen() {
        // The jobs screen's chips fill the shared country list with the jobs' countries (Egypt, Jordan).
        Robolectric.buildActivity(JobsActivity::class.java, Intent()).setup()
        AppRun.settle(1000)
        val controller = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup()
        AppRun.settle(1500)
        // Germany has to appear among the place options even though no job is in Germany, or first
        // in pickCountry throws.
        pickCountry(controller.get(), "Germany")
        controller.pause().resume()
        AppRun.settle(1500)
        assertEquals(listOf("Berlin science scholarship"), titles(controller.get()))
    }

    @Test
    fun theCategoryButtonsChoiceSetsItsFlag() {
        val list = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup().get()
        AppRun.settle(1500)
        // The two buttons must carry the category and filter labels, in that order.
        assertEquals(listOf(R.string.category, R.string.filter).map { list.getString(it) }, listOf(R.id.category, R.id.filter_by).map { list.findViewById<TextView>(it).text.toString() })
        list.findViewById<View>(R.id.category).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val sort = Robolectric.buildActivity(SortBy::class.java, started.intent).setup().get()
        val rows = sort.findViewById<ListView>(R.id.mListView)
        rows.performItemClick(rows.getChildAt(1), 1, 1) // Featured opportunity
        // Robolectric does not hand a result back on its own, so the sort screen's result code and
        // intent are passed to the list here.
        shadowOf(list).receiveResult(started.intent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        AppRun.settle(1500)
        // Choosing "featured" narrows the list to the one featured item.
        assertEquals(listOf("Berlin science scholarship"), titles(list))
    }

    @Test
    fun theSearchButtonOpensTheOpportunityTab() {
        val list = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup().get()
        list.findViewById<View>(R.id.main_search_view_opp).performClick()
        val search = AppRun.next(list)!!
        // The search screen must open on tab 0.
        assertEquals(0, search.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
    }

    @Test
    fun sortByStartedByItsIntentReturnsTheChoice() {
        // The "pos" extra preselects row 2. The asserts then expect a click on row 1 to return
        // result code 123, id 2 and the feature_opp title, and to finish the screen.
        val controller = Robolectric.buildActivity(SortBy::class.java, Intent().putExtra("pos", 2)).setup()
        val rows = controller.get().findViewById<ListView>(R.id.mListView)
        assertEquals(2, rows.checkedItemPosition)
        rows.performItemClick(rows.getChildAt(1), 1, 1)
        val result = shadowOf(controller.get())
        assertEquals(123, result.resultCode)
        assertEquals(2, result.resultIntent.getIntExtra("id", 0))
        assertEquals(controller.get().getString(R.string.feature_opp), result.resultIntent.getStringExtra("title"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun detailsShowTheOpportunityForItsId() {
        // 1001 is the item with the Berlin title and the Berlin organization.
        val screen = details(1001)
        val texts = AppRun.texts(screen)
        assertTrue(texts.contains("Berlin science scholarship"))
        assertTrue(texts.contains("Berlin University of Science"))
        // The page scrolls in its 320x470 window; after a drag up and back down the title is whole in view.
        AppRun.drag(screen.findViewById(R.id.scroll), -150f)
        AppRun.drag(screen.findViewById(R.id.scroll), 300f)
        val seen = android.graphics.Rect()
        val title = screen.findViewById<View>(R.id.Opp_title)
        // getGlobalVisibleRect is true and its height equals the view's only when none of the
        // title is clipped. The height > 0 check stops a zero-height view from passing.
        assertTrue(title.getGlobalVisibleRect(seen) && seen.height() == title.height && title.height > 0)
    }

    @Test
    fun applyAsAGuestGetsTheSignUpPrompt() {
        val screen = details(1001)
        screen.findViewById<View>(R.id.how_to_apply).performClick()
        AppRun.settle(300)
        // For a guest, apply shows the sign-up dialog instead of the how-to-apply content.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.signup_button))
    }

    @Test
    fun applyAsAUserShowsHowToApply() {
        logIn()
        val screen = details(1002)
        screen.findViewById<View>(R.id.how_to_apply).performClick()
        AppRun.settle(1500)
        val dialog = ShadowDialog.getLatestDialog()
        val texts = ArrayList<String>()
        // walk collects every non-blank TextView text in the dialog, depth first. On failure the
        // assertion message lists them all.
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("E-mail your CV with the subject Summer training."))
    }

    @Test
    fun applyByExternalLinkOpensTheLink() {
        logIn()
        val screen = details(1001)
        screen.findViewById<View>(R.id.how_to_apply).performClick()
        AppRun.settle(1500)
        // For 1001, apply opens the external link as the started activity's data.
        assertEquals("https://uni-berlin.example/apply", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun thePhoneOfHowToApplyIsDialled() {
        logIn()
        // CALL_PHONE is granted before the click, so the dial goes ahead without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val screen = details(1002)
        screen.findViewById<View>(R.id.how_to_apply).performClick()
        AppRun.settle(1500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.phone).performClick()
        // The phone number from 1002's how-to-apply is dialled as a tel: URI.
        assertEquals("tel:+20 2 0000000", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun aLowProfileCompletionNudgesToTheProfile() {
        // nanoTime makes the email unique, so the sign-up does not clash with an account already
        // in the backend.
        val email = "nudge-" + System.nanoTime() + "@example.org"
        val api = ServiceLocator.getApi()
        // A sign-up with only email, password and first name leaves the profile mostly empty, and
        // that is what triggers the nudge.
        assertTrue(api.wizardSignUp(mapOf("email" to email, "password" to "nudge-pass", "first_name" to "Lina")).execute().isSuccessful)
        AppController.savedSetting = api.login(email, "nudge-pass", "1").execute().headers()["authentication"]!!
        // An empty sharedText keeps the details screen from opening a confirmation on its own,
        // unlike the "apply" value in the next test.
        OpportunityActivityNew.sharedText = ""
        val screen = details(1003)
        screen.findViewById<View>(R.id.how_to_apply).performClick()
        // The cast throws ClassCastException if the latest dialog is not a platform AlertDialog.
        val nudge = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(R.string.fill_profile), shadowOf(nudge).message.toString())
        nudge.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle(300)
        // The positive button must start ProfileActivity.
        assertEquals(ProfileActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theInAppConfirmationReachesTheStandIn() {
        logIn()
        // With "apply" set before the screen is built, the details screen shows its confirmation
        // as it opens, with no tap.
        OpportunityActivityNew.sharedText = "apply"
        details(1003)
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle(1000)
        val done = java.util.concurrent.CompletableFuture<Boolean?>()
        // The has_applied flag is read back through a fresh client. Input.absent() leaves that
        // argument out, and the wait is capped at 10 seconds.
        app.base.AppAnalytics.ServiceHelper.buildApiClient()
            .query(re.GetOppDetailsQuery(1003, com.apollographql.apollo.api.Input.absent(), app.search.filter.SearchType.EDU))
            .enqueue(object : com.apollographql.apollo.ApolloCall.Callback<re.GetOppDetailsQuery.Data>() {
                override fun onResponse(r: com.apollographql.apollo.api.Response<re.GetOppDetailsQuery.Data>) { done.complete(r.data!!.opportunity!!.has_applied) }
                override fun onFailure(e: com.apollographql.apollo.exception.ApolloException) { done.completeExceptionally(e) }
            })
        assertEquals(true, done.get(10, java.util.concurrent.TimeUnit.SECONDS))
    }

    /** A query has one search chip: on each return to the screen, and on a new screen after the last one closed. */
    @Test
    fun aSearchQueryHasOneChip() {
        // This counts only chips of type "search" named "prize", so the earlier "scholarship" chip
        // does not count.
        fun chips() = OpportunitySearchActivity.getFilterAdapter().items.count { it.type == "search" && it.name == "prize" }
        OpportunitySearchActivity.searchQuery = "scholarship"
        val screen = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup()
        OpportunitySearchActivity.searchQuery = "prize"   // handed over by the search history while the screen is open
        // Two resumes with the same query must not add a second chip.
        screen.pause().resume().pause().resume()
        assertEquals(1, chips())
        // The first screen is fully destroyed before a new one is built, and the new one must
        // still show a single chip.
        screen.pause().stop().destroy()
        OpportunitySearchActivity.searchQuery = "prize"
        Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup()
        assertEquals(1, chips())
        // The query is reset here, not in a finally block, so it stays set if an assertion above
        // fails.
        OpportunitySearchActivity.searchQuery = ""
    }

    /** A tap on the organization's name in the details opens the organization; a search that finds nothing says so. */
    @Test
    fun theOrganizationsNameOpensItAndAnEmptySearchSaysSo() {
        val screen = details(1001)
        val page = screen.findViewById<View>(android.R.id.content)   // laid out whole, as if scrolled to the name
        // The page is measured and laid out at exactly 320 by 4000, so the organization's name has
        // real bounds for the tap.
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 320, 4000)
        AppRun.tap(screen.findViewById(R.id.tv_organization_name), page)
        assertEquals(OrganizationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        OpportunitySearchActivity.searchQuery = "no such opportunity"
        try {
            val list = Robolectric.buildActivity(OpportunitySearchActivity::class.java, Intent()).setup().get()
            AppRun.settle(1500)
            // An unmatched query shows no_result_txt. The finally block clears the static query
            // either way.
            assertTrue(list.findViewById<View>(R.id.no_result_txt).isShown)
        } finally {
            OpportunitySearchActivity.searchQuery = ""
        }
    }
}
