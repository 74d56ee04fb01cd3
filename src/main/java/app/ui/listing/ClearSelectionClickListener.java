/*
 * Resets one job filter from its bottom sheet: it empties the passed selection list and the
 * adapter's ids and labels, clears the JobsFragment field chosen by filterType (the same mapping
 * ApplyFilterClickListener uses for 0, 1, 3 and 4), then refreshes the host, reloads jobs and
 * closes the sheet. Unlike applying, clearing records no component through DbHelper.
 */
package app.ui.listing;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.jobs.JobsFragment;
import app.jobs.JobsReloadListener;

import app.list.MultiSelectAdapter;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final ArrayList selectedIds;
    public final MultiSelectAdapter multiSelectAdapter;
    public final int filterType;
    public final JobFilterAdapter host;
    public final BottomSheetDialog bottomSheetDialog;

    public ClearSelectionClickListener(ArrayList selectedIds, MultiSelectAdapter multiSelectAdapter, int filterType, JobFilterAdapter host, BottomSheetDialog bottomSheetDialog) {
        this.selectedIds = selectedIds;
        this.multiSelectAdapter = multiSelectAdapter;
        this.filterType = filterType;
        this.host = host;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    public final void onClick(View view) {
        ArrayList selectedIds = this.selectedIds;
        MultiSelectAdapter multiSelectAdapter = this.multiSelectAdapter;
        int filterType = this.filterType;
        JobFilterAdapter host = this.host;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        // The caller's list is cleared in place, so any holder of that list sees the empty
        // selection too.
        selectedIds.clear();
        multiSelectAdapter.selectedIds.clear();
        multiSelectAdapter.labels.clear();
        multiSelectAdapter.notifyDataSetChanged();
        if (filterType == 0) {
            JobsFragment.jobFieldIds.clear();
        } else if (filterType != 1) {
            if (filterType == 3) {
                JobsFragment.filterCountry = "";
            } else if (filterType == 4) {
                JobsFragment.jobTypeNames.clear();
            }
        } else {
            JobsFragment.selectedLocations.clear();
        }
        host.notifyDataSetChanged();
        JobsReloadListener listener = host.listener;
        listener.reload();
        bottomSheetDialog.dismiss();
    }
}
