/*
 * Dialog button handler that submits an application on the stored activity with "1" and the stored
 * type, mirroring FreeTypeSelectListener, which passes "0". The clicked dialog and button index
 * play no part.
 */
package app.opportunity;

import android.content.DialogInterface;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

public final class PaidTypeSelectListener implements DialogInterface.OnClickListener {

  public final OpportunityActivityNew activity;

  public final String type;

  public PaidTypeSelectListener(OpportunityActivityNew activity, String type) {
    this.activity = activity;
    this.type = type;

  }

  @Override public final void onClick(DialogInterface dialog, int which) {

    OpportunityActivityNew mActivity = this.activity;
    String mType = this.type;
    String sharedText = OpportunityActivityNew.sharedText;
    mActivity.submitApplication("1", mType);
  }
}
