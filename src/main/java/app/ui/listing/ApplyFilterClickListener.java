/*
 * Applies the choice made in a multi-select bottom sheet to job filters kept in static fields of
 * JobsFragment, then reloads jobs through the host's listener, passes a Jobs/Grid component to
 * DbHelper.insertComponent and closes the sheet. The integer filterType picks which shared field
 * is written and which query prefix is built: 0 merges ids into jobFieldIds, 1 merges keys into
 * selectedLocations, 3 replaces filterCountry, and 4 merges country codes into jobTypeNames.
 * ClearSelectionClickListener resets these same fields, and JobFilterClickListener reads them back
 * to preselect the dialog.
 */
package app.ui.listing;

import android.view.View;

import com.nortetra.androidfor9a.models.Country;

import app.home.ListType;

import app.jobs.JobsFragment;
import app.jobs.JobsReloadListener;

import app.list.MultiSelectAdapter;

import app.base.DbHelper;

import app.home.HomeSection;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import text.StringBuilders;

public final class ApplyFilterClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values other than 0, 1, 3 and 4 match no branch, so such a
     * click neither saves, reloads nor closes the sheet.
     */
    public final int filterType;
    public final MultiSelectAdapter multiSelectAdapter;
    public final JobFilterAdapter host;
    public final BottomSheetDialog bottomSheetDialog;
    public ApplyFilterClickListener(int filterType, MultiSelectAdapter multiSelectAdapter, JobFilterAdapter host, BottomSheetDialog bottomSheetDialog) {
        this.filterType = filterType;
        this.multiSelectAdapter = multiSelectAdapter;
        this.host = host;
        this.bottomSheetDialog = bottomSheetDialog;
    }
    public final void onClick(View view) {
        int filterType = this.filterType;
        MultiSelectAdapter multiSelectAdapter = this.multiSelectAdapter;
        JobFilterAdapter host = this.host;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        // With no labels, types 0, 1 and 4 only close the sheet, which also keeps the later
        // CollectionsKt.first calls on labels from throwing NoSuchElementException. Type 3 is not
        // guarded here and handles an empty selection itself.
        if ((filterType == 0 || filterType == 1 || filterType == 4) && multiSelectAdapter.labels.isEmpty()) {
            bottomSheetDialog.dismiss();
            return;
        }
        if (filterType == 0) {
            // jobFieldIds is shared static state, so new ids are added to whatever earlier applies
            // left in it rather than replacing them.
            ArrayList arrayList = JobsFragment.jobFieldIds;
            arrayList.addAll(multiSelectAdapter.selectedIds);
            // Copying through a HashSet drops duplicates, e.g. [4, 7] plus a new [7] ends with two
            // entries; the order afterwards is the set's iteration order, so first() below takes
            // whichever id that order puts first.
            HashSet hashSet = new HashSet(arrayList);
            arrayList.clear();
            arrayList.addAll(hashSet);
            JobsReloadListener listener = host.listener;
            listener.reload();
            String name = HomeSection.Jobs.name();
            String name2 = ListType.Grid.name();
            StringBuilder builder = StringBuilders.create("category:");
            // The query names a single id, e.g. "category:7", even when several are selected; both
            // titles likewise use only the first label.
            builder.append(((Number) (CollectionsKt.first(arrayList))).intValue());
            String query = builder.toString();
            StringBuilder builder2 = StringBuilders.create(" \u0623\u062d\u062f\u062b \u0627\u0644\u0648\u0638\u0627\u0626\u0641 \u0641\u064a \u0645\u062c\u0627\u0644 ");
            builder2.append(CollectionsKt.first(multiSelectAdapter.labels));
            String arabicTitle = builder2.toString();
            StringBuilder builder3 = StringBuilders.create(" Recent Jobs in ");
            builder3.append(CollectionsKt.first(multiSelectAdapter.labels));
            String englishTitle = builder3.toString();
            // Arguments are the section name, list type name, query and the two titles, in that
            // order.
            DbHelper.insertComponent(name, name2, query, arabicTitle, englishTitle);
            host.notifyDataSetChanged();
            bottomSheetDialog.dismiss();
        }
        else if (filterType != 1) {
            if (filterType == 3) {
                String keyword = JobsFragment.keyword;
                // The last label, not the first, is converted by host.toApiKey and stored as the
                // only value; an empty selection stores "" and so clears this filter.
                JobsFragment.filterCountry = multiSelectAdapter.labels.isEmpty() ^ true ? host.toApiKey(CollectionsKt.last(multiSelectAdapter.labels)) : "";
                JobsReloadListener listener = host.listener;
                listener.reload();
                String name = HomeSection.Jobs.name();
                String name2 = ListType.Grid.name();
                StringBuilder builder = StringBuilders.create("years_of_experience:");
                String str = JobsFragment.filterCountry;
                // Only the first character of the key enters the query, so a key starting with '3'
                // gives "years_of_experience:3". An empty key saves no component and closes the sheet;
                // the reload has already run.
                if (!((str.length() == 0))) {
                    builder.append(str.charAt(0));
                    str = builder.toString();
                    StringBuilder builder2 = StringBuilders.create(" \u0648\u0638\u0627\u0626\u0641 \u0628\u062e\u0628\u0631\u0629 ");
                    builder2.append(CollectionsKt.last(multiSelectAdapter.labels));
                    String arabicTitle = builder2.toString();
                    StringBuilder builder3 = StringBuilders.create("  Jobs in experience ");
                    builder3.append(CollectionsKt.last(multiSelectAdapter.labels));
                    builder3.append(' ');
                    String englishTitle = builder3.toString();
                    DbHelper.insertComponent(name, name2, str, arabicTitle, englishTitle);
                    host.notifyDataSetChanged();
                    bottomSheetDialog.dismiss();
                } else {
                    host.notifyDataSetChanged();
                    bottomSheetDialog.dismiss();
                }
            }
            else if (filterType == 4) {
                // One code is added per selected id, in selection order; an exception thrown while
                // scanning the countries is swallowed and leaves that entry as the empty default.
                ArrayList arrayList2 = new ArrayList();
                for (Integer i : multiSelectAdapter.selectedIds) {
                    int id = i.intValue();
                    // Map the selected country id to its code, empty when not found
                    String code = "";
                    try {
                        for (Country country : JobsFragment.countries) {
                            if (country.getId() == id) {
                                code = country.getCode();
                                break;
                            }
                        }
                    }
                    catch (Exception e) {
                    }
                    arrayList2.add(code);
                }
                // Codes are merged into jobTypeNames and deduplicated as the ids are for type 0,
                // so the "country:" query uses one code chosen by the set's order.
                ArrayList arrayList3 = JobsFragment.jobTypeNames;
                arrayList3.addAll(arrayList2);
                HashSet hashSet2 = new HashSet(arrayList3);
                arrayList3.clear();
                arrayList3.addAll(hashSet2);
                JobsReloadListener listener = host.listener;
                listener.reload();
                String name = HomeSection.Jobs.name();
                String name2 = ListType.Grid.name();
                StringBuilder builder = StringBuilders.create("country:");
                String str = (String) CollectionsKt.first(arrayList3);
                builder.append(str);
                str = builder.toString();
                StringBuilder builder2 = StringBuilders.create(" \u0648\u0638\u0627\u0626\u0641 \u0641\u064a ");
                builder2.append(CollectionsKt.first(multiSelectAdapter.labels));
                String arabicTitle = builder2.toString();
                StringBuilder builder3 = StringBuilders.create("  Jobs in  ");
                builder3.append(CollectionsKt.first(multiSelectAdapter.labels));
                builder3.append(' ');
                String englishTitle = builder3.toString();
                DbHelper.insertComponent(name, name2, str, arabicTitle, englishTitle);
                host.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
            }
        }
        else {
            // Type 1: every label is converted with host.toApiKey and merged into
            // selectedLocations, then the first entry after deduplication forms the query, e.g. a
            // key k gives "job_type:k".
            ArrayList arrayList4 = new ArrayList();
            for (String str : multiSelectAdapter.labels) {
                arrayList4.add(host.toApiKey(str));
            }
            ArrayList arrayList5 = JobsFragment.selectedLocations;
            arrayList5.addAll(arrayList4);
            HashSet hashSet3 = new HashSet(arrayList5);
            arrayList5.clear();
            arrayList5.addAll(hashSet3);
            JobsReloadListener listener = host.listener;
            listener.reload();
            String name = HomeSection.Jobs.name();
            String name2 = ListType.Grid.name();
            StringBuilder builder = StringBuilders.create("job_type:");
            String str = (String) CollectionsKt.first(arrayList5);
            builder.append(str);
            str = builder.toString();
            StringBuilder builder2 = StringBuilders.create(" \u0648\u0638\u0627\u0626\u0641 \u0628 ");
            builder2.append(CollectionsKt.first(multiSelectAdapter.labels));
            String arabicTitle = builder2.toString();
            StringBuilder builder3 = StringBuilders.create("  Jobs in ");
            builder3.append(CollectionsKt.first(multiSelectAdapter.labels));
            builder3.append(' ');
            String englishTitle = builder3.toString();
            DbHelper.insertComponent(name, name2, str, arabicTitle, englishTitle);
            host.notifyDataSetChanged();
            bottomSheetDialog.dismiss();
        }
    }
}
