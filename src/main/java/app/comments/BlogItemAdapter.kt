/*
 * Binds a list of BlogModel items to row_learn cards in a RecyclerView and routes taps on them.
 * The adapter is itself the click listener for the cover image and the whole row, and it forwards
 * those taps to itemClickListener. The save and share buttons instead get per-row
 * ActionClickListener and RetryButtonListener objects with action 0, which cast this adapter back
 * to read its context and inflater. showFirstCategory chooses which category title a row shows.
 * Data is replaced with setData or extended with addItems, and each is followed by
 * notifyDataSetChanged.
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
import app.base.BaseActivity.ViewHelpers
import app.ui.Constants
import app.util2.ItemClickListener
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogModel
import java.util.ArrayList

class BlogItemAdapter(@JvmField val context: Context) : View.OnClickListener, RecyclerView.Adapter<BlogItemAdapter.BlogBaseViewHolder>() {
    /**
     * Must be set before any row or cover image is tapped, because onClick dereferences it with !!
     * and a null value throws NullPointerException.
     */
    var itemClickListener: ItemClickListener? = null

    /**
     * Held by reference. setData stores the caller's list object itself, so the caller and this
     * adapter share one list.
     */
    var dataSet: ArrayList<BlogModel> = ArrayList()

    /**
     * ActionClickListener reads this to inflate the sign-up dialog. Rows themselves are inflated
     * from the parent's context in onCreateViewHolder.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * When true, rows take their title from categories[0] instead of category, and the save button
     * is set to GONE.
     */
    var showFirstCategory=false

    // The flag and the row listener under the names other screens use.
    var hasData: Boolean
        get() = showFirstCategory
        set(value) { showFirstCategory = value }
    var headerVisible: Boolean
        get() = showFirstCategory
        set(value) { showFirstCategory = value }
    var clickListener: ItemClickListener?
        get() = itemClickListener
        set(value) { itemClickListener = value }
    var listener: ItemClickListener?
        get() = itemClickListener
        set(value) { itemClickListener = value }
    var onItemClickListener: ItemClickListener?
        get() = itemClickListener
        set(value) { itemClickListener = value }


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onClick(view: View) {
        itemClickListener!!.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: BlogBaseViewHolder, position: Int) {

        when {
            // Only holders whose class is exactly BlogViewHolder are bound. onCreateViewHolder
            // always creates that class, so this branch is taken for every row.
            holder.javaClass == BlogViewHolder::class.java -> {
                val viewHolder = holder as BlogViewHolder

                val blog = getItem(position)
                if(showFirstCategory) {
                    viewHolder.saveButton.visibility=View.GONE
                    // Needs at least one entry in categories; an empty list throws
                    // IndexOutOfBoundsException. Both branches write the title, so a recycled row
                    // never keeps the previous row's text.
                    if (blog.categories[0].title.isEmpty()) {
                        viewHolder.titleView.text = ""
                    } else {
                        viewHolder.titleView.text = blog.categories[0].title
                    }
                }else{
                    if (blog.category.title.isEmpty() ) {
                        viewHolder.titleView.text = ""
                    } else {
                        viewHolder.titleView.text = blog.category.title
                    }
                }
                viewHolder.nameView.text = blog.title
                viewHolder.descriptionView.text = blog.description

                // A null name and an empty name both count as no image. In that case any Glide
                // load on the recycled ImageView is cleared, so the picture from an earlier row
                // does not stay.
                if (blog.image.name != null && blog.image.name.isNotEmpty()) {

                    // The three numeric strings are passed to Constants.buildThumbnailUrl as
                    // given, together with the image's name and folder.
                    val imageUrl = (Constants.buildThumbnailUrl("400", "300", "100", blog.image.name, blog.image.folder))

                    ViewHelpers.loadImageWithLoader(viewHolder.coverImage.context, imageUrl, viewHolder.coverImage, viewHolder.progressLayout)
                } else {
                    Glide.with(viewHolder.coverImage).clear(viewHolder.coverImage)
                }

                // A new listener is made on every bind and captures this row's blog and holder. A
                // recycled holder therefore never acts on the blog it showed before.
                viewHolder.saveButton.setOnClickListener(ActionClickListener(this,blog,viewHolder,0))
                // The icon is set from isPinned on every bind. This overrides whatever an earlier
                // click left on the recycled holder.
                if (blog.isPinned) {
                    viewHolder.saveButton.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark))
                } else {
                    viewHolder.saveButton.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark_outline))
                }

                viewHolder.shareButton.setOnClickListener(RetryButtonListener(0,this,blog))
                // Cover and row taps both go to this adapter's onClick. It passes the tapped View,
                // not its position, to itemClickListener.
                viewHolder.coverImage.setOnClickListener(this)
                viewHolder.itemView.setOnClickListener(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogBaseViewHolder {

        // viewType is ignored, and every row uses row_learn.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_learn, parent, false)

        return BlogViewHolder(view)

    }

    fun getBlog(position: Int): BlogModel = getItem(position)

    fun setBlogs(newDataSet: ArrayList<BlogModel>) = setData(newDataSet)

    fun setItems(newDataSet: ArrayList<BlogModel>) = setData(newDataSet)

    /**
     * A position outside 0 until dataSet.size throws IndexOutOfBoundsException. getBlog performs
     * the same lookup.
     */
    fun getItem(position: Int): BlogModel {
        return dataSet[position]
    }

    /**
     * Appends in place to the current list, which is the caller's own list if it came through
     * setData. notifyDataSetChanged then rebinds every row.
     */
    fun addItems(items: ArrayList<BlogModel>) {
        dataSet.addAll(items)
        notifyDataSetChanged()
    }

    fun setData(newDataSet: ArrayList<BlogModel>) {
        this.dataSet = newDataSet

        newDataSet.size
        notifyDataSetChanged()
    }

    /**
     * An open base type, so that onBindViewHolder can check a holder's concrete class.
     */
    open class BlogBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class BlogViewHolder(itemView: View) : BlogBaseViewHolder(itemView) {

        var titleView: TextView = itemView.findViewById(R.id.tv_type)

        var nameView: TextView = itemView.findViewById(R.id.tv_learn_name)

        var descriptionView: TextView = itemView.findViewById(R.id.tv_learn_desc)

        var coverImage: ImageView = itemView.findViewById(R.id.image_view_cover)

        var cardLayout: CardView = itemView.findViewById(R.id.main_item_layout)
        val contentView: CardView get() = cardLayout

        val shareButton: ImageView = itemView.findViewById(R.id.share_item)

        val progressLayout: FrameLayout = itemView.findViewById(R.id.image_progress)

        val saveButton:ImageView = itemView.findViewById(R.id.save_item)

    }
}
