/*
 * Hides the loading overlay once a page finishes, and sends web link taps out of the WebView
 * instead of loading them in place. For http and https URLs it logs the click as internal or
 * external, starts a plain view intent, then builds and starts a second view intent with custom
 * tab extras for the same URL. Other schemes and null URLs fall back to the WebView, and a missing
 * handler app ends in a toast.
 */
package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.base.AppAnalytics
import app.base.BaseActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.core.app.BundleCompat
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.models.BlogModel

class BlogWebViewClient(val activity: BlogActivity, val blog: BlogModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The activity layout must contain loading_view, because the lookup result is used without
        // a null check.
        activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url != null) {
            try {
                if (!url.startsWith("http://")) {
                    if (!url.startsWith("https://")) {
                        return false
                    }
                }
                // This is a substring match anywhere in the URL, so a query parameter that
                // contains it also counts as internal.
                if (url.contains("sampleorg")) {
                    AppAnalytics.logLinkClick(this.blog.title, this.blog.category.title, url, "Internal_Link")
                } else {
                    AppAnalytics.logLinkClick(this.blog.title, this.blog.category.title, url, "External_Link")
                }
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                // Custom tab intent: close icon, toolbar color and the default extras
                val it = Intent("android.intent.action.VIEW")
                val intentBuilder = CustomTabColorSchemeParams.Builder()
                val closeButtonBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.arrow_left)
                it.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeButtonBitmap)
                // OR-ing with 0xff000000 forces full alpha, so 0x00123456 becomes 0xff123456.
                intentBuilder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimaryDark) or 0xff000000.toInt())
                if (!it.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val extras = Bundle()
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null)
                    it.putExtras(extras)
                }
                it.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                val toolbarColor = intentBuilder.build().toolbarColor
                val colorExtras = Bundle()
                if (toolbarColor != null) {
                    colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                }
                it.putExtras(colorExtras)
                it.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                activity.startActivity(it.setData(Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                BaseActivity.ViewHelpers.showToast(activity, activity.getString(R.string.link_error))
            }
            return true
        }
        return false
    }
}
