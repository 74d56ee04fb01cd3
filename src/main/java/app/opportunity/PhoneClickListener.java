/*
 * One click class with a kind switch. The two Object fields carry whatever that kind needs and are
 * cast back in onClick.
 */
package app.opportunity;

import android.view.View;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import app.graphql.HowToApplyQuery;

/**
 * The phone number of the how-to-apply dialog: kind 0 expects OpportunityActivityNew with
 * ApplicationInfo2 and dials the number it gives.
 */
public final class PhoneClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public PhoneClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override public final void onClick(View view) {
    // Any other kind does nothing. For kind 0, first must be the activity and second the
    // application info, or the casts throw ClassCastException.
    if (kind == 0) {
      OpportunityActivityNew activity = (OpportunityActivityNew) first;
      HowToApplyQuery.ApplicationInfo2 applicationInfo = (HowToApplyQuery.ApplicationInfo2) second;
      activity.callPhone(applicationInfo.getPhone());
    }
  }
}
