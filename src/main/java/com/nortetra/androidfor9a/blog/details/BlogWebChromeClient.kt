/*
 * Logs page console output and alert messages from the blog WebView.
 */
package com.nortetra.androidfor9a.blog.details

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class BlogWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("LogTag", consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Confirming at once means no dialog appears and the page script continues.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        Log.d("LogTag", message)
        result.confirm()
        return true
    }
}
