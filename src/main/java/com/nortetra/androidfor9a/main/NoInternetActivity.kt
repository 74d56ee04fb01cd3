/*
 * Shows the empty_view layout under a toolbar used as the action bar and logs a page view named
 * "No internet" through AppAnalytics. The Up arrow is treated as a back press.
 */
package com.nortetra.androidfor9a.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R

class NoInternetActivity : ActionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_view)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        configureActionBar()
        AppAnalytics.logPageView("No internet")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true

        }
        return super.onOptionsItemSelected(item)
    }

}
