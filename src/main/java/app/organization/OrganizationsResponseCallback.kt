package app.organization

import app.adapters.FollowersAdapter
import app.blog2.Token
import app.graphql.GetFollowersOrgQuery
import app.utils.Constants
import com.nortetra.androidfor9a.org.OrganizationActivity

/**
 * Turns the follower query result into image tokens on the activity, then updates the count on the
 * UI thread.
 */
class OrganizationsResponseCallback(
        private val activity: OrganizationActivity,
        private val organizationAdapter: FollowersAdapter) : p2.a_2.a_3<GetFollowersOrgQuery.GetFollowersOrgData>() {

    override fun a(exception: x2.b_2) {
        print(exception.message)
    }

    override fun b(response: q2.o<GetFollowersOrgQuery.GetFollowersOrgData>) {
        val mData = response.b
        // When organizationFollowers is null the result is skipped with no UI update.
        val mOrganizationFollowers = mData!!.organizationFollowers
        if (mOrganizationFollowers != null) {
            val total = mOrganizationFollowers.paginatorInfo.total
            for (item in mOrganizationFollowers.data) {
                // Every follower must have a user and an image, or this loop throws.
                val user = item.user!!
                val mImage = user.image!!
                // The folder falls back to "organization" when the image has none.
                var folder = "organization"
                if (mImage.folder != null)
                    folder = mImage.folder.toString()

                val imageUrl = Constants.imageUrl("100", "150", "100", mImage.name.toString(), folder)

                // Tokens are appended to activity.items off the UI thread. The adapter is
                // refreshed later by FollowersCountUpdater.
                activity.items.add(Token(user.id, imageUrl))
            }

            activity.runOnUiThread(FollowersCountUpdater(activity, organizationAdapter, total))
        }
    }
}
