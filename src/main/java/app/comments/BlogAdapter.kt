/*
 * Feeds blog rows to a RecyclerView with one header slot at position 0, so each blog sits at
 * adapter position index + 1. onCreateViewHolder picks the holder from the view type that
 * getItemViewType returns. onBindViewHolder skips the header and fills a BlogViewHolder from
 * dataSet. Row and cover taps go to this adapter's onClick, which passes the view to
 * clickListener, while the bookmark and share buttons get per-row listeners that carry the bound
 * blog; the bookmark listener reads context and inflater back from this adapter.
 */
package app.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.Constants
import app.util2.ItemClickListener
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogModel

class BlogAdapter(var context: Context) : RecyclerView.Adapter<BlogAdapter.HeaderViewHolder>(),
    View.OnClickListener {
    /**
     * Gets every row or cover tap as the tapped view only, with no position or blog.
     */
    var clickListener: ItemClickListener? = null
    var inflater: LayoutInflater = LayoutInflater.from(context)
    var dataSet = ArrayList<BlogModel>()
    /** The rows under the name the blog search callbacks use. */
    var blogs: ArrayList<BlogModel>
        get() = dataSet
        set(value) { dataSet = value }
    /**
     * View type of position 0; every blog row reports type 0.
     */
    val headerViewType = 1
    var showHeader = true
    // whether more pages may still come (BlogSearchCallback sets and reads it while paging)
    var hasFooter = false
    /**
     * An empty placeholder until a caller assigns a header; the header holder wraps whatever view
     * is here when it is created.
     */
    var headerView: View = View(context)
    var emptyView: View
        get() = headerView
        set(value) { headerView = value }
    override fun getItemCount(): Int {
        // One more than the data for the header slot, so an empty dataSet still gives 1 item, the
        // header alone.
        return dataSet.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else 0
    }

    override fun onClick(view: View) {
        if (clickListener != null) {
            clickListener!!.onItemClicked(view)
        }
    }

    override fun onBindViewHolder(baseHolder: HeaderViewHolder, position: Int) {
        // Position 0 is the header; blog items are shifted by one
        if (position == 0) {
            return;
        }

        // The cast holds because every position above 0 has view type 0, for which
        // onCreateViewHolder builds a BlogViewHolder.
        val holder = baseHolder as BlogViewHolder
        // With three blogs the count is 4, and positions 1 to 3 read dataSet[0] to dataSet[2].
        val blog = if (position == 0) BlogModel() else dataSet[position - 1]

        holder.titleText.text = blog.title
        holder.typeText.text = blog.category.title
        holder.descriptionText.text = blog.description
        // Joins the formatted read-time string and the minute string; no separator is added here.
        holder.readTimeText.text =
            context.getString(R.string.time_to_read, blog.timeToRead) + context.getString(
                R.string.minute
            )
        holder.commentsText.text = blog.num_comments.toString()
        holder.viewsText.text = blog.views.toString()
        holder.ratingText.text = blog.rate.average_rating.toString()
        // Only a non-null, non-empty image name gets a thumbnail; the fixed size arguments go
        // unchanged to Constants.buildThumbnailUrl.
        if (blog.image.name != null && blog.image.name.length > 0) {

            val imageUrl = Constants.buildThumbnailUrl("330", "250", "100", blog.image.name, blog.image.folder)
            BaseActivity.loadImageWithLoader(context, imageUrl, holder.coverImage, holder.progressLayout);

        } else {
            // Holders are recycled, so without this clear a row with no image would keep the
            // previous row's cover or pending load.
            Glide.with(holder.coverImage).clear(holder.coverImage)
        }

        // A new listener on each bind makes the toggle act on this position's blog and holder, not
        // a recycled one's.
        holder.saveButton.setOnClickListener(BookmarkClickListener(this, blog, holder))

        // Both branches set an icon so a recycled holder never keeps the previous blog's bookmark
        // state.
        if (blog.isPinned) {
            holder.saveButton.setImageDrawable(
                context.resources.getDrawable(
                    R.drawable.bookmark,
                    null
                )
            )
        } else {
            holder.saveButton.setImageDrawable(
                context.resources.getDrawable(
                    R.drawable.bookmark_outline,
                    null
                )
            )
        }

        holder.mainLayout.setOnClickListener(this)
        holder.coverImage.setOnClickListener(this)

        // Share gets its own listener carrying the blog, unlike row and cover taps.
        holder.shareButton.setOnClickListener(BlogOrOrgClickListener(0x0, this, blog))
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HeaderViewHolder {
        lateinit var holder: HeaderViewHolder

        // Despite its name, the second argument is the view type from getItemViewType, so 1
        // selects the header holder.
        if (position == headerViewType) {
            holder = HeaderViewHolder(headerView);
        } else {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_blog, parent, false)
            holder = BlogViewHolder(view)
        }

        return holder;
    }

    class BlogViewHolder(v: View) : HeaderViewHolder(v) {

        var typeText: TextView = v.findViewById(R.id.tv_type)
        var descriptionText: TextView = v.findViewById(R.id.tv_learn_desc)
        var titleText: TextView = v.findViewById(R.id.tv_learn_name)

        var coverImage: ImageView = v.findViewById(R.id.image_view_cover)
        val titleView: TextView get() = titleText
        var saveButton: ImageView = v.findViewById(R.id.save_item)
        var mainLayout: CardView = v.findViewById(R.id.main_item_layout)
        val cardLayout: CardView get() = mainLayout
        var shareButton: ImageView = v.findViewById(R.id.share_item)

        var progressLayout: FrameLayout = v.findViewById(R.id.image_progress)

        var viewsText: TextView = v.findViewById(R.id.num_of_views)
        var commentsText: TextView = v.findViewById(R.id.num_of_comments)
        var readTimeText: TextView = v.findViewById(R.id.time_to_read)
        var ratingText: TextView = v.findViewById(R.id.rating)
    }



    open class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

}
