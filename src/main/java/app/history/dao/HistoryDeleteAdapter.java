package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears history_model.
 */
public final class HistoryDeleteAdapter extends c0_2 {

    public HistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM history_model";
    }
}
