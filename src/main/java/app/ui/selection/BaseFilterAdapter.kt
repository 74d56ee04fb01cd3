/*
 * Base adapter for lists of FilterItem chips. It keeps the items in mItems, one optional
 * selectedItem, and a single mListener that receives every row tap. Subclasses supply
 * createViewHolder, which must return FilterAdapter.FilterViewHolder. Most short methods and
 * properties are alternate names for addItem, removeAllItems, removeItem, containsType,
 * toggleSelection, notifyDataSetChanged or mListener.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import app.model2.FilterItem
import util.ViewStyler

abstract class BaseFilterAdapter<T>(var mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    abstract fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView, viewType: Int): FilterAdapter.FilterViewHolder

    /**
     * Must be set, directly or through one of its alias properties, before the first row tap;
     * otherwise onClick throws on the unset lateinit.
     */
    lateinit var mListener: View.OnClickListener

    open var mItems = ArrayList<FilterItem>()

    @JvmField
    var selectedItem: FilterItem? = null

    // Other names the callers use for the list, the row listener and the selection.
    val items: ArrayList<FilterItem> get() = mItems
    var clickListener: View.OnClickListener
        get() = mListener
        set(value) { mListener = value }
    var listener: View.OnClickListener
        get() = mListener
        set(value) { mListener = value }
    var filterClickListener: View.OnClickListener
        get() = mListener
        set(value) { mListener = value }
    /**
     * Gives the selected item's position, or null when nothing is selected or the item is gone
     * from mItems. For example, a selection at index 3 gives 3, and a removed one gives null
     * through indexOf's -1.
     */
    val previousPosition: Int? get() = selectedItem?.let { mItems.indexOf(it) }?.takeIf { it >= 0 }

    fun addFilter(newItem: FilterItem) = addItem(newItem)

    fun reset() = removeAllItems()
    fun resetSelections() = reset()

    fun clearAll() = removeAllItems()

    fun clearSelection() = removeAllItems()

    fun clearFilters() = removeAllItems()

    fun resetFilters() = removeAllItems()

    fun removeFilter(index: Int) = removeItem(index)

    fun hasFilter(s: String) = containsType(s)

    fun refresh() = notifyDataSetChanged()

    fun selectItem(index: Int) = toggleSelection(index)

    override fun getItemCount() = mItems.size

    override fun onClick(v: View) = mListener.onClick(v)

    /**
     * Matches on detail, not label. On an empty list the range 0..-1 is empty and the result is
     * false.
     */
    fun containsType(s: String) : Boolean {
        for (position in 0..(mItems.size - 1)) {
            if (mItems[position].detail == s) {
                return true
            }
        }

        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var filterViewHolder = (holder as FilterAdapter.FilterViewHolder)
        filterViewHolder.titleView.setText(mItems[position].label)

        // During a bind the list is never empty, so every row first gets the accent background,
        // primary text and a visible close button.
        if (mItems.size > 0) {
            filterViewHolder.itemView.background = mContext.resources.getDrawable(R.drawable.coloraccent_rounded_background)
            ViewStyler.applyTextColor(mContext, R.color.colorPrimary, filterViewHolder.titleView)
            filterViewHolder.closeButton.setVisibility(View.VISIBLE)
        }

        // Only "blog" rows are restyled. The row whose code equals the selected item's code stays
        // highlighted; the rest get the plain background, gray text and a hidden close button.
        if (mItems[position].detail == "blog") {

            if(selectedItem != null && mItems[position].code == selectedItem!!.code) {
                filterViewHolder.itemView.background = mContext.resources.getDrawable(R.drawable.coloraccent_rounded_background)
                ViewStyler.applyTextColor(mContext, R.color.colorPrimary, filterViewHolder.titleView)
                filterViewHolder.closeButton.setVisibility(View.VISIBLE)
            }
            else {
                val resources = filterViewHolder.itemView.getContext().getResources()
                filterViewHolder.itemView.background =
                    resources.getDrawable(R.drawable.google_rounded_background)
                ViewStyler.applyTextColor(mContext, R.color.dark_gray_text, filterViewHolder.titleView)
                filterViewHolder.closeButton.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is cast to RecyclerView. Each row's itemView gets this adapter as its
        // listener, so taps reach mListener through onClick.
        return createViewHolder(LayoutInflater.from(mContext), parent as RecyclerView, viewType).apply {
            itemView.setOnClickListener(this@BaseFilterAdapter)
        }
    }

    fun addItem(newItem: FilterItem) {
        mItems.add(newItem)
        notifyDataSetChanged()
    }

    fun removeAllItems() {
        mItems.removeAll(mItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        mItems.removeAll(mItems.toList())
        notifyDataSetChanged()
    }

    /**
     * Removes by value, so among equal items the first one is dropped. The range change then
     * rebinds the rows that shifted up.
     */
    fun removeItem(index: Int) {
        mItems.remove(mItems.get(index))
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, mItems.size)
    }

    /**
     * Uses a reference comparison: tapping the selected item again clears it, and tapping another
     * item selects that one. A bad index is caught and clears the selection without rebinding.
     */
    fun toggleSelection(index: Int) {
        try {
            selectedItem = if(selectedItem === mItems[index]) {
                null
            }
            else {
                mItems[index]
            }
            notifyDataSetChanged()
        }
        catch(e: Exception) {
            selectedItem = null
        }
    }
}
