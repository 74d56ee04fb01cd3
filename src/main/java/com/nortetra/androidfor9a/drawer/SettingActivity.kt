/*
 * Builds the settings screen: it inflates the layout, applies direction and toolbar, and sets the
 * title. The account section with change-password and change-email rows is shown and wired only
 * when AppController.savedSetting is non-empty. The contact, about and privacy rows are always
 * wired, then a page view is logged and the banner ad is loaded.
 */
package com.nortetra.androidfor9a.drawer

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.base.ActionActivity
import app.base.AppAnalytics
import app.career.NavClickListener
import app.ui.clicks.NavigationClickListener
import app.ui.clicks.ActivityClickListener
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ShowMoreClickListener

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.services.NotifyService
import com.google.android.gms.ads.AdView

class SettingActivity : ActionActivity() {

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.setting_activity)
        updateLayoutDirection()
        setSupportToolbar(findViewById<Toolbar>(R.id.toolbar))
        configureActionBar()

        val intent = Intent(this@SettingActivity, NotifyService::class.java)
        intent.putExtra("notification-id", 2)

        // The title text is set after configureActionBar, so it is the last value written to this
        // view here.
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.setting)

        // Account options are shown only when a saved setting exists
        if (AppController.savedSetting.length > 0) {
            // Without a saved setting, this section keeps its layout-defined visibility and its
            // two rows get no listeners.
            findViewById<LinearLayout>(R.id.account_layout).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.changePassword).setOnClickListener(NavClickListener(1, this))
            findViewById<RelativeLayout>(R.id.changeEmail).setOnClickListener(NavigationClickListener(0, this))
        }
        // These three rows are wired whether or not a saved setting exists.
        findViewById<RelativeLayout>(R.id.contact_us).setOnClickListener(ActivityClickListener(0, this))
        findViewById<RelativeLayout>(R.id.about_us).setOnClickListener(ShowMoreClickListener(0, this))
        findViewById<RelativeLayout>(R.id.privacyPolicy).setOnClickListener(ActionClickListener(0, this))
        AppAnalytics.logPageView("Setting page")
        // The ad is requested into the banner view only after the rest of the screen is set up and
        // the page view is logged.
        AppAnalytics.loadAd(findViewById<AdView>(R.id.banner_ad_setting))
    }

    /**
     * The up/home item goes back and consumes the event; other items fall through to the
     * superclass.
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

    companion object {
        const val DEFAULT_CODE = 0
    }
}
