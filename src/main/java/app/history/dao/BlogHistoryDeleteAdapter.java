package app.history.dao;

import k1.c0_2;
import k1.y_2;

/**
 * Holds the single statement that clears blog_model.
 */
public final class BlogHistoryDeleteAdapter extends c0_2 {

    public BlogHistoryDeleteAdapter(y_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM blog_model";
    }
}
