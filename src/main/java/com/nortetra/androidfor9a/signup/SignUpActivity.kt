/*
 * Sign-up screen that offers Google and Facebook log-in and then checks the account's email with
 * the server. onCreate either shows an offline view with a reload button or builds the full
 * screen: the slider, the click listeners and both sign-in clients. Google results come back
 * through onActivityResult with request code 101 and end in validateEmail2. Facebook results go
 * through the shared callback manager, and a successful log-in starts a profile Graph request.
 * validateEmail2 opens WizardActivity for a new account, or stores the auth token and user and
 * opens TimelineActivity for an existing one. Views are found through findCachedView, which keeps
 * each found view per id.
 */
package com.nortetra.androidfor9a.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.ui.clicks.NavigationClickListener
import app.ui.clicks.ShowMoreClickListener
import app.ui.clicks.ActivityClickListener
import actions.ClickRouter
import app.onboarding.slider.SliderPagerAdapter
import app.base.ActionActivity
import app.base.AppAnalytics
import app.comments.MultiActionClickListener
import app.home.ButtonClickListener
import app.home.ViewClickListener
import app.jobs.ClickListener
import app.listeners.ActionClickListener
import app.util2.ServiceLocator
import app.registration.SignUpActivityCallback
import net.ApiResponseValidator
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.facebook.login.LoginResult
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.ValidateEmailResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.facebook.GraphRequest
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.google.android.gms.auth.api.Auth
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnConnectionFailedListener so that initGoogleSignIn can pass this activity to
 * enableAutoManage as the failure listener.
 */
