/*
 * Handles a dialog button for SignUpActivity by reading the e-mail typed into the captured
 * EditText and checking it. A valid address shows the activity's loading view and enqueues a
 * resetPassword API call, whose reply goes to DoneButtonListenerNoWrap. An invalid one only shows
 * an error toast.
 */
package app.registration;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import app.util2.ServiceLocator;
import com.facebook.CallbackManager;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordClickListener
  implements DialogInterface.OnClickListener
{
  public final EditText $input;
  public final SignUpActivity this$0;
  
  public ResetPasswordClickListener(EditText paramEditText, SignUpActivity paramSignUpActivity)
  {
    $input = paramEditText;
    this$0 = paramSignUpActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    EditText localEditText = $input;
    SignUpActivity localSignUpActivity = this$0;
    CallbackManager localCallbackManager = SignUpActivity.callbackManager;
    Intrinsics.checkNotNullParameter(localEditText, "$input");
    Intrinsics.checkNotNullParameter(localSignUpActivity, "this$0");
    String str = localEditText.getText().toString();
    Intrinsics.checkNotNullParameter(str, "email");
    boolean bool;
    if (!TextUtils.isEmpty(str)) {
      bool = Patterns.EMAIL_ADDRESS.matcher(str).matches();
    } else {
      bool = false;
    }
    // Visibility 0 is View.VISIBLE. The loading view is shown before the request is enqueued, and
    // the request runs asynchronously.
    if (bool)
    {
      ((FrameLayout)localSignUpActivity.findCachedView(R.id.loading_view)).setVisibility(0);
      ((ApiRetrofit)ServiceLocator.getInstance().getApi()).resetPassword(str).enqueue(new DoneButtonListenerNoWrap(localSignUpActivity));
      return;
    }
    str = localSignUpActivity.getString(R.string.error_email);
    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.error_email)");
    // Duration 1 is Toast.LENGTH_LONG.
    Toast.makeText(localSignUpActivity, str, 1).show();
  }
}
