/*
 * Feeds blog rows to a RecyclerView one-to-one with dataSet, with no header, so the adapter
 * position equals the list index. Every position gets a BlogViewHolder inflated from row_blog.
 * onBindViewHolder fills it, loading or clearing the cover and setting the bookmark icon from
 * blog.isPinned. Row, cover and share taps all reach this adapter's onClick and go on to
 * clickListener as the tapped view. The bookmark button gets a SimpleBookmarkClickListener that
 * reads context and inflater back from this adapter, and items and hasMore are aliases of dataSet
 * and isActive.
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

class BlogAdapter2(@JvmField var context: Context) : RecyclerView.Adapter<BlogAdapter2.SimpleViewHolder>(),
    View.OnClickListener {
    var clickListener: ItemClickListener? = null
    var itemClickListener: ItemClickListener?
        get() = clickListener
        set(value) { clickListener = value }
    var inflater: LayoutInflater = LayoutInflater.from(context)
    var dataSet = ArrayList<BlogModel>()
    var isActive = true;
    // The rows and the more-pages flag under the names the blog search screen uses.
    var items: ArrayList<BlogModel>
        get() = dataSet
        set(value) { dataSet = value }
    var hasMore: Boolean
        get() = isActive
        set(value) { isActive = value }
    override fun getItemCount(): Int {
        // There is no header slot, so an empty dataSet shows no rows at all.
        return dataSet.size
    }


    override fun onClick(view: View) {
        if (clickListener != null) {
            clickListener!!.onItemClicked(view)
        }
    }

    override fun onBindViewHolder(baseHolder: SimpleViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a BlogViewHolder for every view type.
        val holder = baseHolder as BlogViewHolder
        val blog = dataSet[position]

        holder.titleText.text = blog.title
        holder.readTimeText.text =
            context.getString(R.string.time_to_read, blog.timeToRead) + context.getString(
                R.string.minute
            )
        holder.commentsText.text = blog.num_comments.toString()
        holder.viewsText.text = blog.views.toString()
        holder.ratingText.text = blog.rate.average_rating.toString()

        holder.typeText.text = blog.category.title
        holder.descriptionText.text = blog.description

        // Only a non-empty image name gets a thumbnail; otherwise the cover is cleared so a
        // recycled holder does not show the previous row's image.
        if (blog.image.name != null && blog.image.name.length > 0) {
            val imageUrl = Constants.buildThumbnailUrl("330", "250", "100", blog.image.name, blog.image.folder)
            // Takes the image view's context rather than the adapter's context.
            BaseActivity.loadImageWithLoader(holder.coverImage.context, imageUrl, holder.coverImage, holder.progressLayout);
        } else {
            Glide.with(holder.coverImage).clear(holder.coverImage)
        }

        // Rebuilt on each bind so the toggle targets this position's blog and holder.
        holder.saveButton.setOnClickListener(SimpleBookmarkClickListener(this, blog, holder))

        // Both branches set the icon so recycled holders never keep a stale bookmark state.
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

        // Unlike BlogAdapter, share taps reach clickListener as a plain view with no blog
        // attached.
        holder.shareButton.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SimpleViewHolder {
        // The view type is ignored; every row inflates row_blog.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_blog, parent, false)
        val holder = BlogViewHolder(view)

        return holder
    }

    class BlogViewHolder(v: View) : SimpleViewHolder(v) {

        var typeText = v.findViewById<TextView>(R.id.tv_type)
        var descriptionText: TextView = v.findViewById(R.id.tv_learn_desc)
        var titleText: TextView = v.findViewById(R.id.tv_learn_name)

        var coverImage: ImageView = v.findViewById(R.id.image_view_cover)
        val titleView: TextView get() = titleText
        val imageView: ImageView get() = coverImage
        var saveButton: ImageView = v.findViewById(R.id.save_item)
        var mainLayout: CardView = v.findViewById(R.id.main_item_layout)
        var shareButton: ImageView = v.findViewById(R.id.share_item)

        var progressLayout: FrameLayout = v.findViewById(R.id.image_progress)

        var viewsText: TextView = v.findViewById(R.id.num_of_views)
        var commentsText: TextView = v.findViewById(R.id.num_of_comments)
        var readTimeText: TextView = v.findViewById(R.id.time_to_read)
        var ratingText: TextView = v.findViewById(R.id.rating)

    }

    open class SimpleViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
