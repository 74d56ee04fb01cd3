/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript on, and logs a
 * page view once loading starts. When a "notification_id" extra is present, it first reports that
 * notification as read. Back and the toolbar home button both lead to TimelineActivity. When that
 * screen is not active, it is started and this one finishes, so leaving a notification opened from
 * outside goes to the timeline instead of closing the app.
 */
package com.nortetra.androidfor9a.notification

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.base.AppAnalytics
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.home.TimelineActivity

class CustomNotificationActivity : ActionActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_notification_layout)
        setupScreen()

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        setupActionBar()
        val intent = intent
        val URL = intent.getStringExtra("url")

        findViewById<WebView>(R.id.contentNotification).settings.javaScriptEnabled = true
        val notification_id = this.intent.getStringExtra("notification_id")
        // The notification is marked read whether or not a URL came with it.
        if (notification_id != null) {
            AppAnalytics.markNotificationRead(notification_id)
        }
        // Without a url extra, no client is attached and the WebView stays empty.
        if (URL != null) {
            findViewById<WebView>(R.id.contentNotification).webViewClient = object : WebViewClient() {
                // Once a page has finished loading, the WebView is passed to onWebViewLoaded,
                // which this class inherits.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onWebViewLoaded(findViewById<WebView>(R.id.contentNotification))
                }

                // Links are loaded inside the same WebView rather than handed to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return false
                }
            }

            findViewById<WebView>(R.id.contentNotification).webChromeClient = WebChromeClient()
            findViewById<WebView>(R.id.contentNotification).loadUrl(URL)
            AppAnalytics.logPageView("Webview Notification page")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id: Int? = item.itemId
        // The up arrow follows the same rule as back: it defers to onBackPressed when the timeline
        // is active, and otherwise starts it.
        if (id == android.R.id.home) {
            if (TimelineActivity.isActive) {
                onBackPressed()
            } else {
                startActivity(Intent(this, TimelineActivity::class.java))
                finish()
            }

            // Returning true marks the home click as handled, so the superclass does not process
            // it again.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
