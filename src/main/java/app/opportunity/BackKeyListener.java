/*
 * Lets a dialog close on a released Back key. Both modes run the same check and cancel the dialog.
 * Each returns true only in that case, so other keys fall through to default handling.
 */
package app.opportunity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

import app.model2.FilterItem;

import java.util.ArrayList;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  public final int mode;

  public BackKeyListener(int mode) {
    this.mode = mode;
  }

  @Override public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    boolean handled = false;
    switch(mode) {
      case 0:
        String sharedText = OpportunityActivityNew.sharedText;
        // Acting only on ACTION_UP leaves the down event alone. Skipping canceled events means a
        // Back release that the system marked canceled does not close the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
          dialog.cancel();
          handled = true;
        }
        return handled;
      default:
        ArrayList<FilterItem> filterItems = SpecialitySearchActivity.filterItems;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
          dialog.cancel();
          handled = true;
        }
        return handled;
    }
  }
}
