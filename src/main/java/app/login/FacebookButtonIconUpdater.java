package app.login;

import com.facebook.login.widget.LoginButton;
import com.nortetra.androidfor9a.R;

import s4.h_2;

public final class FacebookButtonIconUpdater extends h_2 {
    public final LoginButton loginButton;


    public FacebookButtonIconUpdater(LoginButton button) {
        loginButton = button;

    }

    @Override
    public final void a() {

        // Refreshes the button first, then the icon is set again, so the Facebook icon is what
        // stays on the left side afterwards.
        this.loginButton.l();


        LoginButton loginButton = this.loginButton;
        // If the guard reports the button, nothing is drawn; a failure while setting the drawable
        // is handed back to the same guard.
        if (k5.a_2.b(loginButton)) {
            return;
        }

        try {
            loginButton.setCompoundDrawablesWithIntrinsicBounds(g.a_2.a(loginButton.getContext(), R.drawable.com_facebook_button_icon), null, null, null);
        }
        catch (Throwable e) {
            k5.a_2.a(loginButton, e);
        }

    }
}
