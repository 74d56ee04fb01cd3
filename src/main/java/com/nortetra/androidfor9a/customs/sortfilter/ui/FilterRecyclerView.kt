/*
 * A horizontal row of filter items that toggles an item's checked flag when it is tapped. The view
 * creates its own adapter and layout manager when it is inflated, and registers itself as the
 * adapter's click listener, so every item click lands in onClick. There the holder's position
 * indexes filterItems, the callback is told, the flag flips and only that row is redrawn. Both
 * filterItems and mCallback are lateinit, so they must be set before the first click.
 */
package com.nortetra.androidfor9a.customs.sortfilter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.FilterCallback
import app.model2.FilterItem
import app.ui.selection.BaseFilterAdapter
import app.ui.selection.FilterAdapter

class FilterRecyclerView : RecyclerView, View.OnClickListener {
    internal lateinit var mContext: Context
    internal lateinit var mAdapter: BaseFilterAdapter<*>
    internal lateinit var filterItems: ArrayList<FilterItem>


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    private fun setup(context: Context) {
        this.isHorizontalScrollBarEnabled = false
        mContext = context
        mAdapter = FilterAdapter(context,"filter")
        this.adapter = mAdapter
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.listener = this
    }

    internal lateinit var mCallback: FilterCallback

    override fun onClick(v: View) {
        // A click on a view that is no longer inside a holder finds none and is ignored.
        val holder = findContainingViewHolder(v)

        holder?.let {
            val position = it.adapterPosition
            val item = filterItems[position]
            // Toggle the clicked item and report the new state to the callback
            if (item.isChecked) {
                // The callback runs before the flag changes, so anything it reads from filterItems
                // still shows the old state.
                mCallback.onDeselected()
                filterItems[position].isChecked = false
                mAdapter.notifyItemChanged(position)
            } else {
                mCallback.onSelected()
                filterItems[position].isChecked = true
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    fun setCallBack(mCallback: FilterCallback) {
        this.mCallback = mCallback
    }
}
