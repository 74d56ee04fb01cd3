/*
 * Concrete filter adapter that picks its row layout from filterType. The value "skills" gets the
 * skills tag layout, and any other value gets the category filter layout.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R

class FilterAdapter(mContext: Context, var filterType: String) : BaseFilterAdapter<FilterAdapter.FilterViewHolder>(mContext){
    val skillsViewType = 1

    /**
     * Returns 1 only when filterType is exactly "skills"; for example, "filter" or "blog" both
     * give 0.
     */
    override fun getItemViewType(position: Int) = 0.takeIf { filterType == "filter" || filterType != "skills" } ?: skillsViewType

    override fun createViewHolder(inflater : LayoutInflater, parent : RecyclerView, viewType : Int) : FilterViewHolder {
        val inflatedView =  when(viewType){
            0 -> LayoutInflater.from(mContext).inflate(R.layout.cagtegory_filter_item_layout, parent, false)
            skillsViewType -> LayoutInflater.from(mContext).inflate(R.layout.skills_tags_row, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.cagtegory_filter_item_layout, parent, false)
        }
        return FilterViewHolder(inflatedView)
    }

    /**
     * As an inner class, each holder keeps a reference to its FilterAdapter. Both layouts must
     * define filter_name and filter_close_btn.
     */
    inner class FilterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.filter_name)
        var closeButton: View = itemView.findViewById(R.id.filter_close_btn)
    }
}
