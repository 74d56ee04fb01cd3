/*
 * Performs one of five click actions, chosen by classId; each branch casts target to the object it
 * acts on. The actions are dismissing a dialog, signing out from the timeline, switching the app
 * to Arabic, opening a courses web page, and asking for an email address to reset a password. The
 * sign-out and language branches write both the stored preference and the matching AppController
 * field, so code that reads either one sees the new value.
 */
package app.comments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.CardsAdapter;
import app.util2.UserPreferences;
import app.registration.CancelClickListener;
import app.registration.ResetPasswordClickListener;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.language.LanguageActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import java.util.Locale;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    /**
     * The object the chosen branch casts and acts on. By classId it is an AlertDialog (0),
     * TimelineActivity (1), LanguageActivity (2), CardsAdapter (3), or SignUpActivity (4 and
     * above).
     */
    public final Object target;

    public MultiActionClickListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.target;
                alertDialog.dismiss();
                return;
            case 1:
                TimelineActivity timelineActivity = (TimelineActivity) this.target;
                boolean z = TimelineActivity.isActive;
                Intent intent = new Intent(timelineActivity, (Class<?>) SignUpActivity.class);
                // Clearing the setting both in storage and in memory signs the user out. The pin
                // action elsewhere tests the in-memory copy for emptiness.
                new UserPreferences(timelineActivity).saveSetting("");
                AppController.savedSetting = "";
                timelineActivity.startActivity(intent);
                // Finishes the timeline instance held in the static field as well as this one, so
                // no timeline remains behind the sign-up screen.
                TimelineActivity.instance.finish();
                timelineActivity.finish();
                return;
            case 2:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int i = LanguageActivity.DEFAULT_CODE;
                // The language code is written to AppController and to preferences, then read back
                // from preferences to build the Locale, so the applied locale matches what was
                // stored.
                AppController.language = "ar";
                UserPreferences preferences = AppController.Accessors.getPreferences();
                preferences.setLanguage("ar");
                UserPreferences preferences2 = AppController.Accessors.getPreferences();
                Locale locale = new Locale(preferences2.getLanguage());
                // Setting the default locale and updating the activity's resource configuration
                // makes later getString calls return the Arabic strings without restarting the
                // activity.
                Locale.setDefault(locale);
                Resources resources = languageActivity.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                // Moves the check mark from English to Arabic. The title, both language labels and
                // the next button are then reloaded, so the screen shows the new language at once.
                ImageView imageView = languageActivity.checkArabic;
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = languageActivity.checkEnglish;
                imageView2.setVisibility(View.GONE);
                ((TextView) languageActivity.findCachedView(R.id.titleL)).setText(languageActivity.getString(R.string.choose_lang));
                ((TextView) languageActivity.findCachedView(R.id.arabic)).setText(languageActivity.getString(R.string.choose_arabic));
                ((TextView) languageActivity.findCachedView(R.id.english)).setText(languageActivity.getString(R.string.choose_english));
                ((Button) languageActivity.findCachedView(R.id.button_next)).setText(languageActivity.getString(R.string.next));
                return;
            case 3:
                CardsAdapter cardsAdapter = (CardsAdapter) this.target;
                // Opens the page in whichever app handles a VIEW intent for a web URI, started
                // from the adapter's context. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.learning-portal.example/courses"));
                cardsAdapter.context.startActivity(intent2);
                return;
            // classId 4, or any other value not handled above, builds the password-reset dialog.
            default:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(signUpActivity);
                builder.setTitle(signUpActivity.getString(R.string.forgot_password));
                builder.setMessage(signUpActivity.getString(R.string.enter_email));
                EditText emailET = new EditText(signUpActivity);
                // -1 is MATCH_PARENT for both width and height, so the email field fills the
                // dialog's custom view area.
                emailET.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                builder.setView(emailET);
                // ResetPasswordClickListener receives the email field and the activity. The
                // negative button closes the dialog through CancelClickListener.
                builder.setPositiveButton(signUpActivity.getString(R.string.reset_password), new ResetPasswordClickListener(emailET, signUpActivity));
                builder.setNegativeButton(signUpActivity.getString(R.string.cancel), new CancelClickListener());
                builder.show();
                return;
        }
    }
}
