package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears career_model.
 */
public final class CareerHistoryDeleteAdapter extends c0_2 {

    public CareerHistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM career_model";
    }
}
