/*
 * Runnable that shows the system-error string through BaseActivity's showMessage, using the stored
 * activity as context, so it can be posted to a Handler or runOnUiThread.
 */
package app.opportunity;

import android.content.Context;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import app.base.BaseActivity;

public final class SystemErrorRunnable implements Runnable {
  public final OpportunityActivityNew activity;

  public SystemErrorRunnable(OpportunityActivityNew activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    Context context = this.activity;
    boolean active = BaseActivity.loadingInProgress;
    // The string is resolved when run executes, not at construction, so it reflects the activity's
    // resources at that moment.
    String message = context.getString(R.string.system_error);
    BaseActivity.Companion.showMessage(context, message);
  }
}
