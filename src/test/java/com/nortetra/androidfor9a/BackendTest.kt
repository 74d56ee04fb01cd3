/*
 * Checks the app's own clients against Backend: the first launch filling Room lookup tables, the
 * REST login and profile calls, and GraphQL pinning. Each test starts Backend first. The auth
 * token lives in AppController.savedSetting. A test sets it from a login's "authentication" header
 * to act as that user, or to empty to act as a guest. @After empties it so no user carries over
 * into the next test.
 */
package com.nortetra.androidfor9a

import app.base.AppAnalytics
import app.base.DatabaseAccess
import app.graphql.GetPinnedListQuery
import app.graphql.Pin_unPin_OpportunityMutation
import app.search.filter.SearchType
import app.util2.ServiceLocator
import backend.Backend
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.nortetra.androidfor9a.controllers.AppController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** J4 and the rules of the backend stand-in (stubs/backend), through the app's own clients. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @Before
    fun startBackend() {
        // Runs before every test, so every client call has Backend to answer it.
        Backend.start()
    }

    @After
    fun guest() {
        // With an empty setting, later calls carry no user.
        AppController.savedSetting = ""
    }

    /** Runs a Room read off the main thread, as the app does. */
    private fun <T> db(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get(10, TimeUnit.SECONDS)

    /** Sends one GraphQL operation through the app's Apollo client and waits for the answer. */
    private fun <D : Operation.Data> send(call: ApolloCall<D>): Response<D> {
        val done = CompletableFuture<Response<D>>()
        call.enqueue(object : ApolloCall.Callback<D>() {
            override fun onResponse(response: Response<D>) { done.complete(response) }
            override fun onFailure(e: ApolloException) { done.completeExceptionally(e) }
        })
        // Blocks the test thread up to 10 seconds. An ApolloException from onFailure comes back
        // wrapped in the ExecutionException that get throws.
        return done.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun firstStartStoresLookupListsFromGetList() {
        AppRun.launch()
        var countries = emptyList<String>()
        val end = System.currentTimeMillis() + 10000
        // The lookup rows are written some time after launch. The table is polled after each 500
        // ms settle until it has rows or 10 seconds pass; if it is still empty, the assertion
        // below fails.
        while (countries.isEmpty() && System.currentTimeMillis() < end) {
            AppRun.settle(500)
            countries = db { DatabaseAccess.appDatabase().countryDao().getCountries().map { it.title } }
        }
        // Sorted so the check does not depend on the order Room returns rows.
        assertEquals(listOf("Egypt", "Germany", "Jordan"), countries.sorted())
        val levels = db { DatabaseAccess.appDatabase().idTitleDao().getIdTitles().map { it.title } }
        assertEquals(listOf("Bachelor", "High school", "Master"), levels.sorted())
        val specialities = db { DatabaseAccess.appDatabase().idTitleDao().getGroupTitles().map { it.title } }
        assertEquals(listOf("Biology", "Computer science", "Economics"), specialities.sorted())
        val languages = db { DatabaseAccess.appDatabase().countryDao().getLanguages().map { it.code } }
        assertEquals(listOf("ar", "en"), languages.sorted())
    }

    @Test
    fun loginRefusesWrongPasswordAndTheTokenNamesTheUser() {
        val api = ServiceLocator.getApi()
        // A wrong password gets 401 and no authentication header, so a refused login gives no
        // token.
        val wrong = api.login("sara@example.org", "not-her-password", "1").execute()
        assertEquals(401, wrong.code())
        assertNull(wrong.headers()["authentication"])

        // Without a token the profile is refused too, so the later success is due to the header
        // alone.
        assertEquals(401, api.userProfile().execute().code())
        val ok = api.login("sara@example.org", "secret-1", "1").execute()
        assertTrue(ok.isSuccessful)
        // The header becomes the token that later calls send; the profile then answers with status
        // 1 and a result.
        AppController.savedSetting = ok.headers()["authentication"]!!
        val profile = api.userProfile().execute().body()!!
        assertEquals(1, profile.status)
        assertNotNull(profile.result)
    }

    @Test
    fun pinsBelongToTheCallerAndGuestsCannotPin() {
        val client = AppAnalytics.ServiceHelper.buildApiClient()
        // With no token the mutation is still answered, but with status false rather than an
        // error.
        val guestPin = send(client.mutate(Pin_unPin_OpportunityMutation(Input.fromNullable(1002))))
        assertEquals(false, guestPin.data!!.pinOpportunity!!.status)

        val login = ServiceLocator.getApi().login("omar@example.org", "secret-2", "1").execute()
        AppController.savedSetting = login.headers()["authentication"]!!
        assertEquals(true, send(client.mutate(Pin_unPin_OpportunityMutation(Input.fromNullable(1002)))).data!!.pinOpportunity!!.status)
        val pinned = send(client.query(GetPinnedListQuery(1, SearchType.EDU))).data!!.pinnedOpportunities!!
        // The list holds only the opportunity pinned here, with its id as a string.
        assertEquals(listOf("1002"), pinned.data.map { it.id })

        AppController.savedSetting = ""
        // Same query without a token: the pin is absent, so a pin belongs to the token that made
        // it.
        val asGuest = send(client.query(GetPinnedListQuery(1, SearchType.EDU))).data!!.pinnedOpportunities!!
        assertFalse(asGuest.data.any { it.id == "1002" })
    }
}
