/*
 * Makes a link in opportunity text clickable: each click is first logged to analytics as internal
 * or external, and then the URL decides the action. The activity supplies phone dialing, resources
 * and the context for launching intents, while category and label only go to the analytics log.
 */
package app.opportunity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import app.base.AppAnalytics

class OpportunityLinkSpan(
    val span: URLSpan,
    val activity: OpportunityActivityNew,
    val category: String,
    val label: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any URL containing sampleorg anywhere, including in a path or query, counts as internal.
        if (span.url.contains("sampleorg")) {
            AppAnalytics.logLinkClick(category, label,
                    span.url.toString(), "Internal_Link")
        } else {
            AppAnalytics.logLinkClick(category, label,
                    span.url.toString(), "External_Link")
        }
        // Phone numbers are dialed, e-mail addresses open a mail chooser,
        // anything else opens in a custom tab.
        val phone = span.url.replace("http://",
                "").replace("https://", "").replace("+", "")
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            activity.callPhone(phone)
        } else {
            val replace = span.url.replace("http://",
                    "").replace("https://", "").replace("mailto:", "")
            if (!TextUtils.isEmpty(replace) &&
                    Patterns.EMAIL_ADDRESS.matcher(replace).matches()) {
                val emailBuilder = Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", replace, null))
                activity.startActivity(Intent.createChooser(emailBuilder, "Send email...")
                        )
            } else {
                // The tab opens the raw span URL rather than a stripped form, with a back-arrow
                // close icon and the dark primary toolbar color.
                val builder = CustomTabsIntent.Builder()
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(activity.getResources(),
                                R.drawable.arrow_left))
                builder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                val customTabsIntent = builder.build()
                val context = activity
                customTabsIntent.launchUrl(context, Uri.parse(span.url))
            }
        }
    }
}
