/*
 * Dismisses a prompt dialog and opens the sign-up screen from the context of the host adapter;
 * classId picks which adapter type host is cast to. The timeline branch also finishes the hosting
 * TimelineActivity, while the blog branch leaves its screen in place.
 */
package app.comments;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.OpportunityAdapter;

import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

public final class SignUpNavigateClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    public final AlertDialog dialog;
    public final RecyclerView.Adapter host;

    /**
     * The arguments come as dialog, host, then classId. host must be a BlogAdapter when classId is
     * 0 and an OpportunityAdapter otherwise.
     */
    public SignUpNavigateClickListener(AlertDialog dialog, RecyclerView.Adapter host, int classId) {
        this.classId = classId;
        this.dialog = dialog;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                AlertDialog alertDialog = this.dialog;
                BlogAdapter careerCallback = (BlogAdapter) this.host;
                alertDialog.dismiss();
                careerCallback.getContext().startActivity(new Intent(careerCallback.getContext(), (Class<?>) SignUpActivity.class));
                return;
            default:
                AlertDialog alertDialog2 = this.dialog;
                // This adapter's context must be a TimelineActivity, because it is cast and
                // finished once sign-up has started.
                OpportunityAdapter timelineAdapter = (OpportunityAdapter) this.host;
                alertDialog2.dismiss();
                timelineAdapter.context.startActivity(new Intent(timelineAdapter.context, (Class<?>) SignUpActivity.class));
                ((TimelineActivity) timelineAdapter.context).finish();
                return;
        }
    }
}
