/*
 * Removes one social entry from the owning adapter's list when its remove control is clicked.
 */
package adapters;

import android.view.View;

import com.nortetra.androidfor9a.profile.models.SocialModel;

public final class SocialRemoveListener implements View.OnClickListener {
    public final SocialRecyclerAdapter owner;
    public final SocialModel social;
    public final int position;

    @Override
    public final void onClick(View v) {
        SocialRecyclerAdapter owner = this.owner;
        SocialModel social = this.social;
        int position = this.position;

        owner.items.remove(social);
        owner.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions shift down; e.g. with 5 items,
        // removing index 1 leaves 4 and refreshes 3 rows from index 1.
        owner.notifyItemRangeChanged(position, owner.items.size() - position);
    }

    public SocialRemoveListener(SocialRecyclerAdapter owner, SocialModel social, int position) {
        this.owner = owner;
        this.social = social;
        this.position = position;
    }
}
