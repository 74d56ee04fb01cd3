/*
 * Resets one career filter. It empties the list passed in and the adapter's selection, clears the
 * stored CareerDirectoryActivity list for its index, then refreshes the owner, reloads jobs and
 * closes the sheet.
 */
package app.career2;

import android.view.View;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;

import app.jobs.JobsReloadListener;

import kotlin.jvm.internal.Intrinsics;

import app.list.MultiSelectAdapter;

import java.util.ArrayList;

public final class ClearSelectionClickListener implements View.OnClickListener {
    /**
     * Emptied along with the adapter's own id and name lists.
     */
    public final ArrayList selectedIds;

    @Override
    public final void onClick(View view) {
        this.selectedIds.clear();
        this.adapter.selectedIds.clear();
        this.adapter.selectedNames.clear();
        this.adapter.refresh();
        // drop the stored selection of the filter at this index
        switch (this.index) {
            case 0:
                CareerDirectoryActivity.selectedFields.clear();
                break;
            case 1:
                CareerDirectoryActivity.selectedTypes.clear();
                break;
            case 2:
                CareerDirectoryActivity.selectedSalaries.clear();
                break;
            case 3:
                CareerDirectoryActivity.selectedDemands.clear();
                break;
            case 4:
                CareerDirectoryActivity.selectedScientifics.clear();
                break;
            case 5:
                CareerDirectoryActivity.selectedSkills.clear();
                break;
        }
        // An index outside 0 to 5 clears no stored list but still refreshes, reloads and
        // dismisses.
        this.owner.refresh();
        JobsReloadListener jobsReloadListener = this.owner.dialogHelper;
        // Throws if dialogHelper is null; the lists are already cleared and the owner refreshed by
        // then, and the sheet stays open.
        Intrinsics.checkNotNull(jobsReloadListener);
        jobsReloadListener.reload();
        this.sheet.dismiss();
    }

    public ClearSelectionClickListener(ArrayList arrayList, MultiSelectAdapter multiSelectAdapter, int index, FilterAdapter fragment, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.selectedIds = arrayList;
        this.adapter = multiSelectAdapter;
        this.index = index;
        this.owner = fragment;
        this.sheet = sheet;
    }

    public final MultiSelectAdapter adapter;
    /**
     * Uses the same numbering as ApplyFilterClickListener's kind: 0 fields through 5 skills.
     */
    public final int index;
    public final FilterAdapter owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
}
