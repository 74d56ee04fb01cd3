/*
 * Sets up the app process and keeps app-wide state in static companion fields that other screens
 * read directly. onCreate starts the ad SDK and begins an asynchronous interstitial load, reads
 * the version name, starts the Facebook and Firebase SDKs, then copies stored settings from
 * UserPreferences into the companion fields. Next it applies night mode and locale, and it sets
 * instance last. The preferences, analytics and instance fields are lateinit, so reading them
 * before onCreate assigns them throws. Several companion properties are aliases over one backing
 * field, so writing authToken changes savedSetting and writing screenViewCount changes retryCount.
 */
package com.nortetra.androidfor9a.controllers

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.VectorEnabledTintResources

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp

import java.util.Locale

import com.facebook.FacebookSdk

import app.util2.UserPreferences

class AppController : Application() {

    /** The shared preferences (kept in the companion) read through the application instance. */
    var preferences: UserPreferences
        get() = Companion.preferences
        set(value) { Companion.preferences = value }

    /**
     * Reads the companion preferences, so it works only after onCreate has assigned them; it
     * repeats the locale steps onCreate runs, but for any context passed in, such as an
     * activity's.
     */
    object LocaleManager {
        fun applyLocale(context: Context) {
            val locale = Locale(preferences.getLanguage())
            Locale.setDefault(locale)

            val resources = context.resources
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this) { }

        // The load runs asynchronously, so interstitialAd stays null until onAdLoaded stores the
        // ad; a failure sets it back to null.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) { interstitialAd = null }
            override fun onAdLoaded(ad: InterstitialAd) { interstitialAd = ad }
        })

        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)

        try { MobileAds.initialize(this) { } }
        catch (e: Exception) {
            print("errorADDDDS   ${e.message}")
        }

        try {
            // If the package lookup fails, appVersion keeps its initial empty string.
            val pInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val versionCode = pInfo.versionCode.toString()
            appVersion = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {}

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this, null)
        FirebaseApp.initializeApp(this)

        // Stored values override the companion defaults: NightMode falls back to 1 and token to an
        // empty string when nothing is saved.
        language = UserPreferences(this).getLanguage()
        nightMode = UserPreferences(this).sharedPreferences.getInt("NightMode", 1)
        savedSetting = UserPreferences(this).getSavedSetting()
        token = UserPreferences(applicationContext).sharedPreferences.getString("token", "").toString()

        // This must come before the locale code below, which reads preferences.
        preferences = UserPreferences(this)

        analytics = FirebaseAnalytics.getInstance(this)

        // Stored setting: 0 = dark, 1 = light, anything else follows the system
        AppCompatDelegate.setDefaultNightMode(
            when (nightMode) {
                // For example, a fresh install with no NightMode key reads 1 and gets the light
                // theme.
                0 -> AppCompatDelegate.MODE_NIGHT_YES
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        // Applies the stored language to the default locale and to the application's resources.
        val locale = Locale(preferences.getLanguage())
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Set last, so Accessors.getInstance throws until onCreate has finished.
        instance = this
    }

    companion object {
        @JvmField
        var nightMode = 0
        @JvmField
        var token = ""
        var sessionCount = 0
        lateinit var preferences: UserPreferences
        lateinit var analytics: FirebaseAnalytics
        var retryCount = 0
        @JvmField
        var interstitialAd: InterstitialAd? = null
        lateinit var instance: AppController
        @JvmField
        var savedSetting = ""
        @JvmField
        var appVersion = ""

        @JvmField
        var language = "ar"
        @JvmField
        val adRequest: AdRequest = AdRequest.Builder().build()

        fun getPrefs(): UserPreferences = preferences

        /** The session value (savedSetting) under the name some callers use. */
        var authToken: String
            get() = savedSetting
            set(value) { savedSetting = value }

        /** The device token (token) under the name some callers use. */
        var deviceToken: String
            get() = token
            set(value) { token = value }

        /**
         * An alias of interstitialAd; null means no ad has loaded yet or the last load failed.
         */
        var interstitialAdInstance: InterstitialAd?
            get() = interstitialAd
            set(value) { interstitialAd = value }

        // The ad counters under the names some screens use: starts count sessionCount, views retryCount.
        var screenStartCount: Int
            get() = sessionCount
            set(value) { sessionCount = value }
        var screenViewCount: Int
            get() = retryCount
            set(value) { retryCount = value }
        var activityStarts: Int
            get() = sessionCount
            set(value) { sessionCount = value }
        var activitiesVisited: Int
            get() = retryCount
            set(value) { retryCount = value }
    }

    /** Static access for Java callers. */
    object Accessors {
        @JvmStatic
        fun getPreferences(): UserPreferences = preferences

        @JvmStatic
        fun getInstance(): AppController = instance!!
    }
}
