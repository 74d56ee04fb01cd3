/*
 * On a tap, asks the profile screen to show its swipe hint on this row's layout, but only when the
 * adapter holds items.
 */
package adapters;

import android.view.View;

import com.nortetra.androidfor9a.profile.ProfileActivity;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final WorkAdapter adapter;
    public final WorkAdapter.WorkViewHolder holder;

    public ProfileItemClickListener(WorkAdapter workAdapter, WorkAdapter.WorkViewHolder viewHolder) {
        this.adapter = workAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        WorkAdapter adapter = this.adapter;
        WorkAdapter.WorkViewHolder holder = this.holder;
        // The adapter's context must be a ProfileActivity or the cast throws ClassCastException.
        if (!adapter.items.isEmpty()) {
            ((ProfileActivity) adapter.context).showSwipeHint(holder.layout);
        }
    }
}
