/*
 * Shows the comments of one blog post and pages through them, ten per request. onCreate reads
 * blog_id from the intent, sets up the list and requests page 1 through loadComments. That
 * callback replaces the adapter's data and stores total_pages in BaseActivity.retryCount. The
 * scroll listener then uses that count as the page limit and BaseActivity.loadingInProgress as a
 * guard. It starts no request while another is pending and hands later pages to
 * CommentLoadCallback. Tapping reply on a row records that comment's id in replyToId, and the send
 * button is handled by MultiClickListener.
 */
package com.nortetra.androidfor9a.blog

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.comments.CommentAdapter
import app.util2.ItemClickListener
import app.util2.ServiceLocator
import app.screens.CommentActivityTouchListener
import app.screens.CommentLoadCallback
import app.screens.MultiClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.models.CommentMain
import com.nortetra.androidfor9a.models.CommentModel
import com.github.ybq.android.spinkit.SpinKitView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentActivity : ActionActivity(), ItemClickListener {

    lateinit var adapter: CommentAdapter

    // The adapter through a call, as the comment callbacks read it; the JVM name keeps it apart from the property getter.
    @JvmName("adapterOf")
    fun getAdapter(): CommentAdapter = adapter
    /**
     * Post id from the "blog_id" extra; it is 0 when the extra is missing.
     */
    var blogId: Int = 0
    /**
     * Last page requested; it only grows, from 1 upward.
     */
    var page: Int = 1
    /**
     * Id of the comment being replied to, as a string; it stays empty until a reply is tapped.
     */
    var replyToId = ""

    /**
     * Loads the first batch into the adapter, replacing what is already there; later pages go
     * through the scroll listener.
     */
    fun loadComments(id: String) {
        BaseActivity.loadingInProgress = true
        val apiCall = (ServiceLocator.getInstance().service as ApiRetrofit)
            .getComments(page.toString(), "10", id)
        apiCall.enqueue(object : Callback<CommentMain> {

            override fun onResponse(call: Call<CommentMain>, response: Response<CommentMain>) {
                // An error status or a missing body is handled as a failure.
                if (!response.isSuccessful || response.body() == null) return onFailure(call, Throwable())
                val commentModelList = response.body()!!.mResult.items
                BaseActivity.loadingInProgress = false
                if (!commentModelList.isEmpty()) {
                    // The whole list is swapped for this page rather than appended to.
                    adapter.dataSet = commentModelList
                    adapter.notifyDataSetChanged()
                    findViewById<SpinKitView>(R.id.loading_view).visibility = View.GONE
                    findViewById<SpinKitView>(R.id.scroll_loading_view).visibility = View.GONE//hide loading after data loaded
                    // total_pages becomes the page limit checked while scrolling;
                    // BlogSearchActivity sets the same shared field back to 1 when it starts a
                    // fresh search.
                    BaseActivity.retryCount = response.body()!!.mResult.total_pages
                } else {
                    // On an empty result the loading view is not hidden.
                    findViewById<RelativeLayout>(R.id.empty_view).visibility = View.VISIBLE
                }
            }

            // Failure shows a toast and clears loadingInProgress, which would otherwise block further
            // paging.
            override fun onFailure(call: Call<CommentMain>, t: Throwable) {
                BaseActivity.loadingInProgress = false
                findViewById<SpinKitView>(R.id.loading_view).visibility = View.GONE
                findViewById<SpinKitView>(R.id.scroll_loading_view).visibility = View.GONE
                BaseActivity.showToast(this@CommentActivity, getString(R.string.system_error))
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_activity)
        updateLayoutDirection()

        // Focuses the input and forces the keyboard open, so typing can start at once.
        findViewById<EditText>(R.id.type_comment).requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0)
        adapter = CommentAdapter(applicationContext)
        adapter.itemClickListener = this
        findViewById<RecyclerView>(R.id.comment_recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.comment_recycler).setNestedScrollingEnabled(false)
        findViewById<RecyclerView>(R.id.comment_recycler).layoutManager = LinearLayoutManager(applicationContext)

        blogId = intent.getIntExtra("blog_id", 0)

        // The full-screen loader shows until the first response or a failure hides it.
        findViewById<SpinKitView>(R.id.loading_view).visibility = View.VISIBLE
        loadComments(blogId.toString())
        AppAnalytics.logPageView("Comment Page")

        findViewById<RecyclerView>(R.id.comment_recycler)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // No new page is requested while loadingInProgress is set, so each scroll
                    // event during a pending load does nothing.
                    if (!BaseActivity.loadingInProgress) {
                        val linearLayoutManager = findViewById<RecyclerView>(R.id.comment_recycler).layoutManager as LinearLayoutManager?

                        if (linearLayoutManager!!.findLastVisibleItemPosition() == adapter.dataSet.size - 1) {
                            //bottom of list!
                            if (page < BaseActivity.retryCount) {
                                // The small scroll loader appears only when rows are already on
                                // screen.
                                if (!adapter.dataSet.isEmpty()) {
                                    findViewById<SpinKitView>(R.id.scroll_loading_view).visibility = View.VISIBLE
                                }
                                // page is raised before the request is sent, so it already holds
                                // the page being loaded.
                                page++
                                val id = blogId.toString()
                                BaseActivity.loadingInProgress = true
                                val apiCall = (ServiceLocator.getInstance().service as ApiRetrofit)
                                    .getComments(page.toString(), "10", id)
                                apiCall.enqueue(CommentLoadCallback(this@CommentActivity))
                            }
                        }
                    }
                }
            })

        // Touches on the top layout go to CommentActivityTouchListener.
        findViewById<RelativeLayout>(R.id.topLayout).setOnTouchListener(CommentActivityTouchListener(this))

        findViewById<ImageView>(R.id.send_comment).setOnClickListener(MultiClickListener(this, 0))
    }

    override fun onItemClicked(view: View) {
        val viewHolder = findViewById<RecyclerView>(R.id.comment_recycler)
            .findContainingViewHolder(view) as CommentAdapter.CommentViewHolder
        // Finds the row of the tapped view; only the reply button acts, and other clicks are
        // ignored.
        val position = viewHolder.adapterPosition
        val item = adapter.dataSet[position]
        val commentModel = item as CommentModel
        when (view.id) {

            R.id.reply -> {
                findViewById<EditText>(R.id.type_comment).hint = getString(R.string.add_reply)
                findViewById<EditText>(R.id.type_comment).requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    0)
                // The reply target is kept as the comment id string, and the input is emptied for
                // the new text.
                replyToId = commentModel.id.toString()
                findViewById<EditText>(R.id.type_comment).setText("")
                findViewById<EditText>(R.id.type_comment).hint = ""
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen and also hides the keyboard that onCreate forced open.
            finish()
            hideKeyboard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val noFlags = 0
    }

}
