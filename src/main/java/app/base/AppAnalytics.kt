/*
 * Provides analytics event logging, AdMob banner and interstitial ads, and network calls for
 * notifications, cities, profile deletion and device tokens, as static helpers in the companion
 * object and in ServiceHelper, plus instance methods for subclasses. Every analytics method first
 * calls ServiceHelper.isLoggedIn, builds a Bundle, merges buildUserBundle when a user token is
 * stored, logs through AppController.analytics and swallows any exception. isLoggedIn itself
 * enqueues a profile fetch whenever no user id is stored, so logging an event can start network
 * traffic that UserFetchCallback handles. The shared cities list is written by CityListCallback
 * and read by getCityName, and many names are aliases that forward to one implementation.
 */
package app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import com.apollographql.apollo.ApolloClient
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.CodeModel
import com.nortetra.androidfor9a.models.Message
import com.nortetra.androidfor9a.models.NotificationsReadResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.base.BaseActivity.ViewHelpers
import app.util2.ServiceLocator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * AppAnalytics — analytics events, AdMob ads and service helpers.
 */
open class AppAnalytics : DbHelper() {

    // The page log called through an instance, as fragments call it on their helper activity; the JVM
    // name keeps it apart from the static one.
    @JvmName("logPageViewOnInstance")
    fun logPageView(page: String) = Companion.logPageView(page)

