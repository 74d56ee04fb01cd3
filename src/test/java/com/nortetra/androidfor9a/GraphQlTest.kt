/*
 * Sends Apollo queries and mutations through the app's ApiCall wrapper and checks what reaches its
 * callback. ApiCall delivers results on the main thread, which only runs work when the looper is
 * idled. So run polls a captured result while idling the main looper. Each test builds its client
 * after starting Backend or changing backend.url. @After clears the token so a login does not
 * carry into the next test.
 */
package com.nortetra.androidfor9a

import android.os.Looper
import app.base.AppAnalytics
import app.errors.AppException
import app.graphql.FollowUnfollowOrgMutation
import app.graphql.JobListQuery
import app.network.ApiCall
import app.search.filter.SearchType
import app.util2.ServiceLocator
import backend.Backend
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.nortetra.androidfor9a.controllers.AppController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import re.GetOppDetailsQuery

/** The GraphQL layer: operations sent through the app's call wrapper to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GraphQlTest {

    @After
    fun guest() {
        AppController.savedSetting = ""
    }

    /** Runs [call] through ApiCall and returns what reached the callback on the main thread. */
    private fun <T> run(call: ApolloCall<T>): Any {
        // Stays null until a callback runs; a success stores the Response and an error stores the
        // AppException.
        var result: Any? = null
        ApiCall(call).enqueue(object : ApiCall.BaseCallback<T>() {
            override fun onSuccess(response: Response<T>) {
                // Checks that the success callback runs on the main looper.
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                result = response
            }
            override fun onError(e: AppException) {
                result = e
            }
        })
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds. If nothing arrives, the !! below throws and fails the test.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun pagedJobListAppliesTheFilterInputs() {
        Backend.start()
        val client = AppAnalytics.ServiceHelper.buildApiClient()
        // The query asks for page 1. Input.absent leaves a filter out, so only the country list
        // and the true flag are sent, and one job matches them.
        @Suppress("UNCHECKED_CAST")
        val remote = run(client.query(JobListQuery(1, Input.absent(), Input.fromNullable(listOf("EG")),
                Input.absent(), Input.fromNullable(true), Input.absent(), Input.absent()))) as Response<JobListQuery.Data>
        assertEquals(listOf("Backend developer"), remote.data!!.opportunities!!.data.map { it.title })
    }

    @Test
    fun detailQueryAndFollowMutation() {
        Backend.start()
        val client = AppAnalytics.ServiceHelper.buildApiClient()
        @Suppress("UNCHECKED_CAST")
        val details = run(client.query(GetOppDetailsQuery(1001, Input.absent(), SearchType.EDU))) as Response<GetOppDetailsQuery.Data>
        assertEquals("Berlin science scholarship", details.data!!.opportunity!!.title)

        // Following an organisation needs a user, so a login token is stored first.
        AppController.savedSetting = ServiceLocator.getApi().login("sara@example.org", "secret-1", "1").execute()
                .headers()["authentication"]!!
        @Suppress("UNCHECKED_CAST")
        val follow = run(client.mutate(FollowUnfollowOrgMutation(302))) as Response<FollowUnfollowOrgMutation.Data>
        assertEquals(true, follow.data!!.followUnfollowOrganization!!.status)
    }

    @Test
    fun aFailedCallReachesOnError() {
        val url = System.getProperty("backend.url")
        // The client built below uses this changed address, which nothing answers, so the call
        // must reach onError. finally restores or clears the old value so later tests reach
        // Backend again.
        System.setProperty("backend.url", "http://127.0.0.1:9/")
        try {
            val client = AppAnalytics.ServiceHelper.buildApiClient()
            assertTrue(run(client.query(GetOppDetailsQuery(1001, Input.absent(), SearchType.EDU))) is AppException)
        } finally {
            if (url == null) System.clearProperty("backend.url") else System.setProperty("backend.url", url)
        }
    }
}
