/*
 * Runs one of two database jobs, picked by kind, with two untyped arguments. Kind 0 looks up a
 * country title by code and writes it into a shared Ref holder, which the caller reads after the
 * run. Any other kind saves a career search query to the history database unless the fragment's
 * loaded history already holds an equal entry.
 */
package app.base;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import app.history.search.CareerHistorySearchFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Lazy;

public final class HistoryTask implements Runnable {
    public HistoryTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Zero means title lookup (first is the code, second the Ref holder); anything else means
     * history insert (first the fragment, second the query model).
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String code = (String) first;
                Ref.ObjectRef mutableValue = (Ref.ObjectRef) second;
                Intrinsics.checkNotNullParameter(code, "$code");
                Intrinsics.checkNotNullParameter(mutableValue, "$title");
                // An empty code skips the lookup and leaves the holder's element unchanged.
                if (code.length() > 0) {
                    Lazy holder = DatabaseAccess.instanceHolder;
                    // The result replaces element in place, so the caller's reference to the same
                    // Ref sees the title.
                    mutableValue.element = DatabaseAccess.Companion.appDatabase().countryDao().getTitleByCode(code);
                    return;
                }
                return;
            }
            default: {
                CareerHistorySearchFragment careerHistorySearchFragment = (CareerHistorySearchFragment) first;
                CareerHistoryModel careerHistoryModel = (CareerHistoryModel) second;
                int defaultValue = CareerHistorySearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(careerHistorySearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(careerHistoryModel, "$query");
                // contains compares by the model's equals, so a query equal to a stored one is not
                // inserted twice.
                if (!careerHistorySearchFragment.loadHistory().contains(careerHistoryModel)) {
                    Lazy holder = DatabaseAccess.instanceHolder;
                    DatabaseAccess.Companion.historyDatabase().historyDao().insert(careerHistoryModel);
                }
            }
        }
    }
}
