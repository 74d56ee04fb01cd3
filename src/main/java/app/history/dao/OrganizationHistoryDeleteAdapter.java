package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears org_model, the table used for organizations.
 */
public final class OrganizationHistoryDeleteAdapter extends c0_2 {

    public OrganizationHistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM org_model";
    }
}
