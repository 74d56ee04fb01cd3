/*
 * Shows one WebView per SectionModel. Each one renders its body either as a remote page or as an
 * HTML fragment inside a styled RTL page. accentColor is written into the CSS at bind time, and
 * SectionWebViewClient reads sectionType once the page finishes, so callers should set both before
 * rows bind. Each bind installs a fresh SectionWebViewClient for that row, which adjusts the
 * header text after loading and handles link taps.
 */
package app.blog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.webkit.WebViewFeature
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import app.base.ActionActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.SectionModel

/**
 * Takes an ActionActivity but keeps it only as a Context for inflation and resources.
 */
class SectionAdapter(mContext: ActionActivity) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {
    var context: Context = mContext
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    var sections: ArrayList<SectionModel>
    @JvmField
    var sectionType: String
    /**
     * Inserted as is into several CSS rules (the accent border, the heading bullet and the image
     * backdrop), so it has to be a CSS colour value.
     */
    var accentColor: String

    init {

        this.sections = ArrayList()
        this.sectionType = ""
        this.accentColor = ""
    }

    class SectionViewHolder : RecyclerView.ViewHolder {
        var webView: WebView
        var headerText: TextView

        constructor(itemView: View) : super(itemView) {

            webView = itemView.findViewById(R.id.webViewSection)
            headerText = itemView.findViewById(R.id.header)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.section_row, viewGroup, false)
        return SectionViewHolder(view)
    }

    /**
     * Holders are reused for other sections, so every bind reconfigures the WebView and reloads
     * its content.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, i: Int) {
        val section = this.sections[i]
        val mSWebView = holder.webView
        val htmlData = section.body
        mSWebView.settings.defaultTextEncodingName = "utf-8"
        mSWebView.settings.javaScriptEnabled = true
        mSWebView.settings.domStorageEnabled = true
        mSWebView.webViewClient = WebViewClient()
        // nightMode 0 forces dark on and any other value forces it off. This is applied only where
        // the WebView supports the feature.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (AppController.nightMode == 0) {
                WebSettingsCompat.setForceDark(mSWebView.settings, WebSettingsCompat.FORCE_DARK_ON);
            } else {
                WebSettingsCompat.setForceDark(mSWebView.settings, WebSettingsCompat.FORCE_DARK_OFF);
            }
        }
     // A prefix test only: a body starting with http loads as a URL, and anything else is wrapped
     // as HTML.
     if (htmlData.startsWith("http")) {
            mSWebView.loadUrl(htmlData)
        } else {
            // Besides the base body, heading, link, image and iframe rules, this stylesheet styles
            // contact boxes, blockquotes and image containers, with accentColor substituted in
            // several places.
            val headerStyle = "<style>\n@import url('https://fonts.googleapis.com/css?family=Cairo');\n\n*{\n\tfont-family: 'Cairo', sans-serif;\n}\n\nbody{\n    color: #252525;\n   font-size: 0.87em;\n    background: #ffffff;\n  text-align: right;\npadding:12px;\nmax-width: 100%;\n\n}\n\n.contact_box h3 {\nfont-size: 16px;\nposition: relative;\npadding-right: 40px;\nfont-weight: 600;\n}\n.contact_box h3:after {content:  '' ;\nwidth: 20px;\nheight: 20px;\nbackground : $accentColor;position: absolute;\nright: 13px;\n border-radius: 100%;\nz-index: -1;\ntop: 3px;\nopacity: 0.7;\n}\nblockquote, .blog_content {background-color: #fff;-webkit-box-shadow: 0 10px 30px 0 #f1f1f1;box-shadow: 0 10px 30px 0 #f1f1f1;border-radius: 4px;padding: 16px 40px 16px 40px;position: relative;overflow: hidden;border-right: 6px solid $accentColor;z-index: 0;margin: 40px 0 45px;}.img_contianer {\nborder-radius :4px ;\nmargin-top :30px ;\nbackground-image: linear-gradient(\n-140deg\n,$accentColor 0%,$accentColor 100%);\n}\n.img_contianer img {\ntop: -14px;\nposition: relative;\n-webkit-box-shadow: 0 5px 20px 0 rgba(12, 0, 46, .15);\nbox-shadow: 0 5px 20px 0 rgba(12, 0, 46, .15);\nwidth: 100%;\nleft: 14px;\npadding: 0;\ndisplay: table;\nborder-radius: 4px;\n}\n.contact_box h3:after {\nbackground: $accentColor;\n}\nh2{\n   color: #f18052;\n   font-size: 13px;\n   margin-top: 15px;\n   margin-bottom: 10px;\n   line-height: 30px;\n  text-align: right;\nmaxHeight: 10px;\n}\n\t\nimg{\n\tdisplay: inline; height: auto; max-width: 100%;\n}\na {\n\tcolor:#eb5b1d; text-decoration:none;\n}\niframe {\n        display: block;\n        max-width:100%;\n        margin-top:10px;\n        margin-bottom:10px;\n}\n.contact_box {\n border: 1px solid #eee;\npadding: 20px;\nborder-radius: 4px;\nmargin-bottom: 10px;\n}\n</style>"
            val openTags = "<html dir=\"rtl\" lang=\"\"> <head> $headerStyle" +
                    "</head> <body>\n"
            val closeTags ="</body></html>"
            // The section body sits between the open and close tags unescaped, so it renders as
            // markup.
            val htmlTags = "$openTags$htmlData$closeTags"

            mSWebView.loadDataWithBaseURL(null, htmlTags, "text/html; charset=utf-8", "utf-8", null)
        }
        // Installed after the load call. The load runs asynchronously, so this client receives
        // onPageFinished and link taps for the content just requested.
        holder.webView.webViewClient = SectionWebViewClient(this,i, holder,section)
    }

    /**
     * One row per section, with no header row.
     */
    override fun getItemCount(): Int {
        return this.sections.size
    }

}
