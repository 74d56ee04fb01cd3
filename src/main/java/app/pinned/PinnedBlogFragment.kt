/*
 * Shows the user's pinned blog articles in a paged list, or a guest prompt when no saved setting
 * exists. onViewCreated binds the views, attaches the adapter and a PinnedScrollListener, and
 * loads page one. onResume resets to page one and reloads each time the fragment resumes,
 * including right after it is first created. The first page replaces the adapter's list here,
 * while later pages are appended by PinnedBlogCallback. Paging state is shared through page and
 * the static BaseActivity.loadingInProgress and retryCount fields, which the scroll listener
 * reads.
 */
package app.pinned

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.util2.ItemClickListener
import app.util2.ServiceLocator
import app.home3.PinnedBlogAdapter
import app.ui.clicks.ClickHandler
import app.ui.clicks.DismissClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.BlogMain
import com.nortetra.androidfor9a.models.BlogPinItem
import com.github.ybq.android.spinkit.SpinKitView
import androidx.recyclerview.widget.RecyclerView
import app.base.AppAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinnedBlogFragment : BaseFragment(), ItemClickListener {

    /**
     * The page number is 1-based and sent to the API as a string. The scroll listener increments
     * it, and onResume sets it back to 1.
     */
    var page = 1
    lateinit var adapter: PinnedBlogAdapter
    lateinit var loadingView: SpinKitView
    lateinit var scrollLoadingView: SpinKitView
    lateinit var imageEmptyView: ImageView
    lateinit var noResultTxt: TextView
    lateinit var backToLearn: Button
    lateinit var noResultLayoutView: RelativeLayout
    lateinit var noResultLayout: FrameLayout
    /**
     * The view is looked up on every access through requireView, so reading it before the view
     * exists or after it is destroyed throws.
     */
    val recycler_view: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)

    companion object {

        const val ZERO_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loading_view)
        scrollLoadingView = view.findViewById(R.id.scroll_loading_view)
        imageEmptyView = view.findViewById(R.id.image_empty_view)
        noResultTxt = view.findViewById(R.id.no_result_txt)
        backToLearn = view.findViewById(R.id.back_to_learn)
        noResultLayoutView = view.findViewById(R.id.no_result_layout_view)
        noResultLayout = view.findViewById(R.id.no_result_layout)

        adapter = PinnedBlogAdapter(requireContext().applicationContext)
        adapter.itemClickListener = this
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(context)
        activityHelper.logPageView("Pinned Blog")
        // The listener shares this fragment's page, adapter and spinners, and it starts a request
        // only when the last row is visible.
        recycler_view.addOnScrollListener(PinnedScrollListener(this))

        loadPinnedBlogs()
    }

    override fun onResume() {
        super.onResume()
        // Hides an earlier empty or guest state, so it does not stay over the results of the
        // reload.
        if (noResultLayout.visibility == View.VISIBLE ||noResultLayout.visibility == View.VISIBLE) {
            noResultLayoutView.visibility = View.GONE
            noResultLayout.visibility = View.GONE
        }
        // Clearing the list first means page one is shown fresh rather than added after the pages
        // loaded before.
        page = 1
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadPinnedBlogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pinned_blog, container, false)
    }

    fun loadPinnedBlogs() {
        try {
            // An empty saved setting leads to the guest state. The guest image is set to 550 by
            // 550 pixels, and the button becomes a register action handled by ClickHandler.
            if (AppController.savedSetting.isEmpty()) {
                imageEmptyView.layoutParams.height = 550
                imageEmptyView.layoutParams.width = 550
                imageEmptyView.setBackgroundResource(R.drawable.guest_icon)
                noResultLayoutView.visibility = View.VISIBLE
                noResultLayout.visibility = View.VISIBLE
                backToLearn.text = getString(R.string.register)
                backToLearn.setOnClickListener(ClickHandler(4, this))
            } else {
                // Set before the request so the scroll listener starts no second request while
                // this one is pending.
                BaseActivity.loadingInProgress = true
                val api = ServiceLocator.getInstance().getApi() as ApiRetrofit
                api.pinBlogList(page.toString()).enqueue(object : Callback<BlogMain> {
                    override fun onFailure(call: Call<BlogMain>, t: Throwable) {
                        // Skips the dialog once the fragment is detached, because context would
                        // then be null.
                        if (!isAdded) return
                        activityHelper.showMessageDialog(context!!, getString(R.string.system_error))
                    }

                    override fun onResponse(call: Call<BlogMain>, response: Response<BlogMain>) {
                        if (!response.isSuccessful) {
                            return
                        }
                        // Cleared for any answer with a body; a failed response
                        // leaves it set, so scrolling asks for no more pages.
                        BaseActivity.loadingInProgress = false
                        // This runs after the flag is cleared, so a detached fragment still frees
                        // paging but touches no views.
                        if (!isAdded) return
                        if (response.body()!!.mResult.items.isNotEmpty()) {

                            val items = response.body()!!.mResult.items
                            // keeps the first item of each id
                            val uniqueList = items.distinctBy { Pair(it.id, it.id) }
                            // This replaces the list rather than appending to it, so this path
                            // serves page one and leaves only that page's unique items.
                            adapter.items = uniqueList as ArrayList<BlogPinItem>
                            adapter.notifyDataSetChanged()
                            loadingView.visibility = View.GONE
                            scrollLoadingView.visibility = View.GONE
                            // Total page count from the response. The scroll listener asks for
                            // more pages only while page is below this number.
                            BaseActivity.retryCount = response.body()!!.mResult.total_pages
                        } else {
                            imageEmptyView.setBackgroundResource(R.drawable.ic_favourite)
                            noResultTxt.text = context!!.getString(R.string.no_pinned_blog)
                            backToLearn.text = context!!.getString(R.string.read_article)
                            noResultLayoutView.visibility = View.VISIBLE
                            noResultLayout.visibility = View.VISIBLE
                            backToLearn.setOnClickListener(DismissClickListener(this@PinnedBlogFragment, 2))
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // An exception thrown while starting the request ends in the generic error dialog.
            // Exceptions inside the callbacks run later and are not caught here.
            activityHelper.showMessageDialog(requireContext(), getString(R.string.system_error))
        }
    }

    override fun onItemClicked(view: View) {
        try {
            // Resolves the tapped child view to its row. A view outside a PinnedBlogViewHolder
            // fails the cast or the non-null assertion and falls through to the catch, which shows
            // a toast.
            val holder = (recycler_view.findContainingViewHolder(view) as PinnedBlogAdapter.PinnedBlogViewHolder?)!!
            val position = holder.adapterPosition
            // The cover image and the row background both open the article. The share button sends
            // the item's url as plain text through a chooser.
            when (view.id) {
                R.id.image_view_cover -> {
                    openBlog(adapter.items[position])
                }
                R.id.main_item_layout -> {
                    openBlog(adapter.items[position])
                }
                R.id.share_item -> {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, adapter.items[position].url)
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_by)))
                }
            }
        } catch (e: Exception) {
            BaseActivity.showToast(requireContext(), getString(R.string.system_error))
        }

    }

    /**
     * BlogActivity receives the blog id and its pinned state as extras.
     */
    private fun openBlog(blog: BlogPinItem) {
        val blogIntent = Intent(context, BlogActivity::class.java)
        blogIntent.putExtra("blog_id", blog.id)
        blogIntent.putExtra("save", blog.isPinned)
        startActivity(blogIntent)
    }

}
