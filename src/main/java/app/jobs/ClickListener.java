/*
 * Click handler whose integer action picks one of five behaviours, each casting target to the type
 * that branch expects. Code 0 clears every job filter on JobsActivity and reloads the first page.
 * Code 1 applies the stored language to the app locale and moves on to sign-up. Code 2 opens
 * password change with the isEmail extra, code 3 opens the about screen, and any other code
 * dismisses an AlertDialog. Because target is an untyped Object, pairing a code with the wrong
 * target fails with ClassCastException when the view is clicked.
 */
package app.jobs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.AboutActivity;
import com.nortetra.androidfor9a.drawer.ChangePasswordActivity;
import com.nortetra.androidfor9a.jobs.JobsActivity;
import com.nortetra.androidfor9a.language.LanguageActivity;
import com.nortetra.androidfor9a.profile.EditProfileActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

import app.model2.FilterItem;
import com.facebook.CallbackManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class ClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own branch; every other value falls to the dialog-dismiss default.
     */
    public final int action;

    public final Object target;

    public ClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JobsActivity jobsActivity = (JobsActivity) this.target;
                Intrinsics.checkNotNullParameter(jobsActivity, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = jobsActivity.refreshLayout;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                // The swipe indicator is turned on here and off again before loadJobs is called,
                // so loadingView, made visible next, is the view left showing for the reload.
                swipeRefreshLayout.setRefreshing(true);
                View view2 = jobsActivity.loadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                view2.setVisibility(0);
                // These filters are static, shared by all JobsActivity instances, and are cleared
                // before loadJobs is called so that the call sees the reset values.
                JobsActivity.selectedTypes.clear();
                JobsActivity.selectedFieldIds.clear();
                JobsActivity.selectedCountries.clear();
                JobsActivity.remoteOnly = false;
                JobsActivity.location = "";
                JobsActivity.searchKeyword = "";
                SwipeRefreshLayout swipeRefreshLayout2 = jobsActivity.refreshLayout;
                if (swipeRefreshLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                swipeRefreshLayout2.setRefreshing(false);
                // The page counter restarts at 1 before the fresh load; JobListUpdateRunnable
                // later advances it after each applied page.
                jobsActivity.currentPage = 1;
                jobsActivity.loadJobs(false);
                View view3 = jobsActivity.noResultLayout;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("noResultView");
                    throw null;
                }
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int i = LanguageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // Only acts once a language has been chosen, meaning AppController.language is
                // non-empty; otherwise the click does nothing. The Locale itself is built from the
                // preferences value.
                if (AppController.language.length() > 0) {
                    Locale locale = new Locale(AppController.Accessors.getPreferences().checkInstance());
                    // Both the default locale and the resource configuration are updated before
                    // SignUpActivity is started, so the next screen resolves resources under the
                    // new locale.
                    Locale.setDefault(locale);
                    Resources resources = languageActivity.getResources();
                    Configuration configuration = resources.getConfiguration();
                    configuration.setLocale(locale);
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    languageActivity.startActivity(new Intent(languageActivity.getApplicationContext(), SignUpActivity.class));
                    // Finishing removes the language screen from the back stack.
                    languageActivity.finish();
                    return;
                }
                return;
            case 2:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                int requestCode = EditProfileActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                Intent intent = new Intent(editProfileActivity, ChangePasswordActivity.class);
                intent.putExtra("isEmail", true);
                editProfileActivity.startActivity(intent);
                return;
            case 3:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                CallbackManager signUpStats = SignUpActivity.callbackManager;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                signUpActivity.startActivity(new Intent(signUpActivity, AboutActivity.class));
                return;
            default:
                // Default branch: target must be an AlertDialog, whatever the action value.
                AlertDialog alertDialog = (AlertDialog) this.target;
                ArrayList<FilterItem> arrayList = SpecialitySearchActivity.filterItems;
                alertDialog.dismiss();
                return;
        }
    }
}
