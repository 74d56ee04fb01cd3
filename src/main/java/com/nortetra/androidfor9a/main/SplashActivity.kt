/*
 * Runs the launch screen. onCreate checks connectivity and assigns shared preferences. On the
 * first launch it does one-time setup and opens LanguageActivity; on later launches it may load
 * the profile and sync local data, then posts a delayed ActivityRunnable. handleIntent reads the
 * launching intent's extras and picks the next screen, chosen mainly by the "notification" extra.
 * Ids go to the target as extras or through static fields on the target activity; the method then
 * logs an APP_OPEN event and finishes. handleIntent and handleDefaultNotification read
 * firebaseAnalytics and AppController.preferences, which onCreate assigns, so they rely on
 * onCreate having run first.
 */
package com.nortetra.androidfor9a.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import actions.ClickRouter
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.AppAnalytics.ServiceHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.career.CareerDetailsActivity
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.language.LanguageActivity
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.notification.CustomNotificationActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.org.OrganizationActivity
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.profile.EditProfileActivity
import com.nortetra.androidfor9a.services.PushNotification
import com.nortetra.androidfor9a.signup.SignUpActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.Constants
import app.util2.UserPreferences
import app.util2.ServiceLocator
import push.TokenListener
import app.startup.ActivityRunnable
import app.startup.PreloadListsTask
import app.startup.SeedHomeSectionsTask
import app.startup.SplashTimestampTask
import app.startup.ProfileLoadCallback
import app.comments.ViewClickListener
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The lint suppression allows a hand-made splash Activity. The class extends plain Activity, so
 * anything it shows or opens is started through startActivity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : Activity() {
    /**
     * Assigned in onCreate from R.id.imgViewSpl and given the zoom animation there.
     */
    lateinit var animationSpl: ImageView
    /**
     * Assigned in onCreate. handleIntent logs through it, so calling handleIntent before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * In this class it is used only for showMessageDialog, when first-launch seeding throws.
     */
    val messageHelper = ActionActivity()

    /**
     * Every extra is read once at the top, before any branch reassigns the activity's intent. The
     * "notification" value then picks a single destination. Whatever branch runs, including the
     * catch fallback, execution continues to the APP_OPEN log and finish(), so the splash screen
     * never stays in the back stack after routing.
     */
    fun handleIntent() {
        // A missing "pos" extra falls back to DEFAULT_INT, so position is 0 when the sender gave
        // none.
        val position = intent.getIntExtra("pos", DEFAULT_INT)

        val isFromNotification = intent.getStringExtra("link")
        val url = intent.getStringExtra("url")
        val notificationId = intent.getStringExtra("notification_id")
        val opportunityId = intent.getIntExtra("opportunity_id", 0)
        val blogId = intent.getIntExtra("blog_id", 0)
        val specializationId = intent.getIntExtra("speciality_id", 0)
        val orgId = intent.getStringExtra("org_id")
        val typeNotification = intent.getStringArrayListExtra("typeNotification")
        val specialityNotification = intent.getStringArrayListExtra("specialityNotification")
        val countryNotification = intent.getStringArrayListExtra("countryNotification")
        val query = intent.getStringExtra("query")
        val notification = intent.getStringExtra("notification")
        val costNotification = intent.getStringArrayListExtra("costNotification")
        val skillsNotification = intent.getStringArrayListExtra("skillsNotification")
        val marketNotification = intent.getStringArrayListExtra("marketNotification")
        val categoryNotification = intent.getStringArrayListExtra("categoryNotification")
        val prefs = AppController.preferences
        System.currentTimeMillis()

        // With no "notification" extra, routing depends only on the "link" extra and the login
        // state, in handleDefaultNotification.
        if (notification != null) {
            try {
                if (notificationId != null) {
                    // Mark the notification as read only once per process
                    if (PushNotification.notificationHandled == 0) {
                        PushNotification.notificationHandled = 1
                        AppAnalytics.markNotificationRead(notificationId)
                    }
                }
                // The cases are exclusive, and each starts exactly one activity. Any exception
                // thrown inside a case, such as a !! on an absent extra, is caught below and
                // replaced by a plain TimelineActivity launch.
                when (notification) {
                    "pop-up" -> {
                        // This local intent hides the activity's own intent property inside this
                        // branch only.
                        var intent: Intent
                        intent = Intent(applicationContext, TimelineActivity::class.java)
                        intent.putExtra("pos", position)
                        // Url and tab index are handed over through TimelineActivity's static
                        // fields and are also put in the "pos" extra. With no "url" extra the !!
                        // throws and the catch opens TimelineActivity without them.
                        TimelineActivity.notificationUrl = url!!
                        TimelineActivity.defaultTabIndex = position
                        startActivity(intent)
                    }

                    "career-filter" -> {
                        val intentCareerFilter =
                            Intent(
                                this@SplashActivity,
                                CareerDirectoryActivity::class.java
                            )
                        startActivity(intentCareerFilter)
                    }

                    "featured-career" -> {
                        // Still reads the launching intent, because only the "apply-obtained" and
                        // "featured-speciality" branches replace it, and they are different cases.
                        val career_id =
                            getIntent().getIntExtra("career_id", 0)
                        val intentCareerNotification = Intent(
                            this@SplashActivity,
                            CareerDetailsActivity::class.java
                        )
                        intentCareerNotification.putExtra("career_id", career_id)
                        startActivity(intentCareerNotification)
                    }

                    "career" -> {
                        var intentCareerNotification: Intent
                        intentCareerNotification = Intent(applicationContext, TimelineActivity::class.java)
                        // The page is passed as a static index, not an extra. "career" uses 5 and
                        // "opportunity" below uses 1, on the same TimelineActivity.
                        TimelineActivity.pendingPageIndex = 5
                        startActivity(intentCareerNotification)
                    }

                    "opportunity" -> {
                        var intentOpportunityNotification: Intent
                        intentOpportunityNotification = Intent(applicationContext, TimelineActivity::class.java)
                        TimelineActivity.pendingPageIndex = 1
                        startActivity(intentOpportunityNotification)
                    }

                    "apply-confirmed" -> {
                        val openOpportunitNotificationIntent = Intent(
                            this@SplashActivity,
                            OpportunityActivityNew::class.java
                        )
                        // Both apply cases open the same screen with the same two extras. Only
                        // this static sharedText tells them apart: "apply" here, "obtained" below.
                        OpportunityActivityNew.sharedText = "apply"
                        openOpportunitNotificationIntent.putExtra("notification_id", notificationId)
                        // opportunityId was read with a default of 0, so a missing
                        // "opportunity_id" extra arrives as 0.
                        openOpportunitNotificationIntent.putExtra("opportunity_id", opportunityId)
                        startActivity(openOpportunitNotificationIntent)
                    }

                    "apply-obtained" -> {
                        // Assigning intent here replaces the activity's own intent through
                        // setIntent. This is harmless for routing, since every extra was already
                        // copied into locals.
                        intent = Intent(this@SplashActivity, OpportunityActivityNew::class.java)
                        OpportunityActivityNew.sharedText = "obtained"
                        intent.putExtra("notification_id", notificationId)
                        intent.putExtra("opportunity_id", opportunityId)
                        startActivity(intent)
                    }

                    "featured-opportunity" -> {
                        val openOpportunitySharedIntent = Intent(
                            this@SplashActivity,
                            OpportunityActivityNew::class.java
                        )
                        openOpportunitySharedIntent.putExtra("opportunity_id", opportunityId)
                        startActivity(openOpportunitySharedIntent)
                    }

                    "opportunity-filter" -> {
                        val OpportunityFilterIntent = Intent(
                            this@SplashActivity,
                            OpportunitySearchActivity::class.java
                        )
                        startActivity(OpportunityFilterIntent)
                    }

                    "job-filter" -> {
                        val jobFilterInent = Intent(applicationContext, JobsActivity::class.java)
                        startActivity(jobFilterInent)
                    }

                    "organization-filter" -> {
                        val orgFilterInent = Intent(applicationContext, OrganizationDirectoryActivity::class.java)
                        startActivity(orgFilterInent)
                    }

                    "featured-organization" -> {
                        val openOrgSharedIntent =
                            Intent(this@SplashActivity, OrganizationActivity::class.java)
                        // orgId is a String extra and may be null when the sender left it out; it
                        // is passed on as is.
                        openOrgSharedIntent.putExtra("org_id", orgId)
                        startActivity(openOrgSharedIntent)
                    }

                    "featured-job" -> {
                        // Unlike the other ids, "jobId" is read only inside this branch. It goes
                        // to OpportunityActivityNew with "is_Job" set to true, so one detail
                        // screen serves both jobs and opportunities.
                        val jobId = getIntent().getIntExtra("jobId", 0)
                        val sharedIntent = Intent(this@SplashActivity, OpportunityActivityNew::class.java)
                        sharedIntent.putExtra("is_Job", true)
                        sharedIntent.putExtra("jobId", jobId)
                        startActivity(sharedIntent)
                    }

                    "profile" -> {
                        val intentProfile = Intent(this@SplashActivity, EditProfileActivity::class.java)
                        startActivity(intentProfile)
                    }
                    "ta3lam-filter" -> {
                        val blogFilterIntent = Intent(this@SplashActivity, BlogSearchActivity::class.java)
                        blogFilterIntent.putExtra("notification_id", notificationId)
                        // Only the first entry of "typeNotification" is used. For ["x","y"],
                        // selectedType becomes "x"; a null or empty list leaves selectedType
                        // unchanged.
                        if (typeNotification != null && typeNotification.isNotEmpty()) {
                            BlogSearchActivity.selectedType = typeNotification[0]
                        }
                        // A null or empty query leaves searchTerm unchanged.
                        if(!query.isNullOrEmpty() && query.length > 0)
                            BlogSearchActivity.searchTerm = query
                        startActivity(blogFilterIntent)
                    }
                    "specialty-filter" -> {
                        // The four lists are sent twice: as extras, and joined into comma strings
                        // on SpecialitySearchActivity's companion. The !! and query!! mean all
                        // four lists and "query" must be present; otherwise the catch opens
                        // TimelineActivity instead.
                        val specialitySearchIntent =
                            Intent(this@SplashActivity, SpecialitySearchActivity::class.java)
                        specialitySearchIntent.putExtra("notification", "notification")
                        specialitySearchIntent.putExtra("categoryNotification", categoryNotification)
                        specialitySearchIntent.putExtra("costNotification", costNotification)
                        specialitySearchIntent.putExtra("skillsNotification", skillsNotification)
                        specialitySearchIntent.putExtra("marketNotification", marketNotification)
                        // TextUtils.join turns ["a","b","c"] into "a,b,c", and an empty list into
                        // an empty string.
                        val categories: String = TextUtils.join(",", categoryNotification!!)
                        val costs: String = TextUtils.join(",", costNotification!!)
                        val skills: String = TextUtils.join(",", skillsNotification!!)
                        val markets: String = TextUtils.join(",", marketNotification!!)
                        SpecialitySearchActivity.Companion.searchTerm = query!!
                        SpecialitySearchActivity.Companion.typeFilter = categories
                        SpecialitySearchActivity.Companion.costFilter = costs
                        SpecialitySearchActivity.Companion.skillsFilter = skills
                        SpecialitySearchActivity.Companion.marketFilter = markets
                        startActivity(specialitySearchIntent)
                    }
                    "featured-speciality" -> {
                        // The replacement intent becomes the activity's own intent through
                        // setIntent; getIntent() on the next two lines returns that new intent.
                        setIntent(Intent(this@SplashActivity, SpecialityActivity::class.java))
                        getIntent().putExtra("speciality_id", specializationId)
                        startActivity(getIntent())
                    }
                    "featured-ta3lam" -> {
                        val blogSharedIntent = Intent(this@SplashActivity, BlogActivity::class.java)
                        blogSharedIntent.putExtra("blog_id", blogId)
                        startActivity(blogSharedIntent)
                    }

                    "webview" -> {
                        // url may be null when no "url" extra was sent; it is forwarded unchecked.
                        Intent(applicationContext, CustomNotificationActivity::class.java).apply {
                            putExtra("url", url)
                            startActivity(this)
                        }
                    }
                    "default" -> {
                        // Known "default" and any unrecognized value both end on TimelineActivity.
                        startActivity(Intent(this, TimelineActivity::class.java))
                    }
                    else -> {
                        startActivity(Intent(this, TimelineActivity::class.java))
                    }
                }
            } catch (e: Exception) {
                startActivity(Intent(this, TimelineActivity::class.java))
            }
        } else {
            handleDefaultNotification(isFromNotification, position)
        }
        // Logged once per call, after the destination has been started, whichever branch ran.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "open")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params)
        finish()
    }

    /**
     * Picks the start screen when no "notification" extra exists. A non-null "link" goes to
     * TimelineActivity on page position. Otherwise, an empty stored token together with the
     * "Guest" flag (default true) leads to SignUpActivity, and any other state leads to
     * TimelineActivity.
     */
    private fun handleDefaultNotification(isFromNotification: String?, position: Int) {
        var intentMainScreen: Intent = Intent(getApplicationContext(), TimelineActivity::class.java)
        if (isFromNotification != null) {
            intentMainScreen =
                Intent(applicationContext, TimelineActivity::class.java)
            // With "link" set and no "pos", position is 0, so pendingPageIndex becomes 0.
            TimelineActivity.pendingPageIndex = position
        } else {
            // Guests without a token are sent to sign up
            if (AppController.preferences.userToken.length == 0 && AppController
                    .preferences.prefs.getBoolean("Guest", true)
            ) {
                intentMainScreen =
                    Intent(applicationContext, SignUpActivity::class.java)
            } else {
                intentMainScreen =
                    Intent(applicationContext, TimelineActivity::class.java)
            }
        }
        startActivity(intentMainScreen)
    }

    /**
     * Resets every shared filter and speciality list to empty, then requests the main lists
     * asynchronously. Until the response arrives, and for good if the call fails or is rejected,
     * readers of Constants see empty lists instead of stale ones.
     */
    fun fetchMainLists() {
        try {
            Constants.filterOptions.educationLevels = ArrayList()
            Constants.filterOptions.specialties = ArrayList()
            Constants.filterOptions.countries = ArrayList()
            Constants.filterOptions.languages = ArrayList()
            Constants.filterOptions.orders = ArrayList()
            Constants.filterOptions.workFields = ArrayList()
            Constants.filterOptions.educationSpecialties = ArrayList()
            Constants.filters.countries = ArrayList()
            Constants.filters.specialties = java.util.ArrayList()
            Constants.filters.categoryModelList = java.util.ArrayList()
            Constants.specialities.category = java.util.ArrayList()
            Constants.specialities.cost = java.util.ArrayList()
            Constants.specialities.market = java.util.ArrayList()
            Constants.specialities.skills = java.util.ArrayList()
            // The preload worker is created now but started only after a validated response has
            // replaced the Constants containers, so it never runs on the emptied lists.
            val thread = Thread(PreloadListsTask())
            val listCall = (ServiceLocator.instance().apiRetrofit() as ApiRetrofit).for9aList()
            listCall.enqueue(object : Callback<com.nortetra.androidfor9a.models.MainListModel> {
                override fun onResponse(
                    call: Call<com.nortetra.androidfor9a.models.MainListModel>,
                    response: Response<com.nortetra.androidfor9a.models.MainListModel>
                ) {
                    // A response that fails validation changes nothing, so the emptied lists
                    // remain.
                    if (ApiResponseValidator.validate(call, "call", response)) {
                        Constants.filterOptions = response.body()!!.all
                        Constants.filters = response.body()!!.filtered
                        Constants.specialities = response.body()!!.speciality
                        thread.start()
                    }
                }

                // A network failure is silent: no retry and no message, and the lists stay empty.
                override fun onFailure(
                    call: Call<com.nortetra.androidfor9a.models.MainListModel>,
                    t: Throwable
                ) {

                }
            })
        } catch (ignore: java.lang.Exception) {
            Toast.makeText(this, this.getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs SplashTimestampTask on a new thread but joins it at once, so the caller (onCreate, on
     * the main thread) waits until the task ends. An exception, including an interrupted join,
     * shows a toast instead of crashing.
     */
    fun syncLocalData() {
        try {
            val thread = Thread(SplashTimestampTask(this@SplashActivity))
            thread.start()
            thread.join()
        } catch (ignore: Exception) {
            Toast.makeText(this, this.getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The steps run in a set order. The preferences are assigned before any read of them. With no
     * network, only the reload view is set up. On the first launch, setup runs and
     * LanguageActivity opens. On later launches, the optional profile load and syncs run, then a
     * click handler and a two-second delayed ActivityRunnable are installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        animationSpl = findViewById<ImageView>(R.id.imgViewSpl)as ImageView
        // Preferences are assigned before anything below reads
        // AppController.preferences.
        AppController.preferences = UserPreferences(this)
        // Setting the animation property only attaches the zoom animation to the image.
        animationSpl.animation = AnimationUtils.loadAnimation(this, R.anim.zoon_in)
        val context =
            applicationContext
        // When offline, the splash layout is swapped for empty_view. None of the setup below runs
        // then, so the first-launch flags and the sync times stay unchanged.
        if (!ServiceHelper.isNetworkConnected(context)) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            // The click handler receives this activity and the value 2; the reload behaviour lives
            // in ViewClickListener.
            reloadButton.setOnClickListener(ViewClickListener(this, 2))
        } else {
            AppController.LocaleManager.applyLocale(this)
            // "first" defaults to true, so a fresh install, or cleared preferences, takes this
            // branch once. It is set to false further down.
            if (AppController.preferences.prefs.getBoolean("first", true)) {
                // First launch: remember the sync time, preload lists and pick a language
                try {
                    // The worker is started and joined at once, so onCreate continues only after it
                    // completes; any exception falls back to an error dialog.
                    // It seeds the home sections once, on the first launch (every launch would add them again).
                    val thread = Thread(SeedHomeSectionsTask())
                    thread.start()
                    thread.join()
                } catch (e: Exception) {
                    messageHelper.showMessageDialog(this, this.getString(R.string.system_error))
                }
                val timeEditor: SharedPreferences.Editor =
                    AppController.preferences.prefs.edit()
                // Saves the reference time for the 30-day sync check used on later launches.
                timeEditor.putLong("current_time", System.currentTimeMillis())
                timeEditor.apply()
                fetchMainLists()
                // Token retrieval is asynchronous; TokenListener gets the token only on success,
                // and a failure is not handled here.
                val task = FirebaseMessaging.getInstance().getToken()
                task.addOnSuccessListener(TokenListener(this))
                // The locale is applied again after forcing Arabic, so the language screen opens
                // in Arabic whatever locale was applied at the top.
                AppController.language = "ar"
                AppController.LocaleManager.applyLocale(this)
                val editor: SharedPreferences.Editor =
                    AppController.preferences.prefs.edit()
                editor.putBoolean("first", false)
                editor.apply()
                startActivity(Intent(applicationContext, LanguageActivity::class.java))
            } else {
                // Runs once per install at most. It needs an empty "headline" and an unset
                // "isFillDatabase", and the flag is stored as true right after.
                if (AppController.preferences.prefs.getString("headline", "")
                        .toString().length == 0 && !AppController
                        .preferences.prefs.getBoolean("isFillDatabase", false)
                ) {
                    // The profile request is sent only when savedSetting is non-empty;
                    // ProfileLoadCallback handles the response asynchronously while the sync below
                    // runs.
                    if (AppController.savedSetting.length > 0) {
                        val getCall =
                            (ServiceLocator.instance().apiRetrofit() as ApiRetrofit).userProfile()
                        getCall.enqueue(ProfileLoadCallback(this))
                    }
                    syncLocalData()
                    val editor: SharedPreferences.Editor =
                        AppController.preferences.prefs.edit()
                    editor.putBoolean("isFillDatabase", true)
                    editor.apply()
                }
                val currentTime: Long = System.currentTimeMillis()
                // Sync again once the stored time is about 30 days old
                if (currentTime >= AppController.preferences.prefs.getLong(
                        "current_time",
                        0
                    ) + 2600000000L
                ) {
                    syncLocalData()
                }
                val layout = findViewById<RelativeLayout>(R.id.layout)
                // A tap anywhere on the root layout goes to ClickRouter with this activity and 1,
                // so the user can act before the delay ends.
                layout.setOnClickListener(ClickRouter(this, 1))
                // After 2000 ms on the main thread, ActivityRunnable runs with this activity and
                // 0; this path adds no other navigation.
                Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(this, 0), 2000)
            }
        }
    }

    companion object {
        /**
         * Fallback for the "pos" extra in handleIntent.
         */
        const val DEFAULT_INT = 0
    }
}
