/*
 * A shared UPDATE that sets counter and option on rows matching both componentName and option;
 * HomeDaoImpl.updateOption binds its four slots in order.
 */
package app.lookup;

import com.nortetra.androidfor9a.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class HomeModelUpdateCounter extends SharedSQLiteStatement {
    public HomeModelUpdateCounter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE home_model SET counter= ? ,option= ?  WHERE componentName = ? AND option = ?";
    }
}
