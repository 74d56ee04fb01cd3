/*
 * Routes one click to one of four actions, chosen by the option passed to the constructor:
 * dismissing an alert dialog, starting the profile image picker, checking and storing a birthday,
 * or switching the sign-up screen between email login and social sign-up. The owner is stored
 * under a general listener type and cast to the concrete class each branch needs. A mismatch
 * between option and owner fails with ClassCastException on click. The birthday branch leaves its
 * result in the shared ListFragment cache, and the login branch hands the network reply to a
 * LoginCallback.
 */
package app.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.profile.EditProfileActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.nortetra.androidfor9a.signup.WizardActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.base.BaseActivity;
import app.base.ListFragment;
import app.registration.BirthdayFragment;
import app.registration.LoginCallback;
import app.util2.ActionPresenter;
import app.util2.ServiceLocator;

/** Click handler whose action is chosen by {@code option}. */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 pick their own branches; any other value runs the sign-up branch.
     */
    public final int option;
    /**
     * Must be an AlertDialog for option 0, an EditProfileActivity for 1, a BirthdayFragment for 2
     * and a SignUpActivity otherwise.
     */
    public final View.OnCreateContextMenuListener owner;

    public ButtonClickListener(View.OnCreateContextMenuListener owner, final int a) {
        this.option = a;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (option) {

            case 0 -> {
                final Dialog dialog = (AlertDialog) owner;
                final boolean new_principal = TimelineActivity.isActive;
                dialog.dismiss();
            }

            case 1 -> {
                final EditProfileActivity editProfileActivity = (EditProfileActivity) owner;
                int i = EditProfileActivity.defaultRequestCode;
                editProfileActivity.checkPermissionsAndPickImage();
            }


            case 2 -> {
                final BirthdayFragment fragment = (BirthdayFragment) owner;
                int defaultCode = BirthdayFragment.defaultCode;

                DatePicker datePicker =
                        (DatePicker) fragment.findCachedView(R.id.date_picker);

                // Years after 2012 are rejected with a toast and nothing is stored or advanced.
                // For example, 2013 shows the error, while 2012 continues below.
                if (datePicker.getYear() > 2012) {
                    boolean loadingInProgress = BaseActivity.loadingInProgress;
                    Context context = fragment.requireContext();
                    String string = fragment.getString(R.string.birthday_error);
                    BaseActivity.ViewHelpers.showToast(context, string);
                } else {
                    int i5;
                    int i6;
                    int i7;

                    DatePicker datePicker2;

                    DatePicker datePicker3;
                    DatePicker datePicker4;
                    DatePicker datePicker5;

                    DatePicker datePicker6;
                    DatePicker datePicker7;
                    datePicker2 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                    // DatePicker months are zero-based, so this matches 1 February 1980. That date
                    // restyles the next button and shows a check toast, but execution still falls
                    // through to store it and advance.
                    if (datePicker2.getYear() == 1980) {
                        datePicker3 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                        if (datePicker3.getMonth() == 1) {
                            datePicker4 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                            if (datePicker4.getDayOfMonth() == 1) {
                                View button_next = (Button) fragment.findCachedView(R.id.button_next);
                                button_next.setBackground(
                                        fragment.getResources().getDrawable(R.drawable.rounderd_primary_border_background));
                                boolean loadingInProgress2 = BaseActivity.loadingInProgress;
                                Context g0 = fragment.requireContext();
                                String string2 = fragment.getString(R.string.check_birthday);
                                BaseActivity.ViewHelpers.showToast(g0, string2);
                            }
                        }
                    }

                    datePicker5 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                    i5 = datePicker5.getYear();


                    datePicker6 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                    // The +1 turns the zero-based month into 1–12; picking March gives getMonth()
                    // 2 and stores 3.
                    i6 = datePicker6.getMonth() + 1;


                    datePicker7 = (DatePicker) fragment.findCachedView(R.id.date_picker);
                    i7 = datePicker7.getDayOfMonth();


                    ActionPresenter presenter = fragment.presenter;
                    // goNext runs before the cache write, so the new birthday is only in the cache
                    // after goNext has returned.
                    presenter.goNext(false);

                    // Parts are joined without zero padding, so 7 March 1995 is stored as
                    // "1995-3-7".
                    StringBuilder sb = new StringBuilder();
                    sb.append(i5);
                    sb.append('-');
                    sb.append(i6);
                    sb.append('-');
                    sb.append(i7);
                    ListFragment.cache.put("birthday", sb.toString());
                }
            }

            default -> {
                final SignUpActivity signUpActivity = (SignUpActivity) owner;
                final com.facebook.CallbackManager callbackManager = SignUpActivity.callbackManager;
                // When loadingVisible is true, the social options are hidden and an email login is
                // attempted. Otherwise the social options are shown again and the wizard opens.
                if (signUpActivity.loadingVisible) {
                    signUpActivity.setSocialLoginVisible(false);
                    ((Button) signUpActivity.findCachedView(R.id.signUp_button)).setText(signUpActivity.getString(R.string.login));

                    EditText editText = ((TextInputLayout) signUpActivity.findCachedView(R.id.email)).getEditText();
                    CharSequence text = editText.getText();

                    final boolean z2;
                    // The password is read only when the email field has text, so the request
                    // needs both fields to be non-empty. If either is empty, the button text still
                    // changes but no request is sent.
                    boolean z = text.length() > 0;
                    if (z) {
                        EditText editText2 = ((TextInputLayout) signUpActivity.findCachedView(R.id.password)).getEditText();
                        CharSequence text2 = editText2.getText();
                        z2 = text2.length() > 0;
                    } else {
                        z2 = false;
                    }
                    if (z2) {
                        ((FrameLayout) signUpActivity.findCachedView(R.id.loading_view)).setVisibility(View.VISIBLE);

                        final String email;
                        final String password;

                        // Email and password are sent exactly as typed, with no trimming, together
                        // with the fixed third argument "1". The reply goes to a LoginCallback
                        // bound to this activity.
                        TextInputLayout email_text = (TextInputLayout) signUpActivity.findCachedView(R.id.email);
                        EditText edittext = email_text.getEditText();
                        email = edittext.getText().toString();

                        TextInputLayout password_text = (TextInputLayout) signUpActivity.findCachedView(R.id.password);
                        EditText edittext2 = password_text.getEditText();
                        password = edittext2.getText().toString();

                        ((ApiRetrofit) ServiceLocator.getInstance().getApi())
                                .login(email, password, "1")
                                .enqueue(new LoginCallback(signUpActivity));


                    }
                } else {
                    signUpActivity.setSocialLoginVisible(true);
                    ((Button) signUpActivity.findCachedView(R.id.signUp_button)).setText(signUpActivity.getString(R.string.signup_by_email));
                    // Opens WizardActivity after the button label is switched back to the email
                    // sign-up text.
                    Intent intent5 = new Intent(signUpActivity, WizardActivity.class);
                    signUpActivity.startActivity(intent5);
                }
            }
        }
    }


}
