/*
 * Routes clicks inside a blog row to actions on that row's Blog: opening it through HomeAdapter,
 * or sharing its url.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.blog2.Blog
import app.comments.BlogItemAdapter
import app.util2.ItemClickListener
import com.nortetra.androidfor9a.R

class ItemLayoutClickListener : ItemClickListener {

    val recyclerView: RecyclerView
    val fragment: HomeAdapter
    val item: ArrayList<Blog>

    constructor(recyclerView: RecyclerView, fragment: HomeAdapter, item: ArrayList<Blog>) {
        this.recyclerView = recyclerView
        this.fragment = fragment
        this.item = item
    }

    override fun onItemClicked(view: View) {
        // The holder is found from the clicked view, and its adapterPosition indexes item. So item
        // must be the same list, in the same order, that the adapter shows. A view outside
        // recyclerView gives a null holder and the !! throws, and a position of -1 makes the list
        // lookup throw.
        val holder = recyclerView.findContainingViewHolder(view) as BlogItemAdapter.BlogViewHolder?
        val blogAdapterPosition = holder!!.adapterPosition
        when (view.id) {

            // Tapping the row layout and tapping the cover image both open the blog.
            R.id.main_item_layout -> {
                HomeAdapter.openBlog(fragment, item[blogAdapterPosition])
            }

            R.id.share_item -> {
                ActionActivity.shareViaChooser(fragment.context, item[blogAdapterPosition].url)
            }

            R.id.image_view_cover -> {
                HomeAdapter.openBlog(fragment, item[blogAdapterPosition])
            }
        }
    }
}
