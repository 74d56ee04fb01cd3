/*
 * Exercises the profile's cards and the basic-data editor under Robolectric against the local
 * backend. Before each test, a fresh user is signed up with a unique e-mail, logged in, saved in
 * the preferences and given one work card, so every test starts from a known profile. Assertions
 * check both the screen, by walking visible row texts, and what the backend stored, fetched over
 * plain HTTP with the session token. Swipes call the list's ItemTouchHelper callback directly.
 * Dialogs are reached as ShadowDialog's latest dialog, so the helpers must run in the order a user
 * would act.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.Constants
import app.util2.ServiceLocator
import backend.Backend
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.profile.EditProfileActivity
import com.nortetra.androidfor9a.profile.ProfileActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.inputmethod.EditorInfo

/** J36-J38: the profile's cards, their editors (add, edit by a right swipe, delete by a left swipe) and the basic data. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun userWithAWorkCard() {
        Backend.start()
        // nanoTime makes each run's sign-up address one not used before in this process, so
        // sign-up is not refused as a duplicate.
        val email = "profile-" + System.nanoTime() + "@example.org"
        val api = ServiceLocator.getApi()
        assertTrue(api.wizardSignUp(mapOf("email" to email, "password" to "card-pass", "first_name" to "Huda", "last_name" to "Karim")).execute().isSuccessful)
        val login = api.login(email, "card-pass", "1").execute()
        // Both the token and the user record are kept, since the profile screens read the saved
        // user; the editor test expects its first name on screen.
        AppController.savedSetting = login.headers()["authentication"]!!
        AppController.getPrefs().saveUser(login.body()!!)
        // the lists the app's start loads (SplashActivity): education levels, countries ...
        Constants.cache = api.for9aList().execute().body()!!.all
        // One work card gives the Experience card an entry, which the display, tap and left-swipe
        // tests rely on.
        assertTrue(api.saveCard("work", """{"title":"Lab assistant","company":{"name":"Green Labs","country":"JO","city":"1"},"from":"2019","to":"2021"}""").execute().isSuccessful)
    }

    @After
    fun guest() {
        // Clears the session so the next test starts as a guest.
        AppController.savedSetting = ""
    }

    /** What the stand-in answers the logged-in user on [path]. */
    private fun get(path: String): JsonObject = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(System.getProperty("backend.url") + path).header("authentication", AppController.savedSetting).build())
        .execute().body!!.string()).asJsonObject

    /**
     * Cards come as a list of objects with a type and a data array; first throws if the backend
     * has no card of that type, so an empty result means the card exists without entries.
     */
    private fun stored(type: String): List<JsonObject> =
        get("user-profile/cards").getAsJsonArray("cards").map { it.asJsonObject }.first { it["type"].asString == type }
            .getAsJsonArray("data").map { it.asJsonObject }

    private fun profile(): ProfileActivity {
        // Built with no intent and settled so the cards have loaded before anything is read.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        AppRun.settle(1500)
        return screen
    }

    /** The row of the card headed [header], scrolled into view. */
    private fun row(screen: Activity, header: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycle_view)
        for (i in 0 until list.adapter!!.itemCount) {
            // Outer rows are recycled, so each position is scrolled to and given time to bind
            // before its holder is read; a position still unbound is skipped and the next one
            // tried.
            list.scrollToPosition(i)
            AppRun.settle(100)
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.card_header).text == header) return row
        }
        // Reached only when no bound row carries the header.
        throw AssertionError("no card $header")
    }

    private fun rowTexts(row: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view and everything under it are skipped, so text in gone or invisible
            // parts never counts; the walk is depth-first in child order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        return out
    }

    /** A swipe on the first entry of a card's list, as the list's ItemTouchHelper reports it. */
    private fun swipe(row: View, direction: Int) {
        val entries = row.findViewById<RecyclerView>(R.id.card_items)
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // them; first throws if the list has no swipe support.
        val helper = (0 until entries.itemDecorationCount).map { entries.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback is read by reflection from the private mCallback field, which ties this
        // helper to that field name in the RecyclerView library.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(entries.findViewHolderForAdapterPosition(0)!!, direction)
        AppRun.settle(500)
    }

    private fun select(spinner: Spinner, position: Int) {
        // animate=false applies the selection at once, and the settle lets the listener and any
        // load it starts finish.
        spinner.setSelection(position, false)
        AppRun.settle(500)
    }

    private fun pickYear(field: View, year: Int) {
        // The click is expected to open the year dialog, and the latest dialog is taken as that
        // picker, so nothing else may open in between.
        field.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.picker_year).value = year
        picker.findViewById<View>(R.id.mDone_button).performClick()
    }

    /**
     * Takes the most recent dialog as the card editor sheet; the cast fails if another kind of
     * dialog came last.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as BottomSheetDialog

    @Test
    fun aTapOnAnEntryShowsTheSwipeHint() {
        val screen = profile()
        val entry = row(screen, "Experience").findViewById<RecyclerView>(R.id.card_items).getChildAt(0)
        // Tapping an entry's position field should put the swipe hint somewhere on screen.
        AppRun.tap(entry.findViewById(R.id.position), entry)
        AppRun.settle(500)
        assertTrue(AppRun.texts(screen).contains(screen.getString(R.string.swipe_to_edit_or_delete)))
    }

    @Test
    fun cardsAreListedAndAnEducationIsRefusedEmptyThenStoredAndShown() {
        val screen = profile()
        // The work card from setup shows both its title and company.
        assertTrue(rowTexts(row(screen, "Experience")).containsAll(listOf("Lab assistant", "Green Labs")))

        row(screen, "Education").findViewById<View>(R.id.add_card).performClick()
        val sheet = sheet()
        // Done on an empty form is refused with a toast, the sheet stays open and nothing is
        // stored.
        sheet.findViewById<View>(R.id.mDone_button)!!.performClick()
        assertEquals(screen.getString(R.string.fill_all_feild), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        assertTrue(stored("education").isEmpty())

        // Positions index into lists loaded from Constants.cache; the fields are filled in form
        // order, each selection settled before the next.
        select(sheet.findViewById(R.id.education_spinner)!!, 2)
        select(sheet.findViewById(R.id.country_spinner)!!, 1)
        select(sheet.findViewById(R.id.city_spinner)!!, 1)
        pickYear(sheet.findViewById(R.id.from_year)!!, 2015)
        pickYear(sheet.findViewById(R.id.to_year)!!, 2019)
        sheet.findViewById<EditText>(R.id.university_field)!!.setText("Amman High School")
        sheet.findViewById<EditText>(R.id.grade_field)!!.setText("92")
        sheet.findViewById<View>(R.id.mDone_button)!!.performClick()
        AppRun.settle(1500)

        // single() demands exactly one stored education; the row is expected to show the picked
        // years as (2015-2019).
        val education = stored("education").single()
        assertEquals("Amman High School", education["university"].asJsonObject["name"].asString)
        assertEquals("2015", education["from"].asString)
        assertTrue(rowTexts(row(screen, "Education")).containsAll(listOf("Amman High School", "92", "(2015-2019)")))
    }

    @Test
    fun aTapOnAHeaderChipSelectsItsCard() {
        val chips = profile().findViewById<RecyclerView>(R.id.cards_filter)
        chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.main_card).performClick()
        val adapter = chips.adapter as adapters.CardAdapter
        assertEquals(adapter.headers[0], adapter.currentFilterId)
    }

    @Test
    fun aRightSwipeEditsKeepingTheIdAndALeftSwipeDeletes() {
        // Saved through the API before the screen opens, so the entry appears on load.
        assertTrue(ServiceLocator.getApi().saveCard("education", """{"university":{"name":"Amman High School","country":"JO","city":"11"},"education":"2","grade":"92","from":"2015","to":"2019"}""").execute().isSuccessful)
        // The id is kept to check that an edit updates this record rather than adding another.
        val id = stored("education").single()["id"].asInt
        val screen = profile()

        // A right swipe opens the sheet filled with the entry's values.
        swipe(row(screen, "Education"), ItemTouchHelper.RIGHT)
        val sheet = sheet()
        assertEquals("Amman High School", sheet.findViewById<EditText>(R.id.university_field)!!.text.toString())
        sheet.findViewById<EditText>(R.id.grade_field)!!.setText("95")
        sheet.findViewById<View>(R.id.mDone_button)!!.performClick()
        AppRun.settle(1500)
        val edited = stored("education").single()
        // The same id together with single() shows the edit replaced the entry in place.
        assertEquals(id, edited["id"].asInt)
        assertEquals("95", edited["grade"].asString)
        assertTrue(rowTexts(row(screen, "Education")).contains("95"))

        // A left swipe on the only work entry deletes it, after which the card shows its empty
        // layout.
        swipe(row(screen, "Experience"), ItemTouchHelper.LEFT)
        AppRun.settle(1000)
        assertTrue(stored("work").isEmpty())
        assertEquals(View.VISIBLE, row(screen, "Experience").findViewById<View>(R.id.empty_card_layout).visibility)
    }

    @Test
    fun basicDataSaveNeedsAHeadlineAndChangesTheStoredUser() {
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        AppRun.settle(2000)
        assertEquals("Huda", screen.findViewById<EditText>(R.id.firstNameEditText).text.toString())
        // Save with no headline is refused with a toast.
        screen.findViewById<View>(R.id.saveAndExit).performClick()
        AppRun.settle(1000)
        assertEquals(screen.getString(R.string.fill_empty_feilds), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_view).visibility)   // the form stays usable

        screen.findViewById<EditText>(R.id.headline).setText("Biology graduate")
        val residence = screen.findViewById<Spinner>(R.id.placeOfResdinceSpinner)
        // The residence is chosen by label, not position, so list order does not matter; first
        // throws if no entry reads Germany.
        select(residence, (0 until residence.adapter.count).first { residence.adapter.getItem(it).toString() == "Germany" })
        // Lets the city list for the new residence load before position 1 is chosen.
        AppRun.settle(1000)
        select(screen.findViewById(R.id.city), 1)
        screen.findViewById<View>(R.id.saveAndExit).performClick()
        AppRun.settle(1500)

        // A successful save finishes the screen and writes both the backend user and the shared
        // preferences; city position 1 under Germany is expected to be Berlin.
        assertTrue(screen.isFinishing)
        val user = get("user/data").getAsJsonObject("result")
        assertEquals("Biology graduate", user["title"].asString)
        assertEquals("DE", user["place_of_residence"].asJsonObject["code"].asString)
        assertEquals("Berlin", user["city"].asJsonObject["title"].asString)
        val prefs = AppController.preferences.sharedPreferences
        assertEquals("Germany", prefs.getString("PlaceOfResidence", ""))
        assertEquals("Biology graduate", prefs.getString("headline", ""))
    }

    /** A tap on a social link in the profile editor removes it. */
    @Test
    fun aTapOnASocialLinkRemovesIt() {
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        AppRun.settle(2000)
        val field = editor.findViewById<EditText>(R.id.socialMediaProfile)
        field.setText("huda.karim")
        // IME_ACTION_DONE submits the typed handle as a link, adding one row.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle(500)
        val socials = editor.findViewById<RecyclerView>(R.id.social_recycler)
        assertEquals(1, socials.adapter!!.itemCount)
        val page = editor.findViewById<View>(android.R.id.content)   // laid out whole, as if scrolled to the links
        // Measuring and laying out the whole content at 320 by 4000 gives the link row a size and
        // position, so the tap lands on a laid-out view.
        page.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 320, 4000)
        val link = socials.getChildAt(0)
        // Tapping the link's profile view must leave the list empty.
        AppRun.tap(link.findViewById(R.id.profile), link)
        assertEquals(0, socials.adapter!!.itemCount)
    }
}
