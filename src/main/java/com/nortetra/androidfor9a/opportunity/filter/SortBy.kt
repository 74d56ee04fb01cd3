/*
 * Shows the sort screen. onCreate sets up the toolbar and fills sortOptions with five fixed
 * entries. With no connected network it swaps in the empty view and a retry button; otherwise it
 * runs UpdateRunnable on a new thread and waits for it to finish.
 */
package com.nortetra.androidfor9a.opportunity.filter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.comments.RetryButtonListener
import app.jobs.UpdateRunnable
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.IdTitleModel

class SortBy : ActionActivity() {

    /**
     * Public field for Java callers; entries get ids 1 to 5 in display order, each tagged "order".
     */
    @JvmField
    val sortOptions = ArrayList<IdTitleModel>()
    private val viewCache = mutableMapOf<Int, android.view.View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sort_by)
        updateLayoutDirection()

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        configureActionBar()

        // Added before the connectivity check, so the options exist offline too.
        sortOptions.add(IdTitleModel(1, getString(R.string.always_open), "", "", "order"))
        sortOptions.add(IdTitleModel(2, getString(R.string.feature_opp), "", "", "order"))
        sortOptions.add(IdTitleModel(3, getString(R.string.online_opp), "", "", "order"))
        sortOptions.add(IdTitleModel(4, getString(R.string.closed_deadline_opp), "", "", "order"))
        sortOptions.add(IdTitleModel(5, getString(R.string.no_edu_opp), "", "", "order"))

        (findCachedView(R.id.toolbar) as Toolbar).title = getString(R.string.sort_by)

        val mConnectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mActiveNetwork = mConnectivityManager.activeNetworkInfo

        // activeNetworkInfo is null when no network is active; either case replaces the layout,
        // though the cached toolbar still refers to the previous one.
        if (mActiveNetwork == null || !mActiveNetwork.isConnected) {
            setContentView(R.layout.empty_view)
            (findCachedView(R.id.reload_button) as Button).setOnClickListener(RetryButtonListener(2, this, this))

        } else {
            try {
                // join blocks the main thread until the runnable ends, so its work is done when
                // onCreate returns; an interrupt is ignored.
                val thread = Thread(UpdateRunnable(2, this))
                thread.start()
                thread.join()
            } catch (e: InterruptedException) {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this@SortBy.finish()
    }

    /**
     * Java callers see this method as _$_findCachedViewById; views that are not found are not
     * cached.
     */
    @JvmName("_\$_findCachedViewById")
    fun findCachedView(resId: Int): View? {
        if (viewCache[resId] == null) {
            findViewById<View>(resId)?.let { viewCache[resId] = it }
        }
        return viewCache[resId]
    }

    companion object {
        /**
         * 0 matches none of the ids 1 to 5 given to sortOptions.
         */
        const val defaultSortId = 0
    }
}