class SignUpActivity() : ActionActivity(),
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * A failed Google API connection only shows the generic error toast, and nothing retries it.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
        Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
    }

    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window finishes the activity.
     */
    var exitPressed = false
    @JvmField
    var loadingVisible = false
    /**
     * Stays null until onCreate reaches the online branch, so config throws if it is read earlier
     * or if the device was offline when the screen was created.
     */
    var configuration: Configuration? = null
    /** The configuration once onCreate has stored it. */
    val config: Configuration get() = configuration!!
    /**
     * Filled only by findCachedView, which stores non-null views only. Nothing in this class
     * clears it.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * true shows the Google and Facebook buttons and hides the email and password fields. false
     * does the reverse and also shows forgot_password, which the true branch leaves unchanged.
     */
    fun setSocialLoginVisible(x: Boolean) {
        if (x == true) {
            (findCachedView(R.id.googleView) as Button).visibility = View.VISIBLE;
            (findCachedView(R.id.facebookView) as Button).visibility = View.VISIBLE;
            (findCachedView(R.id.email) as TextInputLayout).visibility = View.GONE;
            (findCachedView(R.id.password) as TextInputLayout).visibility = View.GONE;
        } else {
            (findCachedView(R.id.googleView) as Button).visibility = View.GONE;
            (findCachedView(R.id.facebookView) as Button).visibility = View.GONE;
            (findCachedView(R.id.email) as TextInputLayout).visibility = View.VISIBLE;
            (findCachedView(R.id.password) as TextInputLayout).visibility = View.VISIBLE;
            (findCachedView(R.id.forgot_password) as TextView).visibility = View.VISIBLE;
        }
    }

    /**
     * Creates the shared callback manager before registerCallback reads it through
     * callbackManager1, because reading the lateinit field before it is set throws. The visible
     * facebookView button gets the click listener, while the hidden LoginButton carries the
     * permissions and the result callback. Any exception during set-up ends in the system-error
     * toast.
     */
    fun initFacebookLogin() {
        try {
            callbackManager = CallbackManager.Factory.create()
            (findCachedView(R.id.facebookButton) as LoginButton).setPermissions(
                    listOf(
                            "email",
                            "public_profile"
                    )
            )

            (findCachedView(R.id.facebookView) as Button).setOnClickListener(ClickRouter(this, 8));
            (findCachedView(R.id.facebookButton) as LoginButton).registerCallback(
                    callbackManager1,
                    object : FacebookCallback<LoginResult> {
                        // A cancelled log-in is ignored and the screen stays as it is.
                        override fun onCancel() {
                        }

                        override fun onError(
                                error: FacebookException
                        ) {
                            print(error.message.toString())
                            print(error.cause!!.message.toString())
                            // With two arguments, this call resolves to the activity's
                            // onError(Context, String), which shows a message dialog, not to this
                            // callback's own one-argument onError.
                            onError(this@SignUpActivity, getString(R.string.system_error))
                        }

                        override fun onSuccess(loginResult: LoginResult) {
                            // Sets the flag that onActivityResult checks before it forwards
                            // results to the callback manager. The flag starts true, and nothing
                            // here sets it false.
                            facebookLoginEnabled = true;
                            // Request the profile of the logged-in user
                            val request = GraphRequest.newMeRequest(
                                    loginResult.accessToken,
                                    SignUpActivityCallback(this@SignUpActivity)
                            )

                            // Limits the Graph request to id, name and email.
                            // SignUpActivityCallback receives the profile when the asynchronous
                            // request completes.
                            val parameters = Bundle()
                            parameters.putString("fields", "id,name,email")
                            request.parameters = parameters
                            request.executeAsync()
                        }
                    }
            )
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Forwarding to Facebook comes first and applies to every request code. Google's code is
     * handled next, and super runs last. Any exception, including a null data intent for code 101,
     * ends in the system-error toast and skips super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (facebookLoginEnabled)
                callbackManager1.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 101) {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                if (result.isSuccess) {
                    val acct = GoogleSignIn.getLastSignedInAccount(this)!!
                    // toString on a null photo Uri gives the text "null", so that text marks the
                    // no-photo case, which falls back to a default image.
                    if (acct.photoUrl.toString().equals("null")) {
                        profilePicUrl = "https://www.app.example/images/provider-default.jpg"
                    } else {
                        profilePicUrl = acct.photoUrl.toString()
                    }
                    // The first map is only passed on to WizardActivity. The second map, tagged
                    // with social_network "google", is the body sent to the server.
                    validateEmail2(
                            buildSignUpParams(
                                    acct.givenName.toString(),
                                    acct.familyName.toString(),
                                    acct.email.toString(),
                                    profilePicUrl,
                                    acct.id.toString()
                            ), buildSocialParams(acct.email.toString(), acct.id.toString(), "google")
                    )
                } else {
                    // An unsuccessful Google result only shows a toast, and the screen stays open.
                    Toast.makeText(
                            applicationContext,
                            getString(R.string.signup_by_google_error),
                            Toast.LENGTH_LONG
                    ).show()
                }
            }

            super.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Toast.makeText(this@SignUpActivity, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun onBackPressed() {
        if (exitPressed) {
            // The flag is added to this activity's own launch intent, just before finish() ends
            // the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            finish();
        } else {
            exitPressed = true
            Toast.makeText(this, getString(R.string.click_to_exit), Toast.LENGTH_LONG).show()
            // Handler() uses the main looper, because onBackPressed runs on the UI thread. After
            // 2000 ms the first press no longer counts.
            Handler().postDelayed({ exitPressed = false }, 2000)
        }
    }

    /**
     * Static state that lives for the whole process and outlasts any single SignUpActivity
     * instance.
     */
    companion object {
        /**
         * Set to true in onStart and never reset in this class.
         */
        var started = false
        /**
         * Assigned in initFacebookLogin. Reading it, or callbackManager1, before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var callbackManager: CallbackManager
        /** The same callback manager under the name this screen uses. */
        var callbackManager1: CallbackManager
            get() = callbackManager
            set(value) { callbackManager = value }
        /**
         * Assigned again by initGoogleSignIn each time onCreate takes the online branch.
         */
        lateinit var googleApiClient: GoogleApiClient
        var facebookLoginEnabled: Boolean = true
        /**
         * Starts as a bare Activity that is not attached to the system. onCreate replaces it with
         * the live screen.
         */
        var currentActivity: Activity = Activity()

        /**
         * Request body for validateEmail: the email, social id and network name, plus a fixed
         * aukey field and ver "1". Null arguments are stored as null values.
         */
        @JvmStatic
        fun buildSocialParams(
                email: String?,
                socialId: String?,
                socialNetwork: String?
        ): HashMap<String?, String?>? {
            val x = HashMap<String?, String?>()
            x["email"] = email
            x["social_id"] = socialId
            x["social_network"] = socialNetwork
            x["aukey"] = "AUKEY_PLACEHOLDER"
            x["ver"] = "1"
            return x
        }

        /**
         * Profile map passed to WizardActivity under "SocialHashMap". social_network is always set
         * to "facebook" here.
         */
        @JvmStatic
        fun buildSignUpParams(
                firstName: String,
                lastName: String,
                email: String?,
                pic: String,
                socialId: String?
        ): HashMap<String?, String?>? {
            val x = HashMap<String?, String?>()
            x["first_name"] = firstName;
            x["last_name"] = lastName;
            x["email"] = email;
            x["pic"] = pic;
            x["social_network"] = "facebook";
            x["social_id"] = socialId;
            return x
        }
    }

    /**
     * Filled by the Google path in onActivityResult before the sign-up map is built.
     */
    var profilePicUrl = ""
    var fcmToken = ""
    /**
     * Connectivity decides the layout. When offline, empty_view's reload button starts a fresh
     * SignUpActivity and finishes this one, and onCreate returns before any sign-in set-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.signup_layout)
        currentActivity = this
        // The messaging token the first start stored (push.TokenListener); log-ins save it again as "token".
        fcmToken = AppController.token
        val connectivityManager =
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetworkInfo != null && activeNetworkInfo.isConnected
        if (!isConnected) {
            setContentView(R.layout.empty_view);
            val reloadButton: Button = findCachedView(R.id.reload_button) as Button
            reloadButton.setOnClickListener {
                startActivity(Intent(this, SignUpActivity::class.java))
                finish();
            };
            return
        } else {
            try {
                // The two border drawables swap between the login and signup tabs when the layout
                // runs right-to-left.
                this.configuration = resources.configuration
                if (configuration!!.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    (findCachedView(R.id.login_button) as TextView).background =
                            resources.getDrawable(R.drawable.border_r0)
                    (findCachedView(R.id.signup_button) as TextView).background =
                            resources.getDrawable(R.drawable.border_r1)
                } else {
                    (findCachedView(R.id.login_button) as TextView).background =
                            resources.getDrawable(R.drawable.border_r1)
                    (findCachedView(R.id.signup_button) as TextView).background =
                            resources.getDrawable(R.drawable.border_r0)
                }

                (findCachedView(R.id.login_button) as TextView).background.alpha = 0
                // The dots indicator is attached to the same pager that now holds the slider
                // adapter.
                val adapter = SliderPagerAdapter(this)
                (findCachedView(R.id.viewPager) as ViewPager).adapter = adapter
                (findCachedView(R.id.worm_dots_indicator) as WormDotsIndicator).setViewPager(findCachedView(R.id.viewPager) as ViewPager)

                // Google set-up runs before Facebook, and each one binds its own button. The
                // Facebook step creates the callback manager that onActivityResult needs.
                initGoogleSignIn()
                initFacebookLogin()
                (findCachedView(R.id.signUp_button) as Button).setOnClickListener(ButtonClickListener(this, 3))
                (findCachedView(R.id.signup_button) as TextView).setOnClickListener(
                        NavigationClickListener(
                                8,
                                this
                        )
                )
                (findCachedView(R.id.login_button) as TextView).setOnClickListener(
                        ActivityClickListener(
                                6,
                                this
                        )
                )
                (findCachedView(R.id.privacyLink) as TextView).setOnClickListener(
                        ShowMoreClickListener(
                                3,
                                this
                        )
                )
                (findCachedView(R.id.dismissText) as TextView).setOnClickListener(
                        app.ui.clicks.ActionClickListener(
                                4,
                                this
                        )
                )
                (findCachedView(R.id.forgot_password) as TextView).setOnClickListener(
                        MultiActionClickListener(
                                4,
                                this
                        )
                )
                (findCachedView(R.id.tv_contact_for9a) as TextView).setOnClickListener(ActionClickListener(2, this))
                (findCachedView(R.id.tv_about_for9a) as TextView).setOnClickListener(ClickListener(3, this));

            } catch (e: Exception) {
                // A failure here, such as a view id missing from this layout, leaves the screen
                // partly wired and shows a toast.
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        started = true;
    }

    /**
     * Builds an auto-managed GoogleApiClient whose options add email to the default sign-in.
     * Auto-management ties connecting and disconnecting to this activity's lifecycle.
     */
    fun initGoogleSignIn() {
        val accountOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        // Copy the default sign-in options and add the extra scope
        val restOptions = GoogleSignInOptions.Builder(accountOptions).requestEmail().build()

        // Client bound to this activity, which also receives connection failures
        val builder = GoogleApiClient.Builder(this)
        // The client uses this activity for both its lifecycle and connection-failure callbacks
        // (onConnectionFailed above).
        builder.enableAutoManage(this, 0, this)
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, restOptions)
        googleApiClient = builder.build()
        CallbackManager.Factory.create()
        (findCachedView(R.id.googleView) as Button).setOnClickListener(ViewClickListener(6, this))
    }


    /**
     * Shows loading_view and sends map1 as the request, while x is only passed on to
     * WizardActivity. Status 1 continues sign-up in WizardActivity. Status 0 with login 1 logs in
     * an existing account. Any other status, or a response that ApiResponseValidator rejects,
     * leaves loading_view showing and the activity open.
     */
    fun validateEmail2(
            x: HashMap<String?, String?>?,
            map1: HashMap<String?, String?>?
    ) {
        (findCachedView(R.id.loading_view) as FrameLayout).visibility = View.VISIBLE;
        (ServiceLocator.getInstance().getService() as ApiRetrofit).
        validateEmail(map1 as HashMap<String, String>).enqueue(object : Callback<ValidateEmailResponse?> {
            override fun onResponse(
                    call: Call<ValidateEmailResponse?>,
                    response: Response<ValidateEmailResponse?>
            ) {
                if (ApiResponseValidator.isValid(call, "call", response, "response")) {
                    if (response.body()!!.status == 1) {
                        (findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE;
                        val intent = Intent(
                                this@SignUpActivity,
                                WizardActivity::class.java
                        )
                        // HashMap is Serializable, so the whole map travels as one extra.
                        intent.putExtra("SocialHashMap", x)
                        startActivity(intent)
                        finish()
                    } else if (response.body()!!.status == 0 && response.body()!!.login == 1) {
                        (findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE;
                        // The auth token comes from the "authentication" response header, not from
                        // the body. A missing header throws here.
                        val token = response.headers()["authentication"]!!
                        // The token is persisted in prefs and also kept in AppController.authToken
                        // for the running process. The messaging token is saved alongside it.
                        AppController.getPrefs().saveAuthToken(token)
                        AppController.authToken = token
                        AppController.getPrefs().saveFcmToken(fcmToken)
                        val user = response.body()!!.user
                        // Registers the device token under this user's id, then stores the user
                        // before the timeline opens.
                        AppAnalytics.ServiceHelper.sendDeviceToken(
                                user.id.toString(),
                                AppController.deviceToken
                        );

                        AppController.getPrefs().saveUser(user)
                        val intent1 =
                                Intent(
                                        this@SignUpActivity,
                                        TimelineActivity::class.java
                                )
                        startActivity(intent1)
                        hideKeyboard();
                        finish()
                    }
                }
            }

            // A network or conversion failure hides the overlay and shows the system-error dialog.
            override fun onFailure(
                    call: Call<ValidateEmailResponse?>,
                    t: Throwable
            ) {
                (findCachedView(R.id.loading_view) as FrameLayout).visibility = View.GONE;
                onError(this@SignUpActivity, getString(R.string.system_error))
            }
        })
    }

    /**
     * Another name for findCachedView, with the same caching.
     */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    // The message dialog under the name the sign-in callbacks use.
    fun onError(context: Context, message: String) = showMessageDialog(context, message)

    // Looks up a view by id and caches it
    fun findCachedView(id: Int):View? {
        var view = viewCache[id];
        if (view == null) {
            view = findViewById(id);
            // Ids that are not found are not cached, so a view added later can still be found on a
            // later call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
