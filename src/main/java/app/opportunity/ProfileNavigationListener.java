/*
 * Dialog button handler that opens ProfileActivity from the stored details activity; since finish
 * is not called, the details screen stays beneath it on the back stack.
 */
package app.opportunity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.profile.ProfileActivity;

public final class ProfileNavigationListener implements DialogInterface.OnClickListener {
  public final OpportunityActivityNew activity;

  public ProfileNavigationListener(OpportunityActivityNew activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    OpportunityActivityNew mActivity = this.activity;
    String sharedText = OpportunityActivityNew.sharedText;
    // The activity itself serves as the Context, so the intent needs no FLAG_ACTIVITY_NEW_TASK.
    Context context = mActivity;
    Intent intent = new Intent(mActivity, ProfileActivity.class);
    context.startActivity(intent);
  }
}
