/*
 * Both tests use events(), which reads the FirebaseAnalytics instance's logged events as name and
 * bundle pairs. The first test marks the app as already started and expects APP_OPEN after a
 * launch. The second creates a session with no stored user id, checks that the user is fetched,
 * then checks the PageView event.
 */
package com.nortetra.androidfor9a

import app.base.AppAnalytics
import app.util2.ServiceLocator
import app.util2.UserPreferences
import backend.Backend
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortetra.androidfor9a.controllers.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J69: the start's APP_OPEN event, and the session check that fetches the user before pages are logged. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Read afresh on each call; first is the event name and second the parameter bundle.
     */
    private fun events() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents

    @Test
    fun aLaterStartLogsAppOpen() {
        Backend.start()
        // Marks the launch as a later start; commit writes synchronously, before launch reads the
        // preference.
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false).commit()
        // Checked before the launch so the later assertion shows that this start logged the event.
        assertFalse(events().any { it.first == FirebaseAnalytics.Event.APP_OPEN })
        AppRun.next(AppRun.launch(), 8000)
        assertTrue(events().any { it.first == FirebaseAnalytics.Event.APP_OPEN })
    }

    @Test
    fun aSessionWithoutAStoredUserFetchesItThenPagesAreLoggedWithTheUser() {
        Backend.start()
        // Logs in through the API directly, then stores the authentication header as savedSetting,
        // so a session exists while the stored user id is still empty.
        val login = ServiceLocator.getApi().login("sara@example.org", "secret-1", "1").execute()
        AppController.savedSetting = login.headers()["authentication"]!!
        assertEquals("", AppController.preferences.getUserId())
        // With a session but no stored user id, this call is expected to fetch the user, and
        // settle lets that request finish.
        AppAnalytics.isLoggedIn()
        AppRun.settle(2000)
        assertEquals(login.body()!!.id.toString(), AppController.preferences.getUserId())
        // The fetch is also expected to set IS_FILL, which defaults to false when missing.
        assertTrue(AppController.preferences.sharedPreferences.getBoolean("IS_FILL", false))

        // No PageView exists yet, so the last event after the call must be the one just logged.
        assertFalse(events().any { it.first == "PageView" })
        AppAnalytics.logPageView("Settings")
        val page = events().last()
        assertEquals("PageView", page.first)
        // The page name travels in the bundle under Page_title.
        assertEquals("Settings", page.second!!.getString("Page_title"))
    }
}
