/*
 * Handles drawer menu selections on the timeline screen. The language item flips the app between
 * Arabic and English. The settings item opens the settings screen. The theme item flips the stored
 * theme between its two values. Each change is written to both the static AppController field and
 * the stored preferences before being applied. Only these three item ids are reported as handled.
 */
package app.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuItem;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.SettingActivity;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.main.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;

public final class DrawerMenuListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The timeline activity whose resources, drawer and lifecycle the handlers act on.
     */
    public final TimelineActivity activity;

    public DrawerMenuListener(final TimelineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem MenuItem) {
        final TimelineActivity activity = this.activity;
        final var new_principal = TimelineActivity.isActive;
        final int h = MenuItem.getItemId();
        // Stays 1 for the three known ids, even when their inner branches do nothing. Only the
        // default case clears it.
        int i = 1;
        switch (h) {
            case R.id.nav_language -> {
                // An empty language string skips both branches, so the tap changes nothing but is
                // still reported as handled.
                final boolean z2 = AppController.language.length() > 0;
                if (z2) {
                    final String str2 = AppController.language;
                    // Steps run in order: save "en", build the locale from the value just stored,
                    // apply it to the default locale and the activity resources, and call
                    // syncLocalData. Then the drawer is closed, and recreate() runs last so the
                    // screen is rebuilt with the new configuration.
                    if ("ar".equals(str2)) {
                        AppController.language = "en";
                        AppController.Companion.getPreferences().setLanguage("en");
                        final Locale locale2 = new Locale(AppController.Companion.getPreferences().getLanguage());
                        Locale.setDefault(locale2);
                        final Resources resources2 = activity.getResources();
                        final Configuration configuration2 = resources2.getConfiguration();
                        configuration2.setLocale(locale2);
                        resources2.updateConfiguration(configuration2, resources2.getDisplayMetrics());
                        new SplashActivity().syncLocalData();
                        activity.getDrawerLayout().closeDrawers();
                        activity.recreate();
                    } else if ("en".equals(str2)) {
                        AppController.language = "ar";
                        AppController.Companion.getPreferences().setLanguage("ar");
                        final Locale locale3 = new Locale(AppController.Companion.getPreferences().getLanguage());
                        Locale.setDefault(locale3);
                        final Resources resources3 = activity.getResources();
                        final Configuration configuration3 = resources3.getConfiguration();
                        configuration3.setLocale(locale3);
                        resources3.updateConfiguration(configuration3, resources3.getDisplayMetrics());
                        new SplashActivity().syncLocalData();
                        activity.getDrawerLayout().closeDrawers();
                        activity.recreate();
                    }
                }
            }

            // The drawer is closed after the settings screen is started.
            case R.id.nav_setting -> {

                final Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                activity.getDrawerLayout().closeDrawers();
            }

            case R.id.nav_theme -> {
                final int i2 = AppController.nightMode;

                // toggles the stored theme between 0 and 1; 0 maps to night mode 2, 1 to night mode 1
                switch (i2) {
                    // Stored 0 becomes 1, which maps to AppCompat mode 1 (night mode off). The -1
                    // start of mode_id is overwritten because h1 was just set.
                    case 0 -> {
                        AppController.nightMode = 1;
                        AppController.Companion.getPreferences().setNightMode(1);
                        final int h1 = AppController.nightMode;
                        int mode_id = -1;
                        if (h1 != 0) {
                            if (h1 == 1) {
                                mode_id = 1;
                            }
                        } else {
                            mode_id = 2;
                        }
                        AppCompatDelegate.setDefaultNightMode(mode_id);
                        activity.getDrawerLayout().closeDrawers();
                    }

                    // Stored 1 becomes 0, which maps to AppCompat mode 2 (night mode on). Any
                    // other stored value matches neither case and leaves the theme as it is.
                    case 1 -> {
                        AppController.nightMode = 0;
                        AppController.Companion.getPreferences().setNightMode(0);
                        final int h1 = AppController.nightMode;
                        int mode_id = -1;
                        if (h1 != 0) {
                            if (h1 == 1)
                                mode_id = 1;
                        } else {
                            mode_id = 2;
                        }
                        AppCompatDelegate.setDefaultNightMode(mode_id);
                        activity.getDrawerLayout().closeDrawers();
                    }
                }
            }
            // Unknown ids return false, so the navigation view treats the selection as not
            // handled.
            default -> i = 0;
        }

        return i != 0;
    }
}
