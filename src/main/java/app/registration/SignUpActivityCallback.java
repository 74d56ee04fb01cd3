package app.registration;

import com.nortetra.androidfor9a.signup.SignUpActivity;

import s4.d0_2;

/**
 * Callback bound to the SignUpActivity instance that created it.
 */
public final class SignUpActivityCallback
  implements d0_2.d_2
{
  public final SignUpActivity this$0;
  
  public SignUpActivityCallback(SignUpActivity paramSignUpActivity)
  {
    this$0 = paramSignUpActivity;
  }
}
