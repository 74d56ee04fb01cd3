/*
 * Routes clicks inside an opportunity card to HomeAdapter actions on the matching Blog in items:
 * opening the opportunity by id and featured flag, or sharing its url.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.blog2.Blog
import app.util2.ItemClickListener
import com.nortetra.androidfor9a.R

class ResultCardClickListener : ItemClickListener {
    val recyclerView : RecyclerView
    val fragment : HomeAdapter
    val items : ArrayList<Blog>

    constructor(recyclerView: RecyclerView, fragment: HomeAdapter, items : ArrayList<Blog>){
        this.recyclerView = recyclerView
        this.fragment = fragment
        this.items = items
    }

    override fun onItemClicked(view: View) {
        // The holder is cast to OpportunityViewHolder, so this listener suits lists bound by
        // OpportunityAdapter. items must follow that adapter's order for adapterPosition to pick
        // the right Blog, and a null holder makes the !! throw.
        val holder = recyclerView.findContainingViewHolder(view) as OpportunityAdapter.OpportunityViewHolder?
        val position = holder!!.adapterPosition
        when(view.id){

            // A card tap and a cover tap both open the opportunity, passing its id converted with
            // toInt together with its featured flag.
            R.id.main_card_view -> HomeAdapter.openOpportunity(fragment,items[position].id.toInt(),items[position].featured)

            R.id.share_item -> {
                ActionActivity.shareViaChooser(fragment.context, items[position].url)
            }

            R.id.image_view_cover -> {
                HomeAdapter.openOpportunity(fragment, items[position].id.toInt(), items[position].featured)
            }
        }
    }

}
