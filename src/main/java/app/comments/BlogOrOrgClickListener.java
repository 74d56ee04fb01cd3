/*
 * Handles one list-item click in one of two ways, chosen by classId: it shares a blog post's URL
 * through a chooser, or it opens an organization. The constructor stores classId, an adapter and a
 * payload. onClick casts the adapter and the payload to the types that its branch expects.
 */
package app.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrganizationAdapter;
import app.base.ActionActivity;

import com.nortetra.androidfor9a.models.BlogModel;
import com.nortetra.androidfor9a.models.Organization;

public final class BlogOrOrgClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    /**
     * The adapter that serves the click, either through its context or through its open method.
     * Its concrete type must match the branch that classId picks.
     */
    public final RecyclerView.Adapter target;
    public final Object payload;

    public BlogOrOrgClickListener(int classId, RecyclerView.Adapter target, Object payload) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (classId) {
            case 0:
                // For case 0, target must be a BlogAdapter and payload a BlogModel, or the
                // casts throw ClassCastException.
                BlogAdapter careerCallback = (BlogAdapter) this.target;
                BlogModel blog = (BlogModel) this.payload;
                int i = ActionActivity.NO_REQUEST;
                ActionActivity.BlogActions.INSTANCE.shareViaChooser(careerCallback.getContext(), blog.getUrl());
                return;
            // Any classId other than 0 lands here, so target must be an OrganizationAdapter and
            // payload an Organization.
            default:
                OrganizationAdapter organizationAdapter = (OrganizationAdapter) this.target;
                Organization organization = (Organization) this.payload;
                organizationAdapter.openOrganization(organization);
                return;
        }
    }
}
