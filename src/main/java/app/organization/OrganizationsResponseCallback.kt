/*
 * Turns a GraphQL page of organization followers into avatar image URLs, appends them to
 * activity.items, then posts FollowersCountUpdater on the UI thread with the adapter and the
 * paginator total. Errors are only printed to standard output.
 */
package app.organization

import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response
import app.adapters.FollowersAdapter
import app.blog2.Token
import app.graphql.GetFollowersOrgQuery
import app.ui.Constants
import com.nortetra.androidfor9a.org.OrganizationActivity

class OrganizationsResponseCallback(
        private val activity: OrganizationActivity,
        private val organizationAdapter: FollowersAdapter) : ApiCall.BaseCallback<GetFollowersOrgQuery.GetFollowersOrgData>() {

    override fun onError(exception: AppException) {
        print(exception.message)
    }

    override fun onSuccess(response: Response<GetFollowersOrgQuery.GetFollowersOrgData>) {
        val mData = response.data
        // data must be non-null, or the !! throws. A null organizationFollowers skips both the
        // item additions and the UI post.
        val mOrganizationFollowers = mData!!.organizationFollowers
        if (mOrganizationFollowers != null) {
            val total = mOrganizationFollowers.paginatorInfo.total
            for (item in mOrganizationFollowers.data) {
                // Every follower must have a user, or this loop throws; one without an image is skipped.
                val user = item.user!!
                if (user.image == null) continue
                val mImage = user.image!!
                // The folder falls back to "organization" when the image has none. The URL is
                // built from fixed size arguments plus the name and folder, then wrapped in a
                // Token.
                var folder = "organization"
                if (mImage.folder != null)
                    folder = mImage.folder.toString()

                val imageUrl = Constants.imageUrl("100", "150", "100", mImage.name.toString(), folder)

                activity.items.add(Token().apply { value = imageUrl })
            }

            activity.runOnUiThread(FollowersCountUpdater(activity, organizationAdapter, total))
        }
    }
}
