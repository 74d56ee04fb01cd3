package app.screens

import android.view.View
import app.comments.BlogItemAdapter
import app.util2.ItemClickListener

class BlogItemClickListener(
    val fragment:BlogFragment
):ItemClickListener, () -> Unit {

    override fun invoke() = Unit

    /**
     * Opens the featured blog for the clicked row; clicks on the content, title or cover view react.
     */
    override fun onItemClicked(view: View) {
        val vh: BlogItemAdapter.BlogViewHolder =
        fragment.featuredRecycler.findContainingViewHolder(view) as BlogItemAdapter.BlogViewHolder
        // The position comes from the holder at click time, so it matches the current adapter
        // data.
        val pos = vh.adapterPosition
        val c = fragment.featuredAdapter.getBlog(pos)
        if(view == vh.contentView)
            fragment.openFeaturedBlog(c.id, c.isPinned)
        else if(view == vh.titleView)
            fragment.openFeaturedBlog(c.id, c.isPinned)
        else if(view == vh.coverImage)
            fragment.openFeaturedBlog(c.id, c.isPinned)
    }

}
