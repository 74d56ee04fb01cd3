/*
 * Checks push handling under Robolectric. A data message is fed straight to
 * PushNotification.onMessageReceived, and the single posted notification is read from the shadow
 * NotificationManager. Its saved content intent is then replayed into SplashActivity to see which
 * screen Splash starts. notFirstRun must come before routing so Splash takes the later-start path.
 * Deep links are checked the same way through DeepLinkActivity, and the last test follows the
 * device token from the preferences to the backend's stored tokens.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.util2.UserPreferences
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.controllers.DeepLinkActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.notification.CustomNotificationActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.services.PushNotification
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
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

/** J60-J66: device token, push messages, routing through Splash, read marks, web-view notification, deep links. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        Backend.start()
    }

    /** A later start (not the first): Splash routes with handleIntent. */
    private fun notFirstRun() {
        // commit writes synchronously, so both flags are in place before Splash reads them.
        UserPreferences(app).prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true).commit()
    }

    /** Delivers [data] to the push service as the messaging host does and returns the posted notification's intent. */
    private fun deliver(vararg data: Pair<String, String>): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling first leaves only this message's notification for single() below; any second
        // one posted would fail the test.
        manager.cancelAll()
        // create() runs the service's onCreate before a message arrives, as the system would.
        val service = Robolectric.buildService(PushNotification::class.java).create().get()
        // The pairs become the message's data map, and the notification part adds a title and
        // body.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).setNotification("For9a", "Something new").build())
        AppRun.settle(300)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("10001", posted.channelId)
        // savedIntent is the Intent held by the PendingIntent, which is what a tap on the
        // notification would start.
        return shadowOf(posted.contentIntent).savedIntent
    }

    /** Opens Splash with [intent] and returns the Intent of the screen it routes to. */
    private fun route(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Splash gets 2.5 seconds to route; it must finish itself, and nextStartedActivity is the
        // screen it chose.
        AppRun.settle(2500)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aMessageBecomesANotificationThatOpensSplashWithItsData() {
        val intent = deliver("notification" to "featured-opportunity", "opportunity_id" to "1002", "notification_id" to "n-7",
                "categoryNotification" to "[\"1\",\"2\"]")
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("featured-opportunity", intent.getStringExtra("notification"))
        // The id arrives as a string in the data map but is read back as an int extra, so the
        // service converts it.
        assertEquals(1002, intent.getIntExtra("opportunity_id", 0))
        assertEquals("n-7", intent.getStringExtra("notification_id"))
        // A JSON array string in the data becomes a string-list extra.
        assertEquals(arrayListOf("1", "2"), intent.getStringArrayListExtra("categoryNotification"))
    }

    @Test
    fun notificationTypesRouteToTheirScreensWithTheirIds() {
        notFirstRun()
        val opportunity = route(deliver("notification" to "apply-confirmed", "opportunity_id" to "1001", "notification_id" to "n-11"))
        assertEquals(OpportunityActivityNew::class.java.name, opportunity.component!!.className)
        assertEquals(1001, opportunity.getIntExtra("opportunity_id", 0))
        assertEquals("n-11", opportunity.getStringExtra("notification_id"))
        // Routing also records the notification id on the backend, which must appear in its
        // pushRead(0) list.
        assertTrue(Backend.get().pushRead(0).contains("n-11"))

        val blog = route(deliver("notification" to "featured-ta3lam", "blog_id" to "502"))
        assertEquals(BlogActivity::class.java.name, blog.component!!.className)
        assertEquals(502, blog.getIntExtra("blog_id", 0))

        val web = route(deliver("notification" to "webview", "url" to "https://www.site.example/news"))
        assertEquals(CustomNotificationActivity::class.java.name, web.component!!.className)
        // The web-view type opens CustomNotificationActivity, whose WebView must load the
        // message's url.
        val page = Robolectric.buildActivity(CustomNotificationActivity::class.java, web).setup().get()
        assertEquals("https://www.site.example/news", shadowOf(page.findViewById<WebView>(R.id.contentNotification)).lastLoadedUrl)
    }

    @Test
    fun deepLinksOpenTheirTargetAndUnknownPathsNothing() {
        // Opens DeepLinkActivity with a VIEW intent; it must finish at once, and the pair holds it
        // with what it started, null when nothing was.
        fun open(link: String): Pair<Activity, Intent?> {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            val deep = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
            assertTrue(deep.isFinishing)
            return deep to shadowOf(deep).nextStartedActivity
        }
        val speciality = open("https://www.site.example/specialities/computer-science").second!!
        assertEquals(SpecialityActivity::class.java.name, speciality.component!!.className)
        assertEquals("computer-science", speciality.getStringExtra("speciality_slug"))
        // The routed intent is replayed to check the speciality screen loads the slug's data.
        val screen = Robolectric.buildActivity(SpecialityActivity::class.java, speciality).setup().get()
        AppRun.settle(2000)
        assertTrue(AppRun.texts(screen).contains("Computer science"))

        val opportunity = open("https://www.site.example/opportunity/scholarship/1001").second!!
        assertEquals(1001, opportunity.getIntExtra("opportunity_id", 0))
        // An unknown path still finishes the activity but starts nothing.
        assertNull(open("https://www.site.example/about-the-team").second)
    }

    @Test
    fun theFirstStartPostsTheDeviceTokenToTheStandIn() {
        // No preferences were written, so this launch is a first start.
        AppRun.launch()
        AppRun.settle(1500)
        val token = UserPreferences(app).prefs.getString("token", "")!!
        assertTrue(token.isNotEmpty())
        val stored = Backend.get().deviceTokens().first { it["token"] == token }
        // The token is posted without a user, so user_id is expected as 0, along with the os value
        // shown.
        assertEquals("0", stored["user_id"])
        assertEquals("Forsa", stored["os"])
    }
}
