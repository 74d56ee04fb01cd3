/*
 * Drives the sign-up, log-in, wizard, social sign-in and picker screens through Robolectric,
 * clicking real views and checking started intents, dialogs, toasts, stored preferences and the
 * API's answers. Before each test Backend.start() runs and ListFragment.cache is emptied; after
 * each test the saved session and the Google and Facebook test accounts are cleared, so no test
 * inherits a sign-in. Replies arrive asynchronously, so the helpers started, alertMessage and
 * until poll against a wall-clock deadline while letting the main looper run. The wizard test
 * walks the pager page by page and waits for currentItem to move after each next click.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.ListFragment
import app.util2.ServiceLocator
import app.util2.UserPreferences
import backend.Backend
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.MultiSelectActivity
import com.nortetra.androidfor9a.models.CategoryListModel
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.signup.SignUpActivity
import com.nortetra.androidfor9a.signup.WizardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J40-J45 and J71: sign-up landing, e-mail log-in, social sign-in, forgot password, wizard, guest prompts, pickers. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun startBackend() {
        Backend.start()
        // Emptied before every test because the wizard tests assert keys such as city,
        // place_of_residence and email in this shared cache.
        ListFragment.cache.clear()
    }

    @After
    fun guest() {
        // Tests that expect no session compare savedSetting with this same value, so a session
        // left by an earlier test would fail them.
        AppController.savedSetting = ""
        // Clearing the social test accounts and the access token keeps a Google or Facebook
        // sign-in from one test from logging in the next.
        GoogleSignIn.setTestAccount(null, null, null, null, null)
        LoginManager.setTestAccount(null, null, null)
        AccessToken.setCurrentAccessToken(null)
    }

    /** Waits up to [millis] ms for [activity] to start another activity and returns its Intent (not launched). */
    private fun started(activity: Activity, millis: Long = 5000): Intent? {
        // Each round advances the main looper's clock by 200 ms so posted and delayed work runs,
        // then sleeps briefly so background threads get real time to answer.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // nextStartedActivity removes the intent from the shadow's queue, so the first intent
            // found is returned once and a second read will not see it.
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // On timeout the result is null; callers apply !! to it, so a missing start fails the test
        // with a null-pointer error.
        return null
    }

    /** Waits up to [millis] ms for a framework alert dialog other than [shown] and returns its message. */
    private fun alertMessage(shown: AlertDialog? = null, millis: Long = 5000): String? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // takeIf skips the dialog passed as shown, so a caller waiting for an answer does not
            // get back the dialog it already had; a dialog with no message yields null.
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== shown }?.let { return shadowOf(it).message?.toString() }
            AppRun.settle(200)
        }
        return null
    }

    /** Lets the app run until [done] holds, at most [millis] ms. */
    private fun until(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        // done is checked before each settle, so a condition that already holds costs no waiting;
        // a timeout returns silently and the caller's next assertion reports it.
        while (!done() && System.currentTimeMillis() < end) AppRun.settle(100)
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be found and
     * clicked right away.
     */
    private fun signUp(): SignUpActivity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()

    private fun field(a: Activity, id: Int, text: String) =
        a.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** The log-in tab, the e-mail log-in button (shows the fields), e-mail and password, then that button again. */
    private fun logIn(email: String, password: String): SignUpActivity {
        val s = signUp()
        s.findViewById<View>(R.id.login_button).performClick()
        s.findViewById<View>(R.id.signUp_button).performClick()
        // The first click on signUp_button only reveals the e-mail and password fields, which this
        // check confirms before typing; the later click submits.
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.password).visibility)
        field(s, R.id.email, email)
        field(s, R.id.password, password)
        s.findViewById<View>(R.id.signUp_button).performClick()
        return s
    }

    @Test
    fun emailLogInStoresTheSessionAndOpensTheTimeline() {
        // Set before logging in so the last assertion can show the value is copied into the
        // preferences under the key token.
        AppController.token = "device-token-7"   // the messaging token the first start stored
        val s = logIn("sara@example.org", "secret-1")
        assertEquals(TimelineActivity::class.java.name, started(s)!!.component!!.className)
        val prefs = UserPreferences(s)
        assertTrue(prefs.getUserToken().isNotEmpty())
        // The session kept in AppController must be the same token the preferences hold.
        assertEquals(prefs.getUserToken(), AppController.savedSetting)
        assertEquals("1", prefs.getUserId())
        assertEquals("Sara Haddad", prefs.getFullName())
        assertEquals("device-token-7", prefs.sharedPreferences.getString("token", ""))
        // the stored token is the session the server knows
        assertEquals(200, ServiceLocator.getApi().userProfile().execute().code())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val s = logIn("sara@example.org", "not-her-password")
        assertEquals("Wrong e-mail or password", alertMessage())
        assertNull(shadowOf(s).nextStartedActivity)
        assertEquals("", AppController.savedSetting)
        // After the refusal the loading view must be hidden again, not left spinning.
        assertEquals(View.GONE, s.findViewById<View>(R.id.loading_view).visibility)
    }

    @Test
    fun emptyPasswordSendsNoLogIn() {
        val s = logIn("sara@example.org", "")
        // With an empty password nothing is sent, so after half a second there is still no dialog
        // and the loading view was never shown.
        AppRun.settle(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(s.findViewById<View>(R.id.loading_view).visibility != View.VISIBLE)
        assertEquals("", AppController.savedSetting)
    }

    @Test
    fun wizardCreatesTheUserAndOpensTheTimeline() {
        val s = signUp()
        // On the landing tab this button opens the wizard instead of submitting a log-in.
        s.findViewById<View>(R.id.signUp_button).performClick()
        val w = AppRun.next(s) as WizardActivity
        val pager = w.findViewById<ViewPager>(R.id.viewpager)
        // page() reads the current fragment's view on every call because the pager's item changes
        // as the test moves on.
        fun page() = w.fragments[pager.currentItem].requireView()
        // Waiting for currentItem is needed because some pages ask the server before the pager
        // moves.
        fun next(page: Int) { page().findViewById<View>(R.id.button_next).performClick(); until { pager.currentItem == page } }

        field(w, R.id.first_name, "Lina")
        field(w, R.id.last_name, "Saleh")
        next(1)
        page().findViewById<TextInputLayout>(R.id.email).editText!!.setText("lina.saleh@example.org")
        page().findViewById<TextInputLayout>(R.id.password).editText!!.setText("secret-9")
        next(2)   // user/email-check: a new address moves on
        assertEquals(2, pager.currentItem)
        // The gender page refuses to move on without a choice and shows the gender_error toast.
        page().findViewById<View>(R.id.button_next).performClick()   // no gender chosen yet
        assertEquals(w.getString(R.string.gender_error), ShadowToast.getTextOfLatestToast())
        page().findViewById<View>(R.id.female_pic).performClick()
        next(3)
        // DatePicker months count from zero, so (1999, 4, 3) is 3 May 1999, which the final check
        // reads back as 1999-05-03.
        page().findViewById<DatePicker>(R.id.date_picker).updateDate(1999, 4, 3)
        next(4)
        val levels = page().findViewById<ListView>(R.id.list_view)
        // The level list is filled only after the list reply arrives, so the click waits for a
        // non-empty adapter.
        until { levels.adapter.count > 0 }   // profile-lists
        AppRun.settle(300)
        assertTrue(levels.childCount > 0)   // the levels that came after the list was set up are shown
        levels.performItemClick(null, 1, 1)   // Bachelor
        next(6)   // school and bachelor levels skip the speciality page
        assertEquals(6, pager.currentItem)
        until { ListFragment.cache["city"] != null }   // list/wizard, then countries: the default country and its first city
        // residence, then city: the OneSelectLangActivity picker over the countries list, then over its cities
        fun pick(field: Int, name: String) {
            page().findViewById<View>(field).performClick()
            val picker = AppRun.next(w)!!
            val items = picker.findViewById<ListView>(R.id.list_view)
            val at = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == name }
            items.performItemClick(null, at, at.toLong())
            // Choosing a row must finish the picker, and Robolectric does not deliver the result
            // on its own, so receiveResult hands the picker's result code and intent back to the
            // wizard.
            assertTrue(picker.isFinishing)
            shadowOf(w).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        pick(R.id.choose_place_of_residence, "Egypt")   // not the default country: Egypt's cities are loaded
        // Changing the country resets the city label to the first city of the new list, which this
        // waits for.
        until { page().findViewById<TextView>(R.id.choose_city).text == "Cairo" }
        assertEquals("EG", ListFragment.cache["place_of_residence"])
        pick(R.id.choose_city, "Alexandria")
        assertEquals("22", ListFragment.cache["city"])

        page().findViewById<View>(R.id.button_next).performClick()   // the privacy check is not approved yet
        // Without the privacy approval no activity may start.
        assertNull(shadowOf(w).nextStartedActivity)
        page().findViewById<CheckBox>(R.id.approvePrivacy).isChecked = true
        page().findViewById<View>(R.id.button_next).performClick()
        assertEquals(TimelineActivity::class.java.name, started(w)!!.component!!.className)

        val prefs = UserPreferences(w)
        assertEquals("Lina Saleh", prefs.getFullName())
        assertEquals(prefs.getUserToken(), AppController.savedSetting)
        assertEquals("Egypt", prefs.getUser().place_of_residence.name)
        // the stand-in stored the new user: the e-mail and password log in
        assertEquals(200, ServiceLocator.getApi().login("lina.saleh@example.org", "secret-9", "1").execute().code())
        val stored = ServiceLocator.getApi().userProfile().execute().body()!!.result!!
        // birthday is stored as epoch seconds; Instant prints in UTC and take(10) keeps the
        // yyyy-MM-dd part.
        assertEquals("Bachelor 1999-05-03 Alexandria", "${stored.educationalLevel.title} ${java.time.Instant.ofEpochSecond(stored.birthday.toLong()).toString().take(10)} ${stored.city.title}")
        assertEquals(200, ServiceLocator.getApi().wizardList().execute().code())
    }

    @Test
    fun wizardRefusesATakenEmail() {
        // The wizard is started directly, and both the pager and the activity's own
        // currentPosition are set to 1 so that the e-mail page's next button acts on page 1.
        val w = Robolectric.buildActivity(WizardActivity::class.java).setup().get()
        val pager = w.findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = 1
        w.currentPosition = 1
        val page = w.fragments[1].requireView()
        page.findViewById<TextInputLayout>(R.id.email).editText!!.setText("sara@example.org")
        page.findViewById<TextInputLayout>(R.id.password).editText!!.setText("secret-7")
        page.findViewById<View>(R.id.button_next).performClick()
        assertEquals(w.getString(R.string.email_error), alertMessage())
        // A taken address keeps the pager on page 1 and stores no e-mail in the cache.
        assertEquals(1, pager.currentItem)
        assertNull(ListFragment.cache["email"])
    }

    @Test
    fun googleAccountReachesEmailCheckAndANewAddressOpensTheWizard() {
        GoogleSignIn.setTestAccount("g-501", "nour@example.org", "Nour", "Aziz", null)
        val s = signUp()
        s.findViewById<View>(R.id.googleView).performClick()
        // The sign-in must be started for a result with request code 101.
        val signIn = shadowOf(s).nextStartedActivityForResult
        assertEquals(101, signIn.requestCode)
        // Reading this intent off the started queue keeps started() from returning the sign-in
        // intent instead of the wizard.
        shadowOf(s).nextStartedActivity   // the sign-in intent itself
        // An empty result intent is enough here; the account comes from the test account set
        // above.
        shadowOf(s).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        val wizard = started(s)!!
        assertEquals(WizardActivity::class.java.name, wizard.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val social = wizard.getSerializableExtra("SocialHashMap") as HashMap<String, String>
        assertEquals("Nour", social["first_name"])
        assertEquals("nour@example.org", social["email"])
        assertEquals("g-501", social["social_id"])
    }

    @Test
    fun facebookAccountOfAKnownAddressLogsIn() {
        LoginManager.setTestAccount("fb-77", "Omar Khalil", "omar@example.org")
        val s = signUp()
        s.findViewById<View>(R.id.facebookView).performClick()
        assertEquals(TimelineActivity::class.java.name, started(s)!!.component!!.className)
        // The known address belongs to user id 2, and its token becomes the saved session.
        assertEquals("2", UserPreferences(s).getUserId())
        assertEquals(UserPreferences(s).getUserToken(), AppController.savedSetting)
        assertTrue(AppController.savedSetting.isNotEmpty())
    }

    @Test
    fun cancelledSignInSendsNothing() {
        val s = signUp()
        // Facebook is tapped first with no test account set, then Google's sign-in is cancelled;
        // neither may start an activity or store a session.
        s.findViewById<View>(R.id.facebookView).performClick()
        val signIn = run { s.findViewById<View>(R.id.googleView).performClick(); shadowOf(s).nextStartedActivityForResult }
        shadowOf(s).nextStartedActivity   // the sign-in intent itself
        shadowOf(s).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        AppRun.settle(500)
        assertNull(shadowOf(s).nextStartedActivity)
        assertEquals("", AppController.savedSetting)
    }

    @Test
    fun forgotPasswordPostsTheAddressAndShowsTheAnswer() {
        val s = signUp()
        s.findViewById<View>(R.id.forgot_password).performClick()
        // The forgot-password dialog's custom view is the EditText that takes the address.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("omar@example.org")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The input dialog is passed so only the answer dialog that follows counts.
        val answer = alertMessage(dialog)
        assertEquals(s.getString(R.string.reset_password_sent), answer)
    }

    @Test
    fun backTwiceLeavesSignUp() {
        val s = signUp()
        // The first back press only warns; the second one finishes the activity.
        s.onBackPressed()
        assertTrue(!s.isFinishing)
        s.onBackPressed()
        assertTrue(s.isFinishing)
    }

    @Test
    fun skipContinuesAsAGuestToTheTimeline() {
        val s = signUp()
        s.findViewById<View>(R.id.dismissText).performClick()
        assertEquals(TimelineActivity::class.java.name, started(s)!!.component!!.className)
        // Skipping finishes the sign-up screen and stores no session.
        assertTrue(s.isFinishing)
        assertEquals("", AppController.savedSetting)
    }

    @Test
    fun guestBookmarkPromptOpensSignUp() {
        Robolectric.buildActivity(TimelineActivity::class.java).setup()
        val opp = Robolectric.buildActivity(OpportunityActivityNew::class.java,
                Intent(RuntimeEnvironment.getApplication(), OpportunityActivityNew::class.java).putExtra("opportunity_id", 1001))
                .setup().get()
        // Lets the opportunity load before the menu is used.
        AppRun.settle(1000)
        // As a guest, the like action shows a prompt instead of bookmarking.
        shadowOf(opp).clickMenuItem(R.id.action_like)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.signup_button).performClick()
        assertEquals(SignUpActivity::class.java.name, started(opp)!!.component!!.className)
    }

    @Test
    fun multiSelectReturnsThePickedIds() {
        val items = arrayListOf(CategoryListModel(), CategoryListModel(), CategoryListModel())
        // The three items get ids 41, 42 and 43.
        items.forEachIndexed { i, c -> c.id = 41 + i; c.title = "Topic $i" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiSelectActivity::class.java)
                .putExtra("code", 1).putParcelableArrayListExtra("typeList", items)
        val a = Robolectric.buildActivity(MultiSelectActivity::class.java, intent).setup().get()
        val list = a.findViewById<ListView>(R.id.mListView)
        // Checking rows 0 and 2 should return ids 41 and 43; ArrayList equality compares order
        // too, so the picked ids must come back in row order.
        list.setItemChecked(0, true)
        list.setItemChecked(2, true)
        a.findViewById<View>(R.id.mButton).performClick()
        assertEquals(1, shadowOf(a).resultCode)
        assertEquals(arrayListOf(41, 43), shadowOf(a).resultIntent.getSerializableExtra("result_id"))
    }
}
