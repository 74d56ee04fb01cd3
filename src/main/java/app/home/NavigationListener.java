/*
 * Handles two roles chosen at construction. Navigation drawer clicks always treat host as a
 * TimelineActivity and switch on the menu id to toggle language or theme, log out, or open another
 * screen; they return false only for unknown ids. Pull-to-refresh uses type: 1 treats host as a
 * JobsActivity and any other value as an OrganizationDirectoryFragment. In both cases the static
 * search filters are cleared, paging returns to page 1 and the list is reloaded. A host that does
 * not match the role being used throws ClassCastException.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.GoogleApiClient;

import app.ui.listing.JobFilterAdapter;
import app.ui.selection.BaseFilterAdapter;
import app.organization.OrganizationDirectoryFragment;
import app.jobs.JobsFragment;

import com.google.android.gms.auth.api.Auth;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.SettingActivity;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.jobs.JobsActivity;
import com.nortetra.androidfor9a.main.SplashActivity;
import com.nortetra.androidfor9a.org.FollowedOrganizationsActivity;
import com.nortetra.androidfor9a.pinned.PinnedActivity;
import com.nortetra.androidfor9a.profile.ProfileActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.AccessToken;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Only onRefresh reads this value: 1 selects the jobs screen, and every other value selects
     * the organization directory.
     */
    public final int type;
    public final Object host;

    public NavigationListener(int type, Object host)
    {
        this.type = type;
        this.host = host;
    }
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem)
    {
        TimelineActivity timelineActivity = (TimelineActivity) host;
        boolean isActive = TimelineActivity.isActive;
        Intrinsics.checkNotNullParameter(timelineActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        boolean handled = true;
        switch(menuItem.getItemId())
        {
            // Toggles only between "ar" and "en". An empty language or any other code leaves
            // everything unchanged, yet the item is still reported as handled.
            case R.id.nav_language:
                if (AppController.language.length() > 0)
                {
                    String language = AppController.language;
                    if (Intrinsics.areEqual(language, "ar"))
                    {
                        AppController.language = "en";
                        // The new code is saved to preferences and then read back to build the
                        // Locale, so setLanguage must run before getLanguage here.
                        AppController.Accessors.getPreferences().setLanguage("en");
                        Locale locale = new Locale(AppController.Accessors.getPreferences().getLanguage());
                        Locale.setDefault(locale);
                        Resources resources = timelineActivity.getResources();
                        Configuration configuration = resources.getConfiguration();
                        configuration.setLocale(locale);
                        // The resources' configuration is updated before recreate, so the rebuilt
                        // activity loads its resources in the new locale; the drawer is closed
                        // afterwards.
                        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                        new SplashActivity().syncLocalData();
                        timelineActivity.recreate();
                        timelineActivity.getDrawerLayout().closeDrawers();
                        break;
                    }
                    if (Intrinsics.areEqual(language, "en"))
                    {
                        AppController.language = "ar";
                        AppController.Accessors.getPreferences().setLanguage("ar");
                        Locale locale = new Locale(AppController.Accessors.getPreferences().getLanguage());
                        Locale.setDefault(locale);
                        Resources resources = timelineActivity.getResources();
                        Configuration configuration = resources.getConfiguration();
                        configuration.setLocale(locale);
                        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                        new SplashActivity().syncLocalData();
                        timelineActivity.recreate();
                        timelineActivity.getDrawerLayout().closeDrawers();
                    }
                }
                break;
            // Logout clears the stored user, profile picture link and authentication, sets
            // is_saved_register to true, and empties the session and savedSetting before any
            // sign-out call is made.
            case R.id.nav_logout:
            {
                AppController instance = AppController.instance;
                SharedPreferences.Editor editor = AppController.Accessors.getPreferences().sharedPreferences.edit();
                editor.putString("user", "");
                editor.putString("UserProfilePictureLink", "");
                editor.putString("authentication", "");
                editor.putBoolean("is_saved_register", true);
                editor.apply();

                Intent signup = new Intent(timelineActivity, SignUpActivity.class);
                signup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                signup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppController.Accessors.getPreferences().setSession("");
                AppController.savedSetting = "";

                // Facebook logout runs only when a current access token exists.
                if(AccessToken.getCurrentAccessToken() != null)
                {
                    com.facebook.login.LoginManager.getInstance().logOut();
                }

                // signInClient is a late-initialized field. If it is still null,
                // throwUninitializedPropertyAccessException throws, so throw null is never
                // reached; the second read below repeats the same check.
                GoogleApiClient apiClient = timelineActivity.signInClient;
                if(apiClient == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
                    throw null;
                }
                // Google sign-out is attempted only on a connected client; a disconnected client
                // is skipped without error.
                if(apiClient.isConnected())
                {
                    GoogleSignInApi signInApi = Auth.GoogleSignInApi;
                    GoogleApiClient apiClient2 = timelineActivity.signInClient;
                    if(apiClient2 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
                        throw null;
                    }
                    signInApi.getClass();
                    signInApi.signOut(apiClient2);
                }
                timelineActivity.getDrawerLayout().closeDrawers();
                // The activity finishes right after starting sign-up, so returning from sign-up
                // does not land back on the timeline.
                timelineActivity.startActivity(signup);
                timelineActivity.finish();
                break;
            }
            case R.id.nav_org:
                timelineActivity.startActivity(new Intent(timelineActivity,
                        FollowedOrganizationsActivity.class));
                timelineActivity.getDrawerLayout().closeDrawers();
                break;
            case R.id.nav_pinned:
                timelineActivity.startActivity(new Intent(timelineActivity, PinnedActivity.class));
                timelineActivity.getDrawerLayout().closeDrawers();
                break;
            case R.id.nav_profile:
            {
                Intent profile = new Intent(timelineActivity, ProfileActivity.class);
                TimelineActivity.isPaused = true;
                timelineActivity.startActivity(profile);
                timelineActivity.getDrawerLayout().closeDrawers();
                break;
            }
            case R.id.nav_setting:
                timelineActivity.startActivity(new Intent(timelineActivity,
                        SettingActivity.class));
                timelineActivity.getDrawerLayout().closeDrawers();
                break;
            // Toggles the stored night mode between 0 and 1, saves it, then maps the new value to
            // an AppCompatDelegate mode. From 0 the value becomes 1 and mode 1 is applied; from 1
            // it becomes 0 and mode 2 is applied. A stored value other than 0 or 1 breaks out with
            // nothing changed, though the item still counts as handled.
            case R.id.nav_theme:
            {
                int nightMode = AppController.nightMode;
                int mode = -1;
                if(nightMode != 0)
                {
                    if(nightMode != 1)
                    {
                        break;
                    }
                    AppController.nightMode = 0;
                    AppController.Accessors.getPreferences().setNightMode(0);
                    // Mode is chosen from the value just assigned, so it is always 1 or 2 here;
                    // the initial -1 is never passed on.
                    int current = AppController.nightMode;
                    if(current != 0)
                    {
                        if(current == 1)
                        {
                            mode = 1;
                        }
                    }
                    else
                    {
                        mode = 2;
                    }
                    AppCompatDelegate.setDefaultNightMode(mode);
                    timelineActivity.getDrawerLayout().closeDrawers();
                    break;
                }
                AppController.nightMode = 1;
                AppController.Accessors.getPreferences().setNightMode(1);
                int current = AppController.nightMode;
                if(current != 0)
                {
                    if(current == 1)
                    {
                        mode = 1;
                    }
                }
                else
                {
                    mode = 2;
                }
                AppCompatDelegate.setDefaultNightMode(mode);
                timelineActivity.getDrawerLayout().closeDrawers();
                break;
            }
            // Unknown menu ids return false, so the selection is reported as not handled.
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final void onRefresh()
    {
        JobFilterAdapter filterAdapter;

        switch(this.type)
        {
            // Jobs refresh. The filter adapter is disabled and the full loader is shown. Every
            // static JobsFragment filter is reset to empty or false, and currentPage returns to 1,
            // so loadJobs(false) requests an unfiltered first page.
            case 1:
            {
                JobsActivity jobsActivity = (JobsActivity) host;
                String searchText = JobsActivity.searchKeyword;
                Intrinsics.checkNotNullParameter(jobsActivity, "this$0");
                SwipeRefreshLayout refreshLayout1 = jobsActivity.refreshLayout;
                if(refreshLayout1 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout1.setRefreshing(true);
                filterAdapter = jobsActivity.getFilterAdapter();
                filterAdapter.disabled = true;
                filterAdapter.notifyDataSetChanged();
                View loadingView = jobsActivity.loadingView;
                if(loadingView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                loadingView.setVisibility(View.VISIBLE);
                JobsFragment.jobTypeNames.clear();
                JobsFragment.jobFieldIds.clear();
                JobsFragment.selectedLocations.clear();
                JobsFragment.remoteFilter = false;
                JobsFragment.filterCountry = "";
                JobsFragment.keyword = "";
                // The refreshLayout field is read and checked again rather than reusing the
                // earlier local.
                SwipeRefreshLayout refreshLayout = jobsActivity.refreshLayout;
                if(refreshLayout == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                // The spinner is switched off before loadJobs is called, so only the loader view
                // set visible above remains shown when the load starts.
                refreshLayout.setRefreshing(false);
                jobsActivity.currentPage = 1;
                jobsActivity.loadJobs(false);
                return;
            }
            // Organization refresh. Paging goes back to page 1, the static type, location and
            // search filters are cleared, and the filter adapter is emptied before
            // loadOrganizations(false). Here the spinner is switched off only after the load call
            // returns.
            default:
            {
                OrganizationDirectoryFragment organizationDirectoryFragment = (OrganizationDirectoryFragment) host;
                String searchTerm = OrganizationDirectoryFragment.searchTerm;
                Intrinsics.checkNotNullParameter(organizationDirectoryFragment, "this$0");
                SwipeRefreshLayout refreshLayout1 = organizationDirectoryFragment.refreshLayout;
                if(refreshLayout1 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout1.setRefreshing(true);
                organizationDirectoryFragment.currentPage = 1;
                OrganizationDirectoryFragment.typeFilter = "";
                OrganizationDirectoryFragment.locationFilter = "";
                OrganizationDirectoryFragment.searchTerm = "";
                BaseFilterAdapter filterAdapter2 = organizationDirectoryFragment.mFilterAdapter;
                if(filterAdapter2 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mFilterAdapter");
                    throw null;
                }
                filterAdapter2.clearItems();
                organizationDirectoryFragment.loadOrganizations(false);
                SwipeRefreshLayout refreshLayout = organizationDirectoryFragment.refreshLayout;
                if(refreshLayout == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
