/*
 * Runs one of two fixed actions on an activity, chosen by kind: 0 calls handleIntent on a
 * SplashActivity, and any other value shows the system-error toast on an OpportunityActivityNew.
 */
package app.startup;

import android.app.Activity;

import app.base.BaseActivity;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.main.SplashActivity;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((SplashActivity) this.activity).handleIntent();
                return;
            }
            // The activity must be of the type this kind expects, or the cast throws
            // ClassCastException.
            default: {
                OpportunityActivityNew activity = (OpportunityActivityNew) this.activity;
                BaseActivity.ViewHelpers.showToast(activity,
                        activity.getString(R.string.system_error));
                return;
            }
        }
    }
}
