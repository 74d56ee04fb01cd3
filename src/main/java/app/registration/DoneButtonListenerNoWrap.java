/*
 * Retrofit callback that ends the forgot-password wait on the sign-up screen in either outcome,
 * then shows one of two string resources.
 */
package app.registration;

import android.widget.FrameLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.signup.SignUpActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the forgot-password request sent from SignUpActivity: the loading view is hidden and
 * the user is told whether the reset mail went out.
 */
public final class DoneButtonListenerNoWrap implements Callback<JSONObject>
{
  public final SignUpActivity activity;

  public DoneButtonListenerNoWrap(SignUpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<JSONObject> call, Response<JSONObject> response)
  {
    ((FrameLayout) activity.findCachedView(R.id.loading_view)).setVisibility(android.view.View.GONE);
    // isSuccessful is true only for HTTP codes 200 to 299. Any other code, even with a body, shows
    // the system error.
    activity.showMessageDialog(activity, activity.getString(
            response.isSuccessful() ? R.string.reset_password_sent : R.string.system_error));
  }

  @Override
  public void onFailure(Call<JSONObject> call, Throwable t)
  {
    ((FrameLayout) activity.findCachedView(R.id.loading_view)).setVisibility(android.view.View.GONE);
    // A network or conversion failure lands here and gets the same system error as a non-2xx
    // answer.
    activity.showMessageDialog(activity, activity.getString(R.string.system_error));
  }
}
