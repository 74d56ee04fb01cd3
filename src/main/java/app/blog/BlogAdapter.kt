/*
 * Feeds a RecyclerView with one header row followed by one card per BlogModel. Position 0 always
 * holds the headerView supplied by the caller, and every other position maps to items[position -
 * 1], so the count is items.size + 1. Each card shows the title, the first category, the
 * description and a thumbnail loaded through ViewHelpers. Card taps and share taps go to listeners
 * that receive the adapter and the item.
 */
package app.blog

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
import app.home.ActionClickListener
import app.home.NavigationClickListener
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogModel

class BlogAdapter (context: Context) : RecyclerView.Adapter<BlogAdapter.BlogBaseViewHolder>() {
    private val mInflater: LayoutInflater
    @JvmField
    var context: Context
    var items: ArrayList<BlogModel>
        private set

    /**
     * View type of the header row; every other row uses type 0.
     */
    val headerType = 1

    /**
     * True when the list most recently given to setItems or addItems was non-empty.
     */
    var hasData = false

    /**
     * Must be set before the list first lays out, because onCreateViewHolder uses it with !! for
     * the header type.
     */
    var headerView: View? = null

    /**
     * Example: three items give a count of 4, with the header at 0 and the items at 1 to 3. An
     * empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return this.items.size + 1
    }

     open class BlogBaseViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {

     }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else 0
    }

     class SpecialityViewHolder (itemView: View) : BlogBaseViewHolder(itemView) {
         var coverImage: ImageView = itemView.findViewById<View>(R.id.image_view_cover) as ImageView
         var typeText: TextView = itemView.findViewById<View>(R.id.tv_type) as TextView
         var nameText: TextView = itemView.findViewById<View>(R.id.tv_speciality_name) as TextView
         var descText: TextView = itemView.findViewById<View>(R.id.tv_speciality_desc) as TextView
         var progressLayout: FrameLayout = itemView.findViewById<View>(R.id.image_progress) as FrameLayout

         init {
             itemView.findViewById<View>(R.id.tv_speciality_desc) as TextView
         }

         var shareButton: ImageView = itemView.findViewById<View>(R.id.share_item) as ImageView
         var itemLayout:CardView = itemView.findViewById<View>(R.id.main_item_layout) as CardView
    }



    init {
        this.context = context
        this.items = ArrayList()
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogBaseViewHolder {
        if (viewType == headerType) {
            return BlogBaseViewHolder(headerView!!)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_speciality, parent, false)
            return SpecialityViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: BlogBaseViewHolder, position: Int) {
        if (position != 0) {
            // The header holder is a plain BlogBaseViewHolder, so only the exact
            // SpecialityViewHolder class gets bound.
            if (holder.javaClass == SpecialityViewHolder::class.java) {
                val viewHolder = holder as SpecialityViewHolder

                // Example: position 2 reads items[1].
                val item = if(position == 0) BlogModel() else this.items[position - 1]

                viewHolder.nameText.text = item.title

                // Every item needs at least one category, since get(0) throws on an empty list.
                viewHolder.typeText.text = item.categories.get(0).title

                viewHolder.descText.text = item.description

                val catImage = item.image

                // A thumbnail URL is built through Constants.buildThumbnailUrl only when the image
                // has a non-empty name. Otherwise the cover view is left as it is.
                if (catImage.name != null && catImage.name!!.length > 0) {
                    val imageUrl: String = Constants.buildThumbnailUrl("400", "300", "100", item.image.name, item.image.folder)
                    BaseActivity.ViewHelpers.loadImageWithLoader(viewHolder.coverImage.context, imageUrl, viewHolder.coverImage ,viewHolder.progressLayout)
                }

                // The card and the share icon each get a listener holding this adapter and the
                // item bound at this position.
                viewHolder.itemLayout.setOnClickListener(ActionClickListener(2, item, this))
                viewHolder.shareButton.setOnClickListener(NavigationClickListener(3, this, item))
            }

        }

    }


    /**
     * Keeps the caller's list object itself, so later addItems calls append to that same list.
     */
    fun setItems(items: ArrayList<BlogModel>) {
        this.items = items
        hasData = items.size > 0
        this.notifyDataSetChanged()
    }

    /**
     * Appends the batch and redraws every row. hasData follows this batch alone, so an empty batch
     * sets it false even while earlier items remain.
     */
    fun addItems(items: ArrayList<BlogModel>) {
        val prevCount = this.items.size
        this.items.addAll(items)
        hasData = items.size > 0
        this.notifyDataSetChanged()
    }
}
