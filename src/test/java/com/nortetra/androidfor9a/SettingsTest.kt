/*
 * Runs the settings screens under Robolectric against Backend. Before each test, a user of its own
 * is signed up and logged in, and the session and user are stored the way the app keeps them. The
 * tests then type into ChangePasswordActivity, ContactUs and SettingActivity, click, and give the
 * request time with AppRun.settle. They check the latest toast, a field error or what Backend
 * stored, and log in through the API to prove what changed. After each test, savedSetting is
 * cleared so the next class starts as a guest.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.util2.ServiceLocator
import backend.Backend
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity
import com.nortetra.androidfor9a.drawer.ContactUs
import com.nortetra.androidfor9a.drawer.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J55-J59: settings, change password and e-mail, contact us. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Address of this test's user, set before each test. Tests log in with it and compare it with
     * what Backend stored for a contact message.
     */
    private lateinit var email: String

    @Before
    fun userOfItsOwn() {
        // Must come before any API call, since every request below goes to it.
        Backend.start()
        // System.nanoTime gives each test an address of its own, so a test that changes the
        // address or password never meets a user left by an earlier test.
        email = "settings-" + System.nanoTime() + "@example.org"
        val api = ServiceLocator.getApi()
        // Sign-up has to succeed, or the login below would fail and every test would start without
        // a user.
        assertTrue(api.wizardSignUp(mapOf("email" to email, "password" to "first-pass", "first_name" to "Rana", "last_name" to "Nasser")).execute().isSuccessful)
        // The password is first-pass, which the password tests later change or prove unchanged.
        val login = api.login(email, "first-pass", "1").execute()
        // The session is the authentication response header. The !! makes setup fail at once if
        // the login answered without it.
        AppController.savedSetting = login.headers()["authentication"]!!
        // Saving the login body as the user is what lets ContactUs fill in the e-mail and name
        // that contactMessageIsStored checks.
        AppController.getPrefs().saveUser(login.body()!!)
    }

    @After
    fun guest() {
        // Clears the session so a following test does not inherit this user's login.
        AppController.savedSetting = ""
    }

    /**
     * Opens ChangePasswordActivity with isEmail false, fills the old, new and repeated password,
     * and taps the button. It waits 1500 ms so the request can answer and returns the screen so
     * callers can read a field error.
     */
    private fun changePassword(old: String, new: String, again: String): ChangePasswordActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java).putExtra("isEmail", false)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_old_password).setText(old)
        screen.findViewById<EditText>(R.id.et_password).setText(new)
        screen.findViewById<EditText>(R.id.et_password_again).setText(again)
        screen.findViewById<View>(R.id.button_change_password).performClick()
        AppRun.settle(1500)
        return screen
    }

    @Test
    fun changedPasswordLogsInAndTheOldOneNoLonger() {
        // first-pass is the password set up before the test, so this is a valid change.
        changePassword("first-pass", "second-pass", "second-pass")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_updated), ShadowToast.getTextOfLatestToast())
        val api = ServiceLocator.getApi()
        // The new password logs in and the old one gets 401, which shows Backend replaced it
        // rather than adding a second one.
        assertTrue(api.login(email, "second-pass", "1").execute().isSuccessful)
        assertEquals(401, api.login(email, "first-pass", "1").execute().code())
    }

    @Test
    fun wrongOldPasswordShowsTheServersMessageAndMismatchIsRefused() {
        // The two new passwords differ, so the refusal shows as a field error and not as a server
        // toast.
        val screen = changePassword("second-pass", "third-pass", "other-pass")
        assertEquals(screen.getString(R.string.error_password_again), screen.findViewById<EditText>(R.id.et_old_password).error?.toString())
        changePassword("not-the-pass", "third-pass", "third-pass")
        // This text is Backend's answer, not a string resource: a wrong old password only shows
        // once the request has gone out.
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast())
        // Neither attempt changed anything: the password from setup still logs in.
        assertTrue(ServiceLocator.getApi().login(email, "first-pass", "1").execute().isSuccessful)
    }

    @Test
    fun changedEmailLogsInAndATakenOneShowsTheServersMessage() {
        // The e-mail mode is reached as the app reaches it, by tapping changeEmail on
        // SettingActivity. AppRun.next returns the activity that tap started.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.changeEmail).performClick()
        val screen = AppRun.next(settings) as ChangePasswordActivity
        // In this mode the new address goes into et_password and et_password_again, typed the same
        // in both.
        fun submit(value: String) {
            screen.findViewById<EditText>(R.id.et_password).setText(value)
            screen.findViewById<EditText>(R.id.et_password_again).setText(value)
            screen.findViewById<View>(R.id.button_change_password).performClick()
            AppRun.settle(1500)
        }
        // An address Backend already holds, so the change is refused with the server's message.
        submit("sara@example.org")
        assertEquals("E-mail taken", ShadowToast.getTextOfLatestToast())
        // The loading view must be hidden again after the refusal, or the screen would stay
        // blocked for the second try.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_view).visibility)
        // Prefixing the unique address gives another address no one holds.
        submit("new-$email")
        assertEquals(screen.getString(R.string.update_email), ShadowToast.getTextOfLatestToast())
        val api = ServiceLocator.getApi()
        // The password is unchanged: only the address moved, and the old address now gets 401.
        assertTrue(api.login("new-$email", "first-pass", "1").execute().isSuccessful)
        assertEquals(401, api.login(email, "first-pass", "1").execute().code())
    }

    @Test
    fun contactMessageIsStored() {
        // The sender is the logged-in user from setup. The stored name is the sign-up first and
        // last name joined by a space.
        val screen = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        screen.findViewById<EditText>(R.id.note).setText("The filters are handy")
        screen.findViewById<View>(R.id.sendButton).performClick()
        AppRun.settle(1500)
        // Backend keeps every message it received, so the newest one, last in the list, is this
        // test's.
        val stored = Backend.get().contactMessages().last()
        assertEquals("The filters are handy", stored["message"])
        assertEquals(email, stored["email"])
        assertEquals("Rana Nasser", stored["name"])
    }

    @Test
    fun aGuestsContactMessageGoesOutWithTheNote() {
        // Makes a guest by clearing both the session and the saved user. commit writes
        // synchronously, so ContactUs, built next, already sees no user.
        AppController.savedSetting = ""
        AppController.getPrefs().sharedPreferences.edit().remove("user").commit()
        val screen = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        screen.findViewById<EditText>(R.id.note).setText("A question from a guest")
        screen.findViewById<View>(R.id.sendButton).performClick()
        AppRun.settle(1500)
        // Only the message is checked, since a guest has no stored e-mail or name to send.
        assertEquals("A question from a guest", Backend.get().contactMessages().last()["message"])
    }

    @Test
    fun guestSettingsHideTheAccountRows() {
        // The screen decides from savedSetting alone: an empty value hides account_layout and
        // keeps contact_us visible.
        AppController.savedSetting = ""
        val guest = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertFalse(guest.findViewById<View>(R.id.account_layout).isShown)
        assertTrue(guest.findViewById<View>(R.id.contact_us).isShown)
        // Any non-empty value counts as logged in: x is never checked against Backend before
        // changePassword is shown.
        AppController.savedSetting = "x"
        val user = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(user.findViewById<View>(R.id.changePassword).isShown)
    }
}
