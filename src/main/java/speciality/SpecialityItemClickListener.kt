/*
 * Maps a clicked child view back to its row through featuredRecycler and reads that row's item
 * from featuredSpecialityAdapter. Clicks on the cover image or the row layout open
 * SpecialityActivity with the item's id.
 */
package speciality

import android.content.Intent
import android.view.View
import app.comments.BlogItemAdapter
import app.util2.ItemClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity

/**
 * Routes clicks in the speciality search's featured carousel to the detail screen.
 */
class SpecialityItemClickListener(private val activity: SpecialitySearchActivity) : ItemClickListener {
    override fun onItemClicked(view: View) {
        // The view must sit inside a row of featuredRecycler; otherwise the holder is null and the
        // !! throws.
        val holder = activity.featuredRecycler.findContainingViewHolder(view) as BlogItemAdapter.BlogViewHolder?
        val pos = holder!!.adapterPosition
        val blogModel = activity.featuredSpecialityAdapter.getItem(pos)
        // Clicks on any other view id are ignored.
        when (view.id) {
            R.id.image_view_cover, R.id.main_item_layout -> {
                val intent = Intent(activity, SpecialityActivity::class.java)
                intent.putExtra("speciality_id", blogModel.id)
                activity.startActivity(intent)
            }
        }
    }
}
