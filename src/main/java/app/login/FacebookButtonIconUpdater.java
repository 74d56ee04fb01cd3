/*
 * Keeps a Facebook LoginButton's look current: on every access token change it refreshes the
 * button text, then sets the Facebook icon as the button's left compound drawable.
 */
package app.login;

import androidx.appcompat.content.res.AppCompatResources;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.LoginButton;
import com.nortetra.androidfor9a.R;

public final class FacebookButtonIconUpdater extends AccessTokenTracker {
    public final LoginButton loginButton;


    public FacebookButtonIconUpdater(LoginButton button) {
        loginButton = button;

    }

    @Override
    protected final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

        this.loginButton.setButtonText();


        LoginButton loginButton = this.loginButton;
        // The icon step is guarded by CrashShieldHandler: it is skipped when the button is flagged
        // as crashing, and any Throwable is handed to handleThrowable instead of escaping.
        // setButtonText above runs outside this guard.
        if (CrashShieldHandler.isObjectCrashing(loginButton)) {
            return;
        }

        try {
            loginButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(loginButton.getContext(), R.drawable.com_facebook_button_icon), null, null, null);
        }
        catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, loginButton);
        }

    }
}
