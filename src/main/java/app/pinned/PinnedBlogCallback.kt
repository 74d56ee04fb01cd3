/*
 * Handles each further page of pinned blogs that is requested while scrolling. A successful,
 * non-empty page is appended to the fragment's adapter, clears the shared loading flag, hides both
 * spinners and stores the total page count that the scroll listener compares against. An empty
 * page shows the no-pinned-blog state instead, and a network failure shows a system error dialog.
 * The callback reaches straight into the fragment's views and adapter, so it depends on
 * onViewCreated having set them.
 */
package app.pinned

import android.view.View
import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogMain
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinnedBlogCallback(val fragment: PinnedBlogFragment) : Callback<BlogMain> {
    override fun onFailure(call: Call<BlogMain>, t: Throwable) {
        fragment.activityHelper.showMessageDialog(fragment.context!!, fragment.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<BlogMain>, response: Response<BlogMain>) {
        // An unsuccessful response returns before loadingInProgress is cleared, so later scrolls
        // request no further page.
        if (!response.isSuccessful) return
        BaseActivity.loadingInProgress = false
        if (response.body()!!.mResult.items.isNotEmpty()) {
            val lastSize = fragment.adapter.items.size
            val items = response.body()!!.mResult.items
            // keeps the first item of each id
            val uniqueList = items.distinctBy { Pair(it.id, it.id) }
            fragment.adapter.items.addAll(uniqueList)
            fragment.adapter.notifyDataSetChanged()
            fragment.adapter.notifyItemRangeInserted(lastSize, fragment.adapter.items.size - lastSize)
            fragment.loadingView.visibility = View.GONE
            fragment.scrollLoadingView.visibility = View.GONE
            BaseActivity.retryCount = response.body()!!.mResult.total_pages
        } else {
            fragment.imageEmptyView.setBackgroundResource(R.drawable.ic_favourite)
            fragment.noResultTxt.text = fragment.getString(R.string.no_pinned_blog)
            fragment.backToLearn.text = fragment.getString(R.string.read_article)
            fragment.noResultLayoutView.visibility = View.VISIBLE
            fragment.noResultLayout.visibility = View.VISIBLE
        }
    }
}