    companion object {
        // Shared mutable list of cities for all screens; CityListCallback replaces its contents on
        // each successful city response, and getCityName scans it, so its contents depend on which
        // request finished last.
        @JvmField
        var cities = ArrayList<CodeModel>()

        // ── AdMob ────────────────────────────────────────────────────────

        @JvmStatic
        fun loadAd(adView: AdView) {
            // A new request is built on every call, so each banner load is independent.
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }

        // ── Notifications ────────────────────────────────────────────────

        @JvmStatic
        fun markNotificationRead(id: String) {
            // Fire-and-forget: both callbacks are empty, so neither a failed HTTP status nor a
            // network error reaches the caller.
            val call = (ServiceLocator.instance().api() as ApiRetrofit).push_read(id)
            call.enqueue(object : Callback<NotificationsReadResponse> {
                override fun onResponse(call: Call<NotificationsReadResponse>, response: Response<NotificationsReadResponse>) {}
                override fun onFailure(call: Call<NotificationsReadResponse>, t: Throwable) {}
            })
        }

        // ── Analytics events ─────────────────────────────────────────────

        // The service helpers also under AppAnalytics itself, as some callers write them.
        fun isLoggedIn(): Boolean = ServiceHelper.isLoggedIn()

        // Kept for callers that write AppAnalytics.getCityName; it has the same asynchronous fill
        // behaviour as ServiceHelper.getCityName.
        fun getCityName(context: Context, countryCode: String, cityType: Int): String =
            ServiceHelper.getCityName(context, countryCode, cityType)

        fun sendDeviceToken(userID: String, token: String) = ServiceHelper.sendDeviceToken(userID, token)

        // Each call builds a new OkHttpClient and ApolloClient rather than reusing one.
        fun buildApiClient(): ApolloClient = ServiceHelper.buildApiClient()

        fun buildUserBundle(): Bundle = ServiceHelper.buildUserBundle()

        /** Same as logFilter, under the name some screens use. */
        fun logSearch(page: String, spec_market: String, spec_skill: String, spec_cost: String, category: String, screen: String) =
            logFilter(page, spec_market, spec_skill, spec_cost, category, screen)

        // Like logSearch, these forward unchanged to logFilter, and @JvmStatic exposes them to
        // Java as static methods.
        @JvmStatic
        fun logEvent(page: String, spec_market: String, spec_skill: String, spec_cost: String, category: String, screen: String) =
            logFilter(page, spec_market, spec_skill, spec_cost, category, screen)

        @JvmStatic
        fun logSearchEvent(page: String, spec_market: String, spec_skill: String, spec_cost: String, category: String, screen: String) =
            logFilter(page, spec_market, spec_skill, spec_cost, category, screen)

        @JvmStatic
        fun logFilter(page: String, spec_market: String, spec_skill: String, spec_cost: String, category: String, screen: String) {
            // Any exception from preferences, the user bundle or the logger is swallowed, so a
            // logging failure never reaches the calling screen.
            try {
                if (ServiceHelper.isLoggedIn()) {
                    // Nothing is logged unless a saved setting is stored, even for a logged-in
                    // user.
                    AppController.savedSetting.takeIf { it.isNotEmpty() }?.let {
                        val props = Bundle()
                        props.putString("Page_title", page)
                        if (AppController.preferences.getUserToken().isNotEmpty()) props.putAll(ServiceHelper.buildUserBundle())
                        // The event name is always "Filter"; screen only picks which filter key is
                        // added, and an unrecognised screen logs just Page_title and the user
                        // fields.
                        when (screen) {
                            "spec" -> when {
                                // Only the first non-empty value in this order is recorded; for
                                // example, market "" and skill "X" with cost "Y" gives only
                                // speciality_skills_Filter = X.
                                spec_market.isNotEmpty() -> props.putString("speciality_market_Filter", spec_market)
                                spec_skill.isNotEmpty()  -> props.putString("speciality_skills_Filter",  spec_skill)
                                spec_cost.isNotEmpty()   -> props.putString("speciality_cost_Filter",    spec_cost)
                                category.isNotEmpty()    -> props.putString("Spec_category",            category)
                            }
                            // The opportunity speciality and country filters are always empty here
                            "opp" -> when {
                                "".isNotEmpty()       -> props.putString("opportunity_speciality_Filter", "")
                                "".isNotEmpty()       -> props.putString("opportunity_country_Filter",     "")
                                category.isNotEmpty() -> props.putString("Opp_category", category)
                            }
                            "blog" -> if (category.isNotEmpty()) props.putString("Blog_category", category)
                        }
                        // Reached for every screen value once the saved-setting check passes.
                        AppController.analytics.logEvent("Filter", props)
                    }
                }
            } catch (_: Exception) {}
        }

        @JvmStatic
        fun logPageView(page: String) {
            try {
                if (ServiceHelper.isLoggedIn()) {
                    val props = Bundle()
                    props.putString("Page_title", page)
                    if (AppController.preferences.getUserToken().isNotEmpty()) props.putAll(ServiceHelper.buildUserBundle())
                    // Only the exact page "Registration" becomes its own event; every other title
                    // is a PageView.
                    when (page) {
                        "Registration" -> AppController.analytics.logEvent("Registration", props)
                        else           -> AppController.analytics.logEvent("PageView", props)
                    }
                }
            } catch (_: Exception) {}
        }

        @JvmStatic
        fun logRating(page: String, rate: String, category: String, isSpecialtyVisible: Boolean) {
            try {
                if (ServiceHelper.isLoggedIn()) {
                    val props = Bundle()
                    props.putString("Page_title", page)
                    // The flag decides the key, and the category is stored under it even when it
                    // is empty.
                    if (isSpecialtyVisible) props.putString("Spec_category", category)
                    else                    props.putString("Blog_category", category)
                    if (AppController.preferences.getUserToken().isNotEmpty()) props.putAll(ServiceHelper.buildUserBundle())
                    // An empty category turns the call into a Search event with rate as the term;
                    // otherwise rate is a page rating on a PageView.
                    if (category.isEmpty()) {
                        props.putString("term", rate)
                        AppController.analytics.logEvent("Search", props)
                    } else {
                        props.putString("Page_rating", rate)
                        AppController.analytics.logEvent("PageView", props)
                    }
                }
            } catch (_: Exception) {}
        }

        @JvmStatic
        fun logLinkClick(title: String, category: String, url: String, linkType: String?) {
            try {
                if (ServiceHelper.isLoggedIn()) {
                    val props = Bundle()
                    props.putString("category", category)
                    props.putString("Page_title", title)
                    // Parsing and rebuilding passes the URL through android.net.Uri before it is
                    // logged as text.
                    props.putString("url", Uri.parse(url).toString())
                    if (AppController.preferences.getUserToken().isNotEmpty()) props.putAll(ServiceHelper.buildUserBundle())
                    // A null or unrecognised linkType logs nothing, though the login check and
                    // bundle building have already run.
                    when (linkType) {
                        "Internal_Link" -> AppController.analytics.logEvent("Internal_Link", props)
                        "External_Link" -> AppController.analytics.logEvent("External_Link", props)
                    }
                }
            } catch (_: Exception) {}
        }
    }

