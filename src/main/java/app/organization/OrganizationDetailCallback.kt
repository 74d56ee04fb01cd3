/*
 * Fills OrganizationActivity's detail screen from a Retrofit Organization response. A failed call,
 * an unsuccessful status or an empty body only shows a system-error toast. Otherwise the body is
 * stored on activity.organization, and the follow button's label and icon are set from isFollowed.
 * The picture, name, category, description and contact rows are then filled in. Finally, two
 * first-load list fetches start, one with jobMode true and one false, and a page view is logged.
 */
package app.organization

import android.graphics.PorterDuff
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.AppAnalytics
import app.base.BaseActivity
import app.home2.ClickListener
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.org.OrganizationActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganizationDetailCallback(private val activity: OrganizationActivity) : Callback<Organization> {

    override fun onFailure(call: Call<Organization>, t: Throwable) {
        BaseActivity.showToast(activity, activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Organization>, response: Response<Organization>) {
        if (!response.isSuccessful || response.body() == null) {
            BaseActivity.showToast(activity, activity.getString(R.string.system_error))
            return
        }

        val organization = response.body()!!

        activity.organization = organization

        val org = organization

        if (!org.isFollowed) {

            // Not-followed state uses the plus icon tinted white with SRC_IN. setCompoundDrawables
            // uses the drawable's existing bounds, so they are set to 60 by 60 pixels first.
            val icon_follow = activity.resources.getDrawable(R.drawable.plus)
            icon_follow.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN)
            icon_follow.setBounds(0, 0, 60, 60)
            activity.findViewById<Button>(R.id.button_follow_organization).text = activity.getString(R.string.follow_organization)

            activity.findViewById<Button>(R.id.button_follow_organization).setCompoundDrawables(null, null, icon_follow, null)
        } else {

            // Followed state uses the minus icon without a tint, with the same 60 by 60 bounds.
            val icon_unFollow = activity.resources.getDrawable(R.drawable.minus)
            icon_unFollow.setBounds(0, 0, 60, 60)
            activity.findViewById<Button>(R.id.button_follow_organization).text = activity.getString(R.string.unfollow_organization)
            activity.findViewById<Button>(R.id.button_follow_organization).setCompoundDrawables(null, null, icon_unFollow, null)
        }

        // The picture is loaded only when its name is non-null and non-empty. Otherwise image_view
        // is left unchanged.
        if (org.profilePic.name != null && !org.profilePic.name!!.isEmpty()) {
            val imageUrl = Constants.imageUrl("150", "150", "100", org.profilePic.name, org.profilePic.folder)
            activity.loadImageWithProgress(imageUrl, activity.findViewById<ImageView>(R.id.image_view))
        }
            activity.findViewById<TextView>(R.id.tv_name).text = org.name
            // A null category leaves the category text empty.
            activity.findViewById<TextView>(R.id.tv_category).text = if (org.category != null) org.category!!.title else ""
            // An empty description hides the about_provider heading, but the description is still
            // passed to loadHtml below.
            if (org.description.isEmpty()) {
                activity.findViewById<TextView>(R.id.about_provider).visibility = View.GONE
            }
            if (org.description.isEmpty()) {
                activity.findViewById<TextView>(R.id.about_provider).visibility = View.GONE
            }
            BaseActivity.loadHtml(activity.findViewById<WebView>(R.id.tv_desc), org.description)

            // Any exception in the contact block is swallowed. A failure partway leaves the later
            // rows untouched, and the follow-button wiring and list fetches below still run.
            try {
                // The email, Facebook, LinkedIn, Twitter and website rows share one pattern. A
                // non-empty value becomes an anchor whose href is the raw value and whose text is
                // a localized label, made clickable by LinkMovementMethod. A null or empty value
                // hides the row. The phone row instead shows the number itself and uses
                // PhoneClickListener.
                if (!org.email.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.email).text = Html.fromHtml("<a href=" + org.email
                            + ">" + activity.getString(R.string.email_address) + "</a>")
                    activity.findViewById<TextView>(R.id.email).movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.findViewById<TextView>(R.id.email).visibility = View.GONE
                }

                if (!org.facebookProfile.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.facebook).text = Html.fromHtml("<a href=" + org.facebookProfile
                            + ">" + activity.getString(R.string.facebook) + "</a>")
                    activity.findViewById<TextView>(R.id.facebook).movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.findViewById<TextView>(R.id.facebook).visibility = View.GONE
                }

                if (!org.linkedInProfile.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.linkedIn).text = Html.fromHtml("<a href=" + org.linkedInProfile
                            + ">" + activity.getString(R.string.linkedIn) + "</a>")
                    activity.findViewById<TextView>(R.id.linkedIn).movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.findViewById<TextView>(R.id.linkedIn).visibility = View.GONE
                }

                if (!org.phoneNumber.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.phone).text = org.phoneNumber
                    activity.findViewById<TextView>(R.id.phone).setOnClickListener(PhoneClickListener(activity, org))
                } else {
                    activity.findViewById<TextView>(R.id.phone).visibility = View.GONE
                }

                if (!org.twitter_profile.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.twitter).text = Html.fromHtml("<a href=" + org.twitter_profile
                            + ">" + activity.getString(R.string.twitter) + "</a>")
                    activity.findViewById<TextView>(R.id.twitter).movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.findViewById<TextView>(R.id.twitter).visibility = View.GONE
                }

                if (!org.website.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.website).text = Html.fromHtml("<a href=" + org.website
                            + ">" + activity.getString(R.string.website) + "</a>")
                    activity.findViewById<TextView>(R.id.website).movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.findViewById<TextView>(R.id.website).visibility = View.GONE
                }

                // emptyContact is made visible only when all six contact fields are empty. Nothing
                // here hides it in the other cases.
                if (org.email.isEmpty() && org.facebookProfile.isEmpty() &&
                        org.linkedInProfile.isEmpty() &&
                        org.phoneNumber.isEmpty() && org.twitter_profile.isEmpty() &&
                        org.website.isEmpty())
                    activity.findViewById<TextView>(R.id.emptyContact).visibility = View.VISIBLE
            } catch (e: Exception) {
                // contact rows are optional; failures here are ignored
            }

            // The follow handler is attached only after a successful response, with code 2 and the
            // organization from this response.
            activity.findViewById<Button>(R.id.button_follow_organization).setOnClickListener(ClickListener(2, activity, org))

            // Both fetches are first loads with isLoadMore false. They read the id back from
            // activity.organization, so the assignment near the top must come before them.
            activity.fetchList(activity.organization!!.id, jobMode = true, isLoadMore = false)
            activity.fetchList(activity.organization!!.id, jobMode = false, isLoadMore = false)

            AppAnalytics.logPageView("Organization")
    }
}
