package app.registration;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import org.json.JSONObject;

/**
 * Callback bound to the SignUpActivity instance that created it.
 */
public final class SignUpActivityCallback
  implements GraphRequest.GraphJSONObjectCallback
{
  public final SignUpActivity this$0;
  
  public SignUpActivityCallback(SignUpActivity paramSignUpActivity)
  {
    this$0 = paramSignUpActivity;
  }

  /**
   * The Facebook "me" profile (id, name, email) goes through the same e-mail check as a Google
   * sign-in, tagged "facebook"; without a profile only the error message is shown.
   */
  @Override
  public void onCompleted(JSONObject object, GraphResponse response)
  {
    if (object == null) {
      this$0.showMessageDialog(this$0, this$0.getString(R.string.system_error));
      return;
    }
    String id = object.optString("id");
    String email = object.optString("email");
    String name = object.optString("name").trim();
    int space = name.indexOf(' ');
    String firstName = space < 0 ? name : name.substring(0, space);
    String lastName = space < 0 ? "" : name.substring(space + 1);
    this$0.validateEmail2(
            SignUpActivity.buildSignUpParams(firstName, lastName, email, this$0.getProfilePicUrl(), id),
            SignUpActivity.buildSocialParams(email, id, "facebook"));
  }
}
