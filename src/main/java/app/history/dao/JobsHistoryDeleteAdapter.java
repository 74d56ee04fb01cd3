package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears job_model.
 */
public final class JobsHistoryDeleteAdapter extends c0_2 {

    public JobsHistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM job_model";
    }
}
