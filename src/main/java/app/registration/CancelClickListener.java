/*
 * Handles a dialog button click by cancelling that same dialog. The button index passed in is
 * ignored, so every button using this listener behaves the same way.
 */
package app.registration;

import android.content.DialogInterface;

import com.nortetra.androidfor9a.signup.SignUpActivity;

import com.facebook.CallbackManager;

public final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CallbackManager localCallbackManager = SignUpActivity.callbackManager;
    paramDialogInterface.cancel();
  }
}
