/*
 * Loads the next page of followed organizations once the fragment's list is scrolled so its last
 * item is visible. It shows the spinner and sets the shared BaseActivity.loadingInProgress flag,
 * so later scroll events do nothing until the request finishes.
 */
package app.organization

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.nortetra.androidfor9a.R

class EndlessScrollListener(
        private val activity: FollowedOrganizationsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!BaseActivity.loadingInProgress) {
            if ((activity.requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == activity.adapter.dataSet.size - 1) {
                // BaseActivity.retryCount holds the last total_pages, so once page 3 of 3 has
                // loaded, page 4 stops further requests.
                if (activity.page <= BaseActivity.retryCount) {
                    activity.loadingView.visibility = View.VISIBLE
                    activity.loadFollowedOrganizations()
                    BaseActivity.loadingInProgress = true
                }
            }
        }
    }
}
