/*
 * Holds related items as RecentItem values and binds them to row_recent views. A tap builds a
 * CategoryItemClickListener from the adapter, the context viewed as a DbHelper and the item, so
 * that listener can read screenSource at tap time.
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
import com.nortetra.androidfor9a.R

/**
 * One related item under an article or an opportunity: its id, the built image URL (empty when it
 * has no image), its title and its category's title.
 */
class RecentItem(@JvmField val id: String, @JvmField val imageUrl: String, @JvmField val title: String, @JvmField val category: String)

/**
 * The horizontal strip of related items (RecentBlogsCallback fills it). A tap opens the item
 * through CategoryItemClickListener, which also stores the section for the home screen;
 * screenSource ("blog" or "opportunity") says which kind of item the strip holds.
 */
class RecentsAdapter(@JvmField val context: Context) : RecyclerView.Adapter<RecentsAdapter.RecentViewHolder>() {

    /**
     * The screen that owns the strip sets this. It stays empty until then.
     */
    @JvmField
    var screenSource = ""

    // assigned after the adapter is attached, so a new list redraws the strip
    var dataSet = ArrayList<RecentItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_recent, parent, false)
        return RecentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val item = dataSet[position]
        holder.title.text = item.title
        holder.category.text = item.category
        // Items without an image carry an empty imageUrl, so this test skips the load for them.
        if (item.imageUrl.isNotEmpty()) {
            BaseActivity.ViewHelpers.loadImageCached(context, item.imageUrl, holder.image)
        }
        // The context must be a DbHelper; any other context throws ClassCastException as soon as a
        // row is bound.
        holder.itemView.setOnClickListener(CategoryItemClickListener(this, context as DbHelper, item))
    }

    class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.recent_image)
        val title: TextView = view.findViewById(R.id.recent_title)
        val category: TextView = view.findViewById(R.id.recent_category)
    }
}
