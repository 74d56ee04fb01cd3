package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears speciality_model, the table read by
 * SpecialityHistoryDaoImpl.getAll.
 */
public final class SpecialityHistoryDeleteAdapter extends c0_2 {

    public SpecialityHistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM speciality_model";
    }
}
