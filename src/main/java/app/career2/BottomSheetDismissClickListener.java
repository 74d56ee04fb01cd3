/*
 * Dismisses the bottom sheet it holds when clicked, with the same outcome for any kind value.
 */
package app.career2;

import android.view.View;

import app.organization.OrganizationDirectoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BottomSheetDismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is a named case; all other kinds run the default branch.
        switch (this.kind) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.sheet;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = this.sheet;
                // This static read initializes OrganizationDirectoryFragment on first use; the
                // dismiss that follows does not depend on it.
                String searchTerm = OrganizationDirectoryFragment.searchTerm;
                Intrinsics.checkNotNullParameter(dialog2, "$bottomSheetDialog");
                dialog2.dismiss();
                return;
        }
    }
}
