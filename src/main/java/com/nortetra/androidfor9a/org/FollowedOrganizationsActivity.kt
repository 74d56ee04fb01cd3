/*
 * Shows the list of followed organizations. After the layout and toolbar are set up, it checks the
 * active network. With no connection it swaps in an empty view whose reload button recreates the
 * activity; otherwise it records a screen view and places the list fragment in the container.
 */
package com.nortetra.androidfor9a.org

import app.base.AppAnalytics.ServiceHelper
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.base.ActionActivity
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R
import app.organization.FollowedOrganizationsFragment

class FollowedOrganizationsActivity : ActionActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_followed_organizations)
        setupWindow()
        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
        setupActionBar()
        val textview_title = findViewById<TextView>(R.id.toolbar_title)
        textview_title.text = getString(R.string.followed_organizations)
        val conMgr = applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val netInfo = conMgr.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, so both null and a
        // not-yet-connected network lead to the offline layout, which replaces the whole content
        // view, toolbar included.
        if (netInfo == null || !netInfo.isConnected) {
            setContentView(R.layout.empty_view)
            findViewById<Button>(R.id.reload_button).visibility = View.VISIBLE
            // recreate() runs onCreate again, so the connectivity check is repeated on every
            // reload tap.
            findViewById<Button>(R.id.reload_button).setOnClickListener { recreate() }
        } else {
            ServiceHelper.trackScreen("Followed Organizations")
            val manager: FragmentManager = supportFragmentManager
            val transaction = manager.beginTransaction()
            // replace removes whatever fragment the container already holds before adding the new
            // one.
            transaction.replace(R.id.container, FollowedOrganizationsFragment(), null)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home/up arrow is routed through the same back handling as the system
            // back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
