/*
 * Checks the app's first screens under Robolectric, driving launches through AppRun and reading
 * started activities from Robolectric shadows. A fresh launch must hand off to LanguageActivity.
 * With the shadowed ConnectivityManager reporting no network, the splash's reload button starts
 * nothing until a connected Wi-Fi network is set, and then it restarts SplashActivity. Tapping
 * English stores "en", and once the first-run flags are stored the splash waits for a tap on its
 * window before moving on.
 */
package com.nortetra.androidfor9a

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import app.util2.UserPreferences
import com.nortetra.androidfor9a.language.LanguageActivity
import com.nortetra.androidfor9a.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull

/** The app's start: first run, offline start, language choice. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunReachesLanguageChoice() {
        assertTrue(AppRun.next(AppRun.launch()) is LanguageActivity)
    }

    @Test
    fun offlineStartShowsReloadAndReloadRetries() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before the launch, so the splash starts with no active network.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = AppRun.launch()
        val reload = splash.findViewById<Button>(R.id.reload_button)
        assertEquals(View.VISIBLE, reload.visibility)
        reload.performClick()
        // nextStartedActivity also removes the intent it returns, so the check after the second
        // tap sees only that tap's start.
        assertTrue(shadowOf(splash).nextStartedActivity == null)

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        reload.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosingEnglishStoresTheLanguage() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.choose_english).performClick()
        assertEquals("en", UserPreferences(activity).getAppLang())
    }

    /** A tap anywhere on the splash screen skips its wait. */
    @Test
    fun aTapOnTheSplashSkipsTheWait() {
        backend.Backend.start()
        // Stored before the launch so the splash takes its later-start path; commit writes at
        // once, so the values are in place when the splash reads them.
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true).commit()
        val splash = AppRun.launch()
        assertNull(shadowOf(splash).peekNextStartedActivity())
        AppRun.tap(splash.window.decorView)
        assertNotNull(shadowOf(splash).nextStartedActivity)
    }
}
