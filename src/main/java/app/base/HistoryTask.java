package app.base;

import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;

import app.history.search.CareerHistorySearchFragment;
import jf.ArgChecksKt;
import jf.MutableValue;
import ze.LogTags;

/**
 * Two jobs chosen by kind: 0 looks up a country title by code, any other kind saves a history
 * query.
 */
public final class HistoryTask implements Runnable {
    public HistoryTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String code = (String) first;
                MutableValue mutableValue = (MutableValue) second;
                ArgChecksKt.checkParameterNotNull(code, "$code");
                ArgChecksKt.checkParameterNotNull(mutableValue, "$title");
                // An empty code skips the lookup and leaves title unchanged.
                if (code.length() > 0) {
                    LogTags holder = DatabaseAccess.instanceHolder;
                    mutableValue.value = DatabaseAccess.Companion.appDatabase().countryDao().getTitleByCode(code);
                    return;
                }
                return;
            }
            default: {
                CareerHistorySearchFragment careerHistorySearchFragment = (CareerHistorySearchFragment) first;
                CareerHistoryModel careerHistoryModel = (CareerHistoryModel) second;
                int defaultValue = CareerHistorySearchFragment.DEFAULT_VALUE;
                ArgChecksKt.checkParameterNotNull(careerHistorySearchFragment, "this$0");
                ArgChecksKt.checkParameterNotNull(careerHistoryModel, "$query");
                // Inserts only when loadHistory has no equal entry, so duplicate detection depends
                // on how CareerHistoryModel defines equality.
                if (!careerHistorySearchFragment.loadHistory().contains(careerHistoryModel)) {
                    LogTags holder = DatabaseAccess.instanceHolder;
                    DatabaseAccess.Companion.historyDatabase().historyDao().insert(careerHistoryModel);
                }
            }
        }
    }
}
