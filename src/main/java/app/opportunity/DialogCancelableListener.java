/*
 * Dialog button handler that marks the stored AlertDialog.Builder as cancelable when clicked;
 * since only the builder changes, only dialogs it creates afterwards are affected.
 */
package app.opportunity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

public final class DialogCancelableListener implements DialogInterface.OnClickListener {
  public final AlertDialog.Builder builder;

  public DialogCancelableListener(AlertDialog.Builder builder) {
    this.builder = builder;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    AlertDialog.Builder builder= this.builder;
    String sharedText = OpportunityActivityNew.sharedText;
    builder.setCancelable(true);
  }
}
