/*
 * Opens the detail screen for a tapped featured speciality. The tapped view's holder position in
 * the featured row selects the item, and openSpeciality receives its id.
 */
package app.speciality

import android.view.View

import com.nortetra.androidfor9a.R

import app.comments.BlogItemAdapter
import app.util2.ItemClickListener

class SpecialityItemClickListener(private val fragment: SpecialityFragment) : ItemClickListener, () -> Unit {
    override fun onItemClicked(view: View) {
        val holder = fragment.featuredRecycler.findContainingViewHolder(view) as BlogItemAdapter.BlogViewHolder?
        val pos = holder!!.adapterPosition
        val blogModel = fragment.featuredSpecialityAdapter.getItem(pos)
        // Only the cover image and the main layout open it; taps on other views do nothing.
        when (view.id) {
            R.id.image_view_cover -> fragment.openSpeciality(blogModel.id)
            R.id.main_item_layout -> fragment.openSpeciality(blogModel.id)
        }
    }

    override fun invoke() {
    }
}
