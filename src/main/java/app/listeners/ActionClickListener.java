/*
 * Handles clicks for three screens, chosen by action code. Code 0 switches a LanguageActivity to
 * English and rewrites its visible texts. Code 1 dismisses an AlertDialog. Any other code opens an
 * email compose screen from a SignUpActivity. Because each branch casts the target, the target's
 * type must match the code.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.language.LanguageActivity;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.facebook.CallbackManager;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
            {
                LanguageActivity target = (LanguageActivity) this.target;
                int defaultCode = LanguageActivity.DEFAULT_CODE;

                // Switch the app to English and refresh the screen texts
                AppController.language = "en";
                AppController.Accessors.getPreferences().setLanguage("en");
                // The locale is read back from preferences right after being stored, so it
                // reflects the saved value.
                Locale locale = new Locale(AppController.Accessors.getPreferences().getLanguage());
                Locale.setDefault(locale);
                Resources res = target.getResources();
                Configuration config = res.getConfiguration();
                config.setLocale(locale);
                // The configuration must be updated before the getString calls below; otherwise
                // they would still return strings in the old language.
                res.updateConfiguration(config, res.getDisplayMetrics());
                // Swaps the check marks so that English shows as selected.
                target.checkArabic.setVisibility(View.GONE);
                target.checkEnglish.setVisibility(View.VISIBLE);
                ((TextView) target.findCachedView(R.id.titleL)).setText(target.getString(R.string.choose_lang));
                ((TextView) target.findCachedView(R.id.arabic)).setText(target.getString(R.string.choose_arabic));
                ((TextView) target.findCachedView(R.id.english)).setText(target.getString(R.string.choose_english));
                ((Button) target.findCachedView(R.id.button_next)).setText(target.getString(R.string.next));
            }
            break;
            case 1:
            {
                AlertDialog alertDialog = (AlertDialog) target;
                ArrayList<Country> countries = FilterBy.countries;
                alertDialog.dismiss();
            }
            break;
            default:
            {
                Context context = (SignUpActivity) target;
                CallbackManager callbackManager = SignUpActivity.callbackManager;
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:" + "info@support.example"));
                context.startActivity(email);
            }
            break;
        }

    }
}
