/*
 * Runs under Robolectric. It starts the Backend, builds OpportunityActivityNew for opportunity
 * 1001 and lets AppRun.settle run before asserting. The test expects the loaded text on screen, no
 * child in either banner AdView and no interstitial on AppController.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import backend.Backend
import com.google.android.gms.ads.AdView
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J68: the ads stand-in has no ad to give; screens with banners still show their content. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun aScreenWithBannersShowsItsContentWithNoAd() {
        Backend.start()
        // Opportunity details load two banners through AppAnalytics.loadAd.
        val screen = Robolectric.buildActivity(OpportunityActivityNew::class.java,
            Intent().putExtra("opportunity_id", 1001)).setup().get()
        // Runs before the assertions so the loaded content can appear on screen first.
        AppRun.settle(1500)
        assertTrue(AppRun.texts(screen).contains("Berlin science scholarship"))
        for (id in listOf(R.id.banner_ad, R.id.banner_ad_opp)) {
            // An AdView with no children has rendered nothing, so any ad view added to either
            // banner fails this check.
            assertEquals(0, screen.findViewById<AdView>(id).childCount)
        }
        // The interstitial AppController preloads at start is not available either.
        assertNull(AppController.interstitialAd)
    }
}