    // ── Instance interstitial ad (session-count gated) ────────────────

    // The interstitial under the names some screens call.
    fun checkSession() = showInterstitialAd()
    /**
     * Each alias runs the full session check, so any of them can reset the counter.
     */
    fun onScreenShown() = showInterstitialAd()
    fun refreshSession() = showInterstitialAd()
    fun handleStart() = showInterstitialAd()
    fun trackScreenStart() = showInterstitialAd()

    fun showInterstitialAd() {
        // Fires only once at least five sessions are counted; the counter is set to 0 afterwards,
        // so the next show needs another five.
        if (AppController.sessionCount >= 5) {
            val unitId  = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            val request = AppController.adRequest
            val loadCb = object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Stored on AppController so the next passing check can show it.
                    AppController.interstitialAdInstance = interstitialAd
                }
                // A failed load clears the stored ad, so a later show call does nothing.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AppController.interstitialAdInstance = null
                }
            }
            // The load completes asynchronously, so this call cannot fill the instance before the
            // next line runs.
            InterstitialAd.load(this, unitId, request, loadCb)
            // Shows whatever ad an earlier load stored; on the first pass the instance is usually
            // null and nothing is shown.
            AppController.interstitialAdInstance?.show(this)
            AppController.sessionCount = 0
        }
    }

    // ── ServiceHelper — static helper methods ──────────────────────────

    object ServiceHelper {

        /** The shared city list, AppAnalytics.cities. */
        val cities: ArrayList<CodeModel>
            get() = AppAnalytics.cities

        /**
         * Resolves to the companion's logPageView, so screens can log a page view through
         * ServiceHelper.
         */
        fun trackScreen(page: String) = logPageView(page)

        fun markNotificationRead(id: String) = AppAnalytics.markNotificationRead(id)

        fun loadAd(adView: AdView) = AppAnalytics.loadAd(adView)

        @JvmStatic
        fun isLoggedIn(): Boolean {
            // A stored user id settles the result at once, with no network call.
            val userId = AppController.preferences.getUserId()
            val logged = try {
                // An early return from inside try exits the whole function, skipping the profile
                // refresh below.
                if (userId.isNotEmpty()) return true
                // Without a user id, the result is whether the token is empty.
                AppController.preferences.getUserToken().isEmpty()
            } catch (_: Exception) {
                // A failure reading preferences counts as not logged in and also skips the
                // refresh.
                return false
            }
            // Refreshes the stored user profile in the background
            try {
                // Reached on every call without a user id, so each logging call in that state
                // enqueues another fetch.
                val serviceCall = ServiceLocator.instance().api()
                val call = (serviceCall as ApiRetrofit).getInfo("1")
                call.enqueue(UserFetchCallback())
            } catch (_: Exception) {}
            // Returned at once; the fetch result only updates stored data later.
            return logged
        }

        // ── Delete profile info ───────────────────────────────────────

        fun deleteProfileInfo(context: Context, infoID: String, infoType: String?) {
            val call = (ServiceLocator.instance().api() as ApiRetrofit).deleteInfoProfile(infoID, infoType)
            call.enqueue(object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    // Retrofit calls onResponse for any HTTP status, so a non-2xx reply also shows
                    // the done message.
                    ViewHelpers.showMessage(context, context.getString(com.nortetra.androidfor9a.R.string.done_btn))
                }
                override fun onFailure(call: Call<Message>, t: Throwable) {
                    ViewHelpers.showMessage(context, context.getString(com.nortetra.androidfor9a.R.string.system_error))
                }
            })
        }

        // ── Fetch cities ──────────────────────────────────────────────

        fun fetchCities(context: Context, code: String) {
            // Returns before the list arrives; CityListCallback fills cities later.
            val call = (ServiceLocator.instance().api() as ApiRetrofit).city(code)
            call.enqueue(CityListCallback(context))
        }

        // ── Network check ─────────────────────────────────────────────

        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService("connectivity") as ConnectivityManager
            val info: NetworkInfo? = cm.activeNetworkInfo
            // No active network means null info, which reads as not connected.
            return info?.isConnected ?: false
        }

        // ── Get city name ─────────────────────────────────────────────

        fun getCityName(context: Context, countryCode: String, cityType: Int): String {
            var name = ""
            return try {
                // Looks the id up in the currently loaded list; the request started here completes later
                fetchCities(context, countryCode)
                // A linear scan where a later matching id overwrites an earlier one; no match
                // leaves "", and id 0 hits the empty placeholder CityListCallback puts first.
                val sz = cities.size
                for (i in 0 until sz) {
                    if (cities[i].id == cityType) name = cities[i].name
                }
                name
            } catch (e: InterruptedException) {
                ViewHelpers.showMessage(context, "حدث خطأ ما يرجى المحاولة مرة أخرى")
                name
            }
        }

        // ── Favourite event ───────────────────────────────────────────

        fun logAddToFavourite(id: String, title: String, category: String) {
            try {
                if (isLoggedIn()) {
                    val props = Bundle()
                    props.putString("id", id)
                    props.putString("category", category)
                    props.putString("title", title)
                    // Same user fields as the companion events, added only when a token is stored.
                    if (AppController.preferences.getUserToken().isNotEmpty()) props.putAll(buildUserBundle())
                    AppController.analytics.logEvent("Add_to_favourite", props)
                }
            } catch (_: Exception) {}
        }

        // ── Send FCM device token ─────────────────────────────────────

        @JvmStatic
        fun sendDeviceToken(userID: String, token: String) {
            // Sends the user id, the token and a fixed third value; the reply is ignored.
            val call = (ServiceLocator.instance().api() as ApiRetrofit).sendToken(
                userID, token,
                "Forsa"
            )
            call.enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {}
                override fun onFailure(call: Call<JSONObject>, t: Throwable)            {}
            })
        }

        // ── User bundle for analytics ─────────────────────────────────

        @JvmStatic
        fun buildUserBundle(): Bundle {
            val bundle = Bundle()

            // Each profile field is added only when present, except age, which is always added as
            // text.
            if (AppController.preferences.getUser().place_of_residence != null) {
                val n = AppController.preferences.getUser()
                bundle.putString("user_country", n.place_of_residence.name)
            }
            if (AppController.preferences.getUser().nationality != null) {
                val n = AppController.preferences.getUser()
                bundle.putString("user_nationality", n.nationality.name)
            }
            if (AppController.preferences.getUser().educational_level != null) {
                val n = AppController.preferences.getUser()
                bundle.putString("user_educationLevel", n.educational_level.name)
            }
            val n = AppController.preferences.getUser()
            // Age is read without a null check and written through toString.
            bundle.putString("user_age", n.age.toString())
            if (AppController.preferences.getUser().specialty != null) {
                val n = AppController.preferences.getUser()
                bundle.putString("user_speciality", n.specialty.name)
            }
            return bundle
        }

        // ── Build authenticated Apollo GraphQL client ─────────────────

        @JvmStatic
        fun buildApiClient(): ApolloClient {
            // Adds the session headers to every request
            val interceptor = object : Interceptor {
                // Builds a copy of each outgoing request with token, device OS, device, version,
                // authentication, and lang headers taken from AppController when the request is
                // sent, so later changes apply to later requests.
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original   = chain.request()
                    val requestBuilder = original.newBuilder()
                    requestBuilder.method(original.method, original.body)
                    requestBuilder.addHeader("token", AppController.token).addHeader(
                        "For9a-Device-Os", "Android").addHeader("device", "2"
                    ).addHeader("version", AppController.appVersion).addHeader("authentication", AppController.savedSetting
                    ).addHeader("lang", AppController.language)
                    requestBuilder.method(original.method, original.body)
                    return chain.proceed(requestBuilder.build())
                }
            }
            // The interceptor runs on every call made through this client.
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
            return ApolloClient.builder()
                // The system property backend.url, when set, points the client at <backend.url>graphql.
                .serverUrl(System.getProperty("backend.url")?.plus("graphql") ?: "https://api.example/graphql")
                .okHttpClient(okHttpClient)
                .build()
        }
    }
}
