/*
 * Clears four cached lookup tables, records the current time in preferences and then asks the
 * splash screen to fetch its main lists.
 */
package app.startup;

import android.content.SharedPreferences;
import app.base.DatabaseAccess;

import app.base.DbHelper;
import app.util2.UserPreferences;

import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.main.SplashActivity;

public final class SplashTimestampTask implements Runnable {
    public final SplashActivity activity;

    public SplashTimestampTask(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {


        // Only the idTitle, idTitleFilter, country and countryFilter tables are emptied. The home
        // and specialityFilter tables are left as they are.
        DbHelper.DatabaseAccess.appDatabase().idTitleDao().deleteAll();
        DbHelper.DatabaseAccess.appDatabase().idTitleFilterDao().deleteAll();
        DbHelper.DatabaseAccess.appDatabase().countryDao().deleteAll();
        DbHelper.DatabaseAccess.appDatabase().countryFilterDao().deleteAll();

        UserPreferences appPreferences = AppController.Companion.getPreferences();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value can already be read when fetchMainLists runs.
        editor.putLong("current_time", currentTimeMillis);
        editor.apply();


        ((SplashActivity) this.activity).fetchMainLists();

    }
}
