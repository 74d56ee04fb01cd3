/*
 * RecyclerView adapter that binds each Item to a category_row view. Each row's click goes to
 * NavigationClickListener with kind 1, the adapter itself and the item, so that listener can read
 * showJobLabel at tap time.
 */
package app.listeners2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.DbHelper
import app.blog2.Item
import app.home.NavigationClickListener
import com.nortetra.androidfor9a.R

/**
 * Category tiles (icon, title and item count). A tile opens the career directory when showJobLabel
 * is set, otherwise the opportunity search, both filtered by the category.
 */
class CategoryAdapter(@JvmField val context: Context) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    @JvmField var dataSet = ArrayList<Item>()
    @JvmField var showJobLabel = false
    @JvmField val tracker = DbHelper()

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row.
     */
    fun setItems(items: ArrayList<Item>) {
        dataSet = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_row, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = dataSet[position]
        holder.title.text = item.title
        // The count label shows the item's position field as text; for example, 12 is shown as
        // "12".
        holder.count.text = item.position.toString()
        // An empty image string leaves the icon view as it is, and no load is started.
        if (item.image.isNotEmpty()) {
            BaseActivity.ViewHelpers.loadImageCircular(holder.icon.context, item.image, holder.icon)
        }
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(NavigationClickListener(1, this, item))
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.category_title)
        val count: TextView = view.findViewById(R.id.category_count)
        val icon: ImageView = view.findViewById(R.id.category_icon)
    }
}
