/*
 * Decides what an apply action does on an opportunity screen: open the application link in an
 * outside viewer, show the application dialog, or, for jobs, send the user to fill in the profile.
 * The constructor sets the three fields once, and run only reads them.
 */
package app.opportunity;

import android.content.Intent;
import android.net.Uri;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import app.graphql.HowToApplyQuery;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyLinkAction implements Runnable {
    public final /* synthetic */ boolean openLink;
    public final /* synthetic */ HowToApplyQuery.ApplicationInfo2 linkInfo;
    public final /* synthetic */ OpportunityActivityNew activity;

    @Override
    public final void run() {
        if (this.openLink) {
            // The link must be non-null and non-empty. Otherwise run returns without doing
            // anything, and no dialog is shown as a fallback.
            if (this.linkInfo.link != null && this.linkInfo.link.length() > 0) {
                this.activity.checkNotification();
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.linkInfo.link.toString())));
                return;
            } else {
                return;
            }
        }
        // This is reached only when openLink is false.
        if (this.activity.isJob) {
            // Jobs need minProfile above 35 before the application dialog opens. At exactly 35 or
            // below, the user is sent to complete the profile instead.
            if (this.activity.getMinProfile() > 35) {
                this.activity.showApplicationDialog(this.linkInfo);
                return;
            }
            String message = this.activity.getString(R.string.fill_profile);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fill_profile)");
            String title = this.activity.getString(R.string.go_profile);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.go_profile)");
            this.activity.showMessageDialog(message, title);
            return;
        }
        // Non-job opportunities go straight to the dialog and skip the profile check.
        this.activity.showApplicationDialog(this.linkInfo);
    }

    public ApplyLinkAction(boolean openLink, HowToApplyQuery.ApplicationInfo2 applicationInfo2, OpportunityActivityNew opportunityActivityNew) {
        this.openLink = openLink;
        this.linkInfo = applicationInfo2;
        this.activity = opportunityActivityNew;
    }
}
