/*
 * Shows the contact screen. After inflating the layout, applying layout direction and setting up
 * the toolbar, it logs a page view. It then attaches a click listener to the send button, the
 * e-mail text and each of five social icons. Each listener is built from this activity and an
 * integer, and what a tap does is decided inside that listener class.
 */
package com.nortetra.androidfor9a.drawer

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.base.ActionActivity
import app.base.AppAnalytics
import app.career.ActionClickListener
import app.career.DispatchClickListener
import app.career.MultiActionClickListener
import app.screens.MultiClickListener
import app.ui.clicks.ApplyFilterListener
import app.ui.clicks.ClickHandler
import app.ui.clicks.DismissClickListener

import com.nortetra.androidfor9a.R

class ContactUs : ActionActivity() {

    fun findViewCached(id: Int): android.view.View? = findViewById(id)

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.contact_us)
        updateLayoutDirection()
        setSupportToolbar(findViewById<Toolbar>(R.id.toolbar))
        configureActionBar()
        AppAnalytics.logPageView("Contact us")
        // Every view gets its own listener class, so changing one view's behaviour means editing
        // or replacing its specific listener rather than a shared handler.
        findViewById<Button>(R.id.sendButton).setOnClickListener(ClickHandler(0, this))
        findViewById<TextView>(R.id.email).setOnClickListener(DismissClickListener(this, 0))
        findViewById<ImageView>(R.id.twitter).setOnClickListener(MultiActionClickListener(this, 1))
        findViewById<ImageView>(R.id.linkedIn).setOnClickListener(MultiClickListener(this, 2))
        findViewById<ImageView>(R.id.youtube).setOnClickListener(ApplyFilterListener(0, this))
        findViewById<ImageView>(R.id.instagram).setOnClickListener(DispatchClickListener(1, this))
        findViewById<ImageView>(R.id.facebook).setOnClickListener(ActionClickListener(1, this))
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
