/*
 * Binds a list of Blog items to small opportunity rows in a RecyclerView. onCreateViewHolder
 * inflates one row layout and wraps it in OpportunityViewHolder, which looks up the row's views
 * once. onBindViewHolder fills those views from items and routes clicks on the share area, cover,
 * name and whole row to the adapter itself. onClick then hands the clicked view to
 * itemClickListener, so the listener tells the targets apart by the view it receives.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.blog2.Blog
import app.util2.ItemClickListener
import app.ui.Constants
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R

class OpportunityAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {

    /**
     * JvmField exposes the list as a plain field to Java callers; whoever changes it must notify
     * the adapter, since nothing here does.
     */
    @JvmField
    var items = ArrayList<Blog>()
    var itemClickListener: ItemClickListener? = null

    init {
        // Resolves the layout inflater for the given context
        LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * itemClickListener must be set before any bound view is clicked, or the !! throws.
     */
    override fun onClick(view: View) {
        itemClickListener!!.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as OpportunityBaseHolder
        // Only an exact OpportunityViewHolder is bound; onCreateViewHolder makes nothing else, so
        // every row passes this check.
        if (baseHolder.javaClass == OpportunityViewHolder::class.java) {
            val viewHolder: OpportunityViewHolder = baseHolder as OpportunityViewHolder
            val item = items[position]
            viewHolder.nameView.text = item.title
            viewHolder.typeView.text = item.categoryName
            // Rows with an image name load a thumbnail; an empty name falls back to the bundled
            // logo.
            if (item.imageName.length > 0) {
                // Fixed size arguments.
                val url = Constants.buildThumbnailUrl("250", "200", "100", item.imageName, item.imageFolder)
                BaseActivity.ViewHelpers.loadImageWithLoader(
                    viewHolder.coverImage.context,
                    url,
                    viewHolder.coverImage,
                    viewHolder.progressLayout
                )
            } else {
                // The logo load goes through CoverLoadListener so the progress overlay is hidden
                // once the drawable is ready.
                val request = Glide.with(context).load(R.drawable.ic_for9a_logo5)
                val listener = CoverLoadListener(viewHolder)
                request.listener(listener)
                request.into(viewHolder.coverImage)
            }
            // These listeners are set again on each bind, and the adapter itself is the single
            // listener for all of them.
            viewHolder.shareLayout.setOnClickListener(this)
            viewHolder.coverImage.setOnClickListener(this)
            viewHolder.itemView.setOnClickListener(this)
            viewHolder.locationView.text = item.countryName
            viewHolder.nameView.setOnClickListener(this)
            viewHolder.remainingView.text = item.extra


        }
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(view.context).inflate(
            R.layout.row_opportunity_list_small,
            view,
            false
        )
        return OpportunityViewHolder(v)
    }

    open class OpportunityBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


    class OpportunityViewHolder(view: View) : OpportunityBaseHolder(view) {

        val typeView: TextView = itemView.findViewById<TextView>(R.id.tv_type)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_opportunity_name)
        val coverImage: ImageView = itemView.findViewById<ImageView>(R.id.image_view_cover)
        val pinImage: ImageView = itemView.findViewById<ImageView>(R.id.fab_pin)
        val cardLayout: View = itemView.findViewById<View>(R.id.main_item_layout);
        val shareLayout: View = itemView.findViewById(R.id.share_item)
        val progressLayout: FrameLayout = itemView.findViewById(R.id.image_progress)
        val locationView: TextView = itemView.findViewById(R.id.tv_op_location)
        val remainingView: TextView = itemView.findViewById(R.id.tv_op_remaining)

    }

}
