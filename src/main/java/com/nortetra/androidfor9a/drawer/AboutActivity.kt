/*
 * Shows the About screen. When AppController.savedSetting is non-empty, it also logs a "PageView"
 * analytics event tagged with the stored user's profile details. It then wires the back icon and
 * asks the scroll view to bring the toolbar into view.
 */
package com.nortetra.androidfor9a.drawer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView

import app.base.BaseActivity
import app.comments.ViewClickListener

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.google.firebase.analytics.FirebaseAnalytics

import app.util2.UserPreferences

class AboutActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned at the start of onCreate; reading either before that
     * throws.
     */
    lateinit var preferences: UserPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.about_activity)

        preferences = UserPreferences(this@AboutActivity)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val savedSettings = AppController.savedSetting
        // Page view is logged with the user's profile details only when a saved setting exists
        if (savedSettings.length > 0) {
            val bundleCustom = Bundle()
            bundleCustom.putString("Page_title", "About")
            // Each optional profile field is added only when it is non-null, so an absent field is
            // left out of the bundle rather than sent as an empty value.
            if (preferences.user.place_of_residence != null) bundleCustom.putString("user_country", preferences.user.place_of_residence?.name)
            if (preferences.user.nationality != null) bundleCustom.putString("user_nationality", preferences.user.nationality?.name)
            if (preferences.user.educational_level != null) bundleCustom.putString("user_educationLevel", preferences.user.educational_level?.name)
            // Age is added unconditionally as text; a zero age is sent as "0".
            bundleCustom.putString("user_age", preferences.user.age.toString())
            if (preferences.user.specialty != null) bundleCustom.putString("user_speciality", preferences.user.specialty?.name)
            firebaseAnalytics.logEvent("PageView", bundleCustom)
        }
        val iconBack = findViewById<ImageView>(R.id.back)
        iconBack.setOnClickListener(ViewClickListener(this, 1))
        // Re-lays out the scroll view, then reports the toolbar as its focused child, asking the
        // ScrollView to scroll it into view.
        findViewById<ScrollView>(R.id.scroll_layout).requestLayout()
        findViewById<ScrollView>(R.id.scroll_layout).requestChildFocus(findViewById<View>(R.id.toolbar), findViewById<View>(R.id.toolbar))
    }

    /**
     * The toolbar's up/home item goes back and consumes the event; any other item falls through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
