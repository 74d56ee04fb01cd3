/*
 * Records that a home item, keyed by component name and option, was used, by raising its stored
 * count or saving a new row. It reads the item's id, its current count and the table's total row
 * count, then picks one of five writes. Layouts containing "Search" weigh more: ten on first sight
 * and eleven when both layout and component contain it. Other items gain one per use.
 */
package app.base;

import app.lookup.HomeModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class SearchHistoryTask implements Runnable {
    public final String componentName;
    public final String option;
    public final String layout;
    public final String titleAr;
    public final String titleEn;

    public SearchHistoryTask(String componentName, String option, String layout, String titleAr, String titleEn) {
        this.componentName = componentName;
        this.option = option;
        this.layout = layout;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
    }

    @Override
    public final void run() {
        String componentName = this.componentName;
        final String option = this.option;
        String layout = this.layout;
        final String titleAr = this.titleAr;
        final String titleEn = this.titleEn;
        Intrinsics.checkNotNullParameter(componentName, "$componentName");
        Intrinsics.checkNotNullParameter(option, "$option");
        Intrinsics.checkNotNullParameter(layout, "$layout");
        Intrinsics.checkNotNullParameter(titleAr, "$title_ar");
        Intrinsics.checkNotNullParameter(titleEn, "$title_en");
        // Reading the holder makes sure DatabaseAccess is initialized.
        Lazy holder = DatabaseAccess.instanceHolder;
        // An id of 0 is treated as no matching item for this component and option.
        int itemId = DatabaseAccess.Companion.appDatabase().homeDao().getItemId(componentName, option);
        // The count is read even for id 0, and the search-layout update below then uses it.
        int itemCount = DatabaseAccess.Companion.appDatabase().homeDao().getItemCount(itemId);
        int total = DatabaseAccess.Companion.appDatabase().homeDao().count();
        if (itemId == 0) {
            if (layout.contains("Search")) {
                // With id 0 and a non-empty table, this updates the component and option row to
                // itemCount + 10 instead of inserting; an empty table gets a new row starting at
                // 10.
                if (total != 0) {
                    DatabaseAccess.Companion.appDatabase().homeDao().updateOption(itemCount + 10, componentName, option);
                } else {
                    DatabaseAccess.Companion.appDatabase().homeDao().saveHomeItem(new HomeModel(componentName, layout, option, titleAr, titleEn, 10));
                }
            } else {
                // A new item without "Search" in its layout starts at a count of 1.
                DatabaseAccess.Companion.appDatabase().homeDao().saveHomeItem(new HomeModel(componentName, layout, option, titleAr, titleEn, 1));
            }
        } else if (!(layout.contains("Search") && componentName.contains("Search"))) {
            DatabaseAccess.Companion.appDatabase().homeDao().updateOption(itemCount + 1, componentName, option);
        } else {
            DatabaseAccess.Companion.appDatabase().homeDao().updateOption(itemCount + 11, componentName, option);
        }
    }
}
