/*
 * Shows the pinned screen: it sets up the toolbar and title, then checks the network once at
 * creation. If there is no connection, it swaps in an empty view with a reload button. Otherwise
 * it puts PinnedTabsFragment into the container. The toolbar's home item acts as back.
 */
package com.nortetra.androidfor9a.pinned

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.pinned.PinnedTabsFragment
import app.screens.ClickHandler
import com.nortetra.androidfor9a.R

class PinnedActivity : ActionActivity() {
    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pinned_activity)
        updateLayoutDirection()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        configureActionBar()
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.pinned)
        val cm =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo means there is no network at all, so both null and
        // not-connected lead to the offline layout.
        if (netInfo == null || !netInfo.isConnected) {
            // Any fragment already held in the container is removed with commitNow before the
            // layout is replaced, so it is not left attached to a view that is about to disappear.
            supportFragmentManager.findFragmentById(R.id.container)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNow()
            }
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener((ClickHandler(4, this)))
        } else {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            // Using replace instead of add keeps at most one fragment in the container.
            ft.replace(R.id.container, PinnedTabsFragment())
            ft.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                {
                    onBackPressed()
                    return true
                }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
