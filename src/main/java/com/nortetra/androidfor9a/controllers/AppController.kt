package com.nortetra.androidfor9a.controllers

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.VectorEnabledTintResources

import app.bridge.s_2

import com.facebook.appevents.k_2
import com.google.firebase.analytics.FirebaseAnalytics

import f8.e_2
import f8.i_2

import java.util.Locale

import s4.x_2

import settings.AppPreferences

/**
 * Process-wide application class holding shared settings in its companion object for use before
 * any activity starts.
 */
class AppController : Application() {

    object LocaleUpdater {
        /**
         * Reads from the companion preferences, so it must only run after onCreate has assigned
         * them or it throws UninitializedPropertyAccessException.
         */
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

        // Called once here and again below inside try/catch; only the second call has its
        // exception caught.
        md.b_2.j(this) { }

        // Starts loading an interstitial at launch; the callback clears interstitialAd on failure
        // and stores it on success, so readers must null-check it.
        o8.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : s_2() {
            override fun d(adError: i_2) { interstitialAd = null }
            override fun e(ad: Any) { interstitialAd = ad as o8.a_2 }
        })

        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)

        try { md.b_2.j(this) { } }
        catch (e: Exception) {
            print("errorADDDDS   ${e.message}")
        }

        try {
            // Flags 0 requests only basic package info; a missing package leaves appVersion at its
            // empty default.
            val pInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val versionCode = pInfo.versionCode.toString()
            appVersion = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {}

        x_2.l(applicationContext)
        k_2.a_2.b(this, null)
        wb.d_2.e(this)

        language = AppPreferences(this).getLanguage()
        // A missing "NightMode" key defaults to 1, which maps to light mode below.
        nightMode = AppPreferences(this).sharedPreferences.getInt("NightMode", 1)
        savedSetting = AppPreferences(this).getSavedSetting()
        // getString may return null; toString turns that into the text "null" rather than an empty
        // token.
        token = AppPreferences(applicationContext).sharedPreferences.getString("token", "").toString()

        // Assigned before the locale block below, which reads preferences through it.
        preferences = AppPreferences(this)

        analytics = FirebaseAnalytics.getInstance(this)

        // Stored setting: 0 = dark, 1 = light, anything else follows the system
        AppCompatDelegate.setDefaultNightMode(
            when (nightMode) {
                0 -> AppCompatDelegate.MODE_NIGHT_YES
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        // Applies the saved language to the application resources; updateConfiguration is
        // deprecated but still changes app-level strings here.
        val locale = Locale(preferences.getLanguage())
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Set last, so instance stays null until every field above has been initialized.
        instance = this
    }

    companion object {
        /**
         * Overwritten in onCreate; this 0 applies only before onCreate runs.
         */
        var nightMode = 0
        var token = ""
        var sessionCount = 0
        lateinit var preferences: AppPreferences
        lateinit var analytics: FirebaseAnalytics
        var retryCount = 0
        var interstitialAd: o8.a_2? = null
        var instance: AppController? = null
        var savedSetting = ""
        var appVersion = ""

        var language = "ar"
        /**
         * One shared ad request built once when the companion loads.
         */
        val adRequest = e_2(e_2.a_2())
    }
}
