/*
 * Binds BlogPinItem entries to pinned-blog rows in a RecyclerView, following the same pattern as
 * OpportunityAdapter. onCreateViewHolder inflates one row layout into PinnedBlogViewHolder.
 * onBindViewHolder writes the title, category, read time, comment count and view count, and starts
 * the thumbnail load. It also points clicks on the card, cover and share button at the adapter,
 * whose onClick forwards the view to itemClickListener.
 */
package app.home3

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
import app.util2.ItemClickListener
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogPinItem

class PinnedBlogAdapter(var context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

     var itemClickListener: ItemClickListener?=null

    /**
     * Callers fill or replace this list and must notify the adapter themselves.
     */
    var items = ArrayList<BlogPinItem>()

    init {
        // Resolves the layout inflater for the given context
        LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
       return  items.size
    }

    /**
     * Throws if itemClickListener was never set and a bound view is clicked.
     */
    override fun onClick(view: View) {
        itemClickListener!!.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder= holder as BaseViewHolder
        // Only exact PinnedBlogViewHolder instances are bound, which covers every holder
        // onCreateViewHolder creates.
        if (baseHolder.javaClass==PinnedBlogViewHolder::class.java){
            val viewholder= baseHolder as PinnedBlogViewHolder
            val item=items[position]
            viewholder.titleView.setText(item.title)
            viewholder.typeView.setText(item.category.title)
            // The formatted time_to_read string and the minute string are joined directly; no
            // separator is added here.
            viewholder.readTimeView.setText(context.getString(R.string.time_to_read,item.timeToRead)+context.getString(R.string.minute))
            // Counts are turned into strings because setText with an Int would look it up as a
            // string resource id.
            viewholder.commentsCountView.setText(item.num_comments.toString())
            viewholder.viewsCountView.setText(item.views.toString())
            // Skips loading when the image name is null or empty, so such rows get no thumbnail
            // request.
            if (item.image.name!==null&&item.image.name!!.length>0){
                // The size arguments are fixed here.
                val url =Constants.buildThumbnailUrl("200","100","70",item.image.name,item.image.folder)
                BaseActivity.ViewHelpers.loadImageWithLoader(viewholder.coverImage.context, url,viewholder.coverImage,viewholder.progressLayout)
            }
            viewholder.cardView.setOnClickListener(this)
            viewholder.coverImage.setOnClickListener (this)
            viewholder.shareButton.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(view.context).inflate(R.layout.row_pinned_blog,view,false)
        return  PinnedBlogViewHolder(v)
    }

    open class BaseViewHolder(view:View):RecyclerView.ViewHolder(view){
    }

    class PinnedBlogViewHolder(view: View):BaseViewHolder(view){
        val typeView: TextView =  itemView.findViewById(R.id.tv_type)
        val titleView: TextView =   itemView.findViewById(R.id.tv_blog_name)
        val coverImage:ImageView = itemView.findViewById(R.id.image_view_cover)
        val cardView:CardView= itemView.findViewById(R.id.main_item_layout)
        val shareButton: ImageView = itemView.findViewById<ImageView>(R.id.share_item)
        val progressLayout:FrameLayout = itemView.findViewById(R.id.image_progress)
        val viewsCountView: TextView = itemView.findViewById(R.id.num_of_views)
        val commentsCountView:TextView = itemView.findViewById(R.id.num_of_comments)
        val readTimeView:TextView =itemView.findViewById(R.id.time_to_read)

    }

}
