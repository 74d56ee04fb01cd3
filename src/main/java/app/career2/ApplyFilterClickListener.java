/*
 * Applies a multi-select choice from a bottom sheet to one of six career filters and records it as
 * a home component. The kind chooses the filter: 0 fields, 1 types, 2 salaries, 3 demands, 4
 * scientifics and 5 skills. Each of these is a static list on CareerDirectoryActivity, and
 * ClearSelectionClickListener empties the same lists by the same index. Each handled kind runs the
 * same steps in one order: merge the adapter's ids into the static list, reload jobs through the
 * FilterAdapter's dialogHelper, and insert a component built from the first selected id and name.
 * It then refreshes the FilterAdapter and dismisses the sheet.
 */
package app.career2;

import kotlin.collections.CollectionsKt;

import text.StringBuilders;

import android.view.View;

import app.base.DbHelper;
import app.home.HomeSection;
import app.home.ListType;
import app.jobs.JobsReloadListener;

import com.nortetra.androidfor9a.career.CareerDirectoryActivity;

import kotlin.jvm.internal.Intrinsics;

import app.list.MultiSelectAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public final class ApplyFilterClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always writes to the same stored list.
     */
    public final int kind;
    /**
     * Source of the choice; selectedIds and selectedNames are read as parallel lists, so the first
     * name is taken to describe the first id.
     */
    public final MultiSelectAdapter adapter;
    /**
     * Supplies dialogHelper, which must be non-null once a selection is applied, as well as the
     * DbHelper instance and refresh().
     */
    public final FilterAdapter fragment;
    /**
     * Dismissed at the end of each handled path, the empty-selection path included.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public ApplyFilterClickListener(int kind, MultiSelectAdapter multiSelectAdapter, FilterAdapter fragment, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.kind = kind;
        this.adapter = multiSelectAdapter;
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MultiSelectAdapter multiSelectAdapter = this.adapter;
        FilterAdapter fragment = this.fragment;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        // These checks throw before any stored list is touched if a captured reference is null.
        Intrinsics.checkNotNullParameter(multiSelectAdapter, "$multiSelectAdapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
        // An empty selection adds nothing to merge, so the sheet just closes.
        if (multiSelectAdapter.selectedIds.isEmpty()) {
            sheet.dismiss();
            return;
        }
        // each branch merges the new selection into the stored ids without duplicates
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind == 5) {
                                ArrayList<Integer> arrayList = CareerDirectoryActivity.selectedSkills;
                                arrayList.addAll(multiSelectAdapter.selectedIds);
                                // Example: stored [3, 5] plus selected [5, 7] gives [3, 5, 5, 7];
                                // the HashSet keeps {3, 5, 7} and the list is refilled in the
                                // set's iteration order, so insertion order is not kept.
                                HashSet<Integer> set = new HashSet<>(arrayList);
                                // Clearing is done only after the HashSet has copied the elements;
                                // clearing first would leave nothing to refill from.
                                arrayList.clear();
                                arrayList.addAll(set);
                                JobsReloadListener jobsReloadListener = fragment.dialogHelper;
                                // Throws if dialogHelper is null; the stored list is already
                                // merged by then, so the merge stays while the component, refresh
                                // and dismiss are skipped.
                                Intrinsics.checkNotNull(jobsReloadListener);
                                jobsReloadListener.reload();
                                DbHelper dbHelper = fragment.helper;
                                String name = HomeSection.Career.name();
                                String name2 = ListType.Career.name();
                                // Only the first selected id goes into the component id: a
                                // selection of [12, 4] gives "skills=12", and 4 lives only in the
                                // stored list.
                                StringBuilder idBuilder = StringBuilders.newBuilder("skills=");
                                idBuilder.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
                                String sb = idBuilder.toString();
                                StringBuilder arabicBuilder = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف التي تتطلب مهارة ");
                                // first throws NoSuchElementException on an empty list, so a
                                // non-empty selectedIds needs at least one entry in selectedNames
                                // as well.
                                arabicBuilder.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                                String sb2 = arabicBuilder.toString();
                                StringBuilder englishBuilder = StringBuilders.newBuilder("Read about Recent jobs with skills in ");
                                englishBuilder.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                                // Arguments are section name, list type name, id string, Arabic
                                // title and English title; every branch uses the Career section
                                // and the Career list type.
                                dbHelper.insertComponent(name, name2, sb, sb2, englishBuilder.toString());
                                fragment.refresh();
                                sheet.dismiss();
                                return;
                            }
                            // Reached only for a kind outside 0 to 5 with a non-empty selection:
                            // nothing is merged or recorded and the sheet stays open.
                            return;
                        }
                        // Kind 4: the same steps as kind 5, using the scientific list and a
                        // "scientific=" id prefix.
                        ArrayList<Integer> arrayList2 = CareerDirectoryActivity.selectedScientifics;
                        arrayList2.addAll(multiSelectAdapter.selectedIds);
                        HashSet<Integer> set2 = new HashSet<>(arrayList2);
                        arrayList2.clear();
                        arrayList2.addAll(set2);
                        JobsReloadListener jobsReloadListener2 = fragment.dialogHelper;
                        Intrinsics.checkNotNull(jobsReloadListener2);
                        jobsReloadListener2.reload();
                        DbHelper dbHelper2 = fragment.helper;
                        String name3 = HomeSection.Career.name();
                        String name4 = ListType.Career.name();
                        StringBuilder idBuilder2 = StringBuilders.newBuilder("scientific=");
                        // Appended as a plain int, so selecting [8, 2] gives "scientific=8".
                        idBuilder2.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
                        String sb3 = idBuilder2.toString();
                        StringBuilder arabicBuilder2 = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف ب");
                        arabicBuilder2.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                        String sb4 = arabicBuilder2.toString();
                        StringBuilder englishBuilder2 = StringBuilders.newBuilder("Read about Recent jobs in");
                        englishBuilder2.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                        dbHelper2.insertComponent(name3, name4, sb3, sb4, englishBuilder2.toString());
                        fragment.refresh();
                        sheet.dismiss();
                        return;
                    }
                    // Kind 3: demand list with a "demand=" id prefix.
                    ArrayList<Integer> arrayList3 = CareerDirectoryActivity.selectedDemands;
                    arrayList3.addAll(multiSelectAdapter.selectedIds);
                    HashSet<Integer> set3 = new HashSet<>(arrayList3);
                    arrayList3.clear();
                    arrayList3.addAll(set3);
                    JobsReloadListener jobsReloadListener3 = fragment.dialogHelper;
                    Intrinsics.checkNotNull(jobsReloadListener3);
                    jobsReloadListener3.reload();
                    DbHelper dbHelper3 = fragment.helper;
                    String name5 = HomeSection.Career.name();
                    String name6 = ListType.Career.name();
                    StringBuilder idBuilder3 = StringBuilders.newBuilder("demand=");
                    idBuilder3.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
                    String sb5 = idBuilder3.toString();
                    StringBuilder arabicBuilder3 = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف ال");
                    arabicBuilder3.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                    String sb6 = arabicBuilder3.toString();
                    StringBuilder englishBuilder3 = StringBuilders.newBuilder("Read about Recent jobs ");
                    englishBuilder3.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                    dbHelper3.insertComponent(name5, name6, sb5, sb6, englishBuilder3.toString());
                    fragment.refresh();
                    sheet.dismiss();
                    return;
                }
                // Kind 2: salary list with a "salary=" id prefix.
                ArrayList<Integer> arrayList4 = CareerDirectoryActivity.selectedSalaries;
                arrayList4.addAll(multiSelectAdapter.selectedIds);
                HashSet<Integer> set4 = new HashSet<>(arrayList4);
                arrayList4.clear();
                arrayList4.addAll(set4);
                JobsReloadListener jobsReloadListener4 = fragment.dialogHelper;
                Intrinsics.checkNotNull(jobsReloadListener4);
                jobsReloadListener4.reload();
                DbHelper dbHelper4 = fragment.helper;
                String name7 = HomeSection.Career.name();
                String name8 = ListType.Career.name();
                StringBuilder idBuilder4 = StringBuilders.newBuilder("salary=");
                idBuilder4.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
                String sb7 = idBuilder4.toString();
                StringBuilder arabicBuilder4 = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف براتب ");
                arabicBuilder4.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                String sb8 = arabicBuilder4.toString();
                StringBuilder englishBuilder4 = StringBuilders.newBuilder("Read about Recent jobs with salary ");
                englishBuilder4.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
                dbHelper4.insertComponent(name7, name8, sb7, sb8, englishBuilder4.toString());
                fragment.refresh();
                sheet.dismiss();
                return;
            }
            // Kind 1: type list with a "type=" id prefix.
            ArrayList<Integer> arrayList5 = CareerDirectoryActivity.selectedTypes;
            arrayList5.addAll(multiSelectAdapter.selectedIds);
            HashSet<Integer> set5 = new HashSet<>(arrayList5);
            arrayList5.clear();
            arrayList5.addAll(set5);
            JobsReloadListener jobsReloadListener5 = fragment.dialogHelper;
            Intrinsics.checkNotNull(jobsReloadListener5);
            jobsReloadListener5.reload();
            DbHelper dbHelper5 = fragment.helper;
            String name9 = HomeSection.Career.name();
            String name10 = ListType.Career.name();
            StringBuilder idBuilder5 = StringBuilders.newBuilder("type=");
            idBuilder5.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
            String sb9 = idBuilder5.toString();
            StringBuilder arabicBuilder5 = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف في مجال ");
            arabicBuilder5.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
            String sb10 = arabicBuilder5.toString();
            StringBuilder englishBuilder5 = StringBuilders.newBuilder("Read about Recent jobs in ");
            englishBuilder5.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
            dbHelper5.insertComponent(name9, name10, sb9, sb10, englishBuilder5.toString());
            fragment.refresh();
            sheet.dismiss();
            return;
        }
        // Kind 0, reached when the first test fails: field list with a "speciality=" id prefix.
        ArrayList<Integer> arrayList6 = CareerDirectoryActivity.selectedFields;
        arrayList6.addAll(multiSelectAdapter.selectedIds);
        HashSet<Integer> set6 = new HashSet<>(arrayList6);
        arrayList6.clear();
        arrayList6.addAll(set6);
        JobsReloadListener jobsReloadListener6 = fragment.dialogHelper;
        Intrinsics.checkNotNull(jobsReloadListener6);
        jobsReloadListener6.reload();
        DbHelper dbHelper6 = fragment.helper;
        String name11 = HomeSection.Career.name();
        String name12 = ListType.Career.name();
        StringBuilder idBuilder6 = StringBuilders.newBuilder("speciality=");
        idBuilder6.append(((Number) CollectionsKt.first(multiSelectAdapter.selectedIds)).intValue());
        String sb11 = idBuilder6.toString();
        StringBuilder arabicBuilder6 = StringBuilders.newBuilder(" اقرأ عن أحدث الوظائف في تخصص ");
        arabicBuilder6.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
        String sb12 = arabicBuilder6.toString();
        StringBuilder englishBuilder6 = StringBuilders.newBuilder("Read about Recent jobs in speciality ");
        englishBuilder6.append(CollectionsKt.first(multiSelectAdapter.selectedNames));
        dbHelper6.insertComponent(name11, name12, sb11, sb12, englishBuilder6.toString());
        fragment.refresh();
        sheet.dismiss();
    }
}
