/*
 * Finishes each section row once its page has loaded and sends link taps outside the WebView. It
 * holds the adapter, row position, holder and section captured at bind time. It reads
 * adapter.sectionType to choose the header style, so the header changes only on the holder that
 * bound this section.
 */
package app.blog

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.SectionModel

class SectionWebViewClient(val adapter: SectionAdapter,val position: Int,val holder: SectionAdapter.SectionViewHolder,val model: SectionModel) : WebViewClient(){


    /**
     * The header is changed only after the page finishes, so it appears together with the body.
     * speciality rows show the header with a pound icon except at position 0, where it is hidden.
     * opportunity and career rows always show it in black. Any other type leaves headerText as it
     * was.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
            if (adapter.sectionType.length > 0) {
                if (adapter.sectionType == "speciality") {
                    if (position > 0) {
                        holder.headerText.visibility = View.VISIBLE
                        holder.headerText.text = model.header
                        holder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pound, 0)
                        holder.headerText.compoundDrawablePadding = 5
                    } else {
                        holder.headerText.visibility = View.GONE
                    }
                }
            }


            if (adapter.sectionType.length > 0) {
                if (adapter.sectionType == "opportunity") {
                    holder.headerText.visibility = View.VISIBLE
                        holder.headerText.setTextColor(adapter.context.resources.getColor(R.color.black))
                        holder.headerText.text = model.header
                        holder.headerText.compoundDrawablePadding = 5
                }
            }

            if (adapter.sectionType.length > 0) {
                if (adapter.sectionType == "career") {
                    holder.headerText.visibility = View.VISIBLE
                        holder.headerText.setTextColor(adapter.context.resources.getColor(R.color.black))
                        holder.headerText.compoundDrawablePadding = 5
                        holder.headerText.text = model.header
                }
            }

    }

    /**
     * http and https links return true, so the WebView does not load them itself and they are
     * handed to other apps. Any other scheme returns false and loads inside the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            val customTabsIntent = CustomTabsIntent.Builder()
            customTabsIntent.setCloseButtonIcon(BitmapFactory.decodeResource(adapter.context.resources, R.drawable.arrow_left)) // set close icon
            customTabsIntent.setToolbarColor(adapter.context.resources.getColor(R.color.colorPrimaryDark))
            customTabsIntent.build().launchUrl(adapter.context, Uri.parse(url))
            return true
        }
        return false
    }
}
