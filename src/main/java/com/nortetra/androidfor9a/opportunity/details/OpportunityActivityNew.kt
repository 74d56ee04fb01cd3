/*
 * Shows the details of one opportunity, either a job or an education offer, fetched with
 * GetOppDetailsQuery and handed to OpportunityUpdateCallback. onCreate first checks connectivity.
 * With no active network it swaps in an empty view with a reload button. Otherwise it sets up the
 * toolbar, the ads and the profile-percentage request, then loads the opportunity by the id or
 * slug in the intent extras. The public fields are the state these methods share; opportunityId
 * and categoryId are strings that are parsed to Int only when a request needs them. The
 * how-to-apply flow goes from fetchApplicationInfo to either showApplicationDialog or
 * ApplyLinkAction, and the dialog also fires checkNotification.
 */
package com.nortetra.androidfor9a.opportunity.details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import app.network.ApiCall

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.CodeModel
import com.nortetra.androidfor9a.models.ValidateEmailResponse
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout

import app.base.AppAnalytics
import app.base.BaseActivity
import app.base.DbHelper
import app.career.ActionClickListener
import app.career.DispatchClickListener
import app.graphql.ApplyOppMutation
import app.graphql.Pin_unPin_OpportunityMutation
import app.graphql.HowToApplyQuery
import re.GetOppDetailsQuery
import app.graphql.OpportunitiesQuery2
import app.home.HomeSection
import app.home.ListType
import app.home.ViewClickListener
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Input
import app.errors.AppException
import app.opportunity.ApplyLinkAction
import app.opportunity.BackKeyListener
import app.opportunity.DialogCancelableListener
import app.opportunity.DiscardCallback
import app.opportunity.FreeTypeSelectListener
import app.opportunity.OpportunityLinkSpan
import app.opportunity.OpportunityUpdateCallback
import app.opportunity.PaidTypeSelectListener
import app.opportunity.PercentageCallback
import app.opportunity.PhoneClickListener
import app.opportunity.PinIconOrQueueTask
import app.opportunity.ProfileNavigationListener
import retrofit2.Call
import retrofit2.Callback
import app.search.filter.SearchType
import app.base.ActionActivity
import app.ui.clicks.ApplyFilterListener
import net.ApiResponseValidator
import app.util2.ServiceLocator

class OpportunityActivityNew : ActionActivity() {

    companion object {
        @JvmField
        var sharedText: String = ""
    }

    /**
     * Assigned in onCreate before the connectivity check. Calling getHowToApplyButton before
     * onCreate reaches that point throws UninitializedPropertyAccessException.
     */
    lateinit var howToApplyBtn: Button

    fun getHowToApplyButton(): Button = howToApplyBtn
    @JvmField
    var dialogShown: Boolean = false

    /**
     * Set from the "save" extra in onCreate and onNewIntent. onCreateOptionsMenu reads it to pick
     * the filled or outline bookmark icon.
     */
    var saved: Boolean = false
    /**
     * Selects SearchType.JOBS when true and SearchType.EDU when false, both for the details query
     * and for the category query fired when the toolbar collapses.
     */
    @JvmField
    var isJob: Boolean = false
    @JvmField
    var categoryName: String? = ""
    /**
     * The share menu action does nothing while this is empty.
     */
    var shareUrl: String = ""
    /**
     * A decimal integer string when non-empty. It is parsed with toInt for the category query and
     * inserted verbatim into the DbHelper filter in showApplicationDialog.
     */
    @JvmField
    var categoryId: String = ""
    /**
     * Read by the pin action, checkNotification, fetchApplicationInfo and submitApplication, and
     * parsed with toInt for most of them. The Int read from the intent in onCreate is a separate
     * local of the same name and does not set this field.
     */
    @JvmField
    var opportunityId: String = ""
    var minProfile: Int = 0
    /**
     * Created once in onCreate and reused by every showApplicationDialog call, which sets a fresh
     * view, cancelable flag and key listener on it each time.
     */
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var alertDialog: AlertDialog
    @JvmField
    var fallbackText: String = ""
    /**
     * Replaced by AppAnalytics.cities each time the toolbar reaches the fully collapsed state with
     * a non-empty categoryId.
     */
    var cityList: MutableList<CodeModel> = ArrayList<CodeModel>()
    /**
     * linkPrefix and linkSuffix are passed to every OpportunityLinkSpan that setLinkedText creates
     * for the how-to-apply text.
     */
    @JvmField
    var linkPrefix: String = ""
    @JvmField
    var linkSuffix: String = ""
    /**
     * The cast in onCreate throws ClassCastException if the layout's image_progress view is not a
     * FrameLayout.
     */
    @JvmField
    var progressView: FrameLayout? = null

    // Looks a view up once and keeps it for later calls.
    private val viewCache = HashMap<Int, View>()
    /**
     * Only found views are cached, so a lookup that returns null is retried on the next call. The
     * cache is never cleared, so a view cached before setContentView switches to empty_view still
     * points at the old layout.
     */
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /** Same lookup as findCachedViewById, under the name the Java tasks call. */
    fun findCachedView(id: Int): View? = findCachedViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_opportunity_new)
        progressView = findViewById<View>(R.id.image_progress) as FrameLayout

        updateLayoutDirection()
        var toolbar:Toolbar = findViewById(R.id.toolbar)
        // Registering the toolbar as the support action bar routes its items to
        // onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar(toolbar)
        howToApplyBtn = findViewById(R.id.how_to_apply)
        configureActionBar()
        val mainAd = findViewById<View>(R.id.banner_ad) as AdView
        val oppAd = findViewById<View>(R.id.banner_ad_opp) as AdView
        AppAnalytics.loadAd(mainAd)
        AppAnalytics.loadAd(oppAd)
        // showApplicationDialog depends on this builder, so it must exist before that dialog is
        // requested.
        dialogBuilder = AlertDialog.Builder(this)
        val connMgr = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which the check below treats
        // the same as disconnected.
        val networkInfo = connMgr.activeNetworkInfo


        // Offline branch. The whole layout is replaced and none of the setup below runs: no menu,
        // no listeners, no loadOpportunity. Only the reload button gets a listener.
        if (networkInfo == null || !networkInfo.isConnected) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<View>(R.id.reload_button) as Button
            reloadButton.setOnClickListener(ApplyFilterListener(2, this))
        } else {
            // The extra is optional, and the notification is marked read only when it is present.
            val notificationId = intent.getStringExtra("notification_id")
            if (notificationId != null) {
                AppAnalytics.markNotificationRead(notificationId)
            }

            findViewById<Toolbar>(R.id.toolbar)!!.inflateMenu(R.menu.menu_opportunity)
            // Any exception here, including a failed cast of the Retrofit instance to ApiRetrofit,
            // only shows a toast, and setup continues.
            try{
                val call = (ServiceLocator.getInstance().retrofit as ApiRetrofit).getProfilePercentage()
                call.enqueue(PercentageCallback(this))
            } catch (ex: Exception) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }
            val appBar = findViewById<AppBarLayout>(R.id.main_appbar)
            // getIntExtra returns 0 when the extra is missing, and 0 is what the id and slug
            // checks below treat as absent.
            val opportunityId = intent.getIntExtra("opportunity_id", 0)

            val jobId = intent.getIntExtra("jobId", 0)
            isJob = intent.getBooleanExtra("is_Job", false)
            // mScrollRange is read lazily on the first callback and then kept. IsVisible records
            // whether the last handled state was fully collapsed, so the expanded branch runs only
            // once per collapse.
            appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var IsVisible = true
                var mScrollRange = -1
                override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
                    if (mScrollRange == -1) {
                        mScrollRange = appbar.totalScrollRange
                    }
                    // Fully collapsed means the offset cancels the scroll range; for example a
                    // range of 300 with an offset of -300 gives 0. This branch runs again on every
                    // callback that reports full collapse.
                    if (mScrollRange + verticalOffset == 0) {
                        findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                        // The category query runs only when categoryId is non-empty, and
                        // categoryId must then parse as a decimal integer. It sends a one-element
                        // category list, for example [12] for "12".
                        if(categoryId.length > 0) {
                            val oppType: SearchType =
                                if (isJob) SearchType.JOBS else SearchType.EDU
                            val category: ArrayList<Int> = ArrayList<Int>()
                            category.add(categoryId.toInt())
                            val categoryArr: Input<List<Int?>> = Input.fromNullable(category)
                            try {
                                cityList = AppAnalytics.cities
                                val call =
                                    AppAnalytics.buildApiClient().query(
                                        OpportunitiesQuery2(
                                            categoryArr,
                                            oppType
                                        )
                                    )
                                // The response goes to DiscardCallback, and nothing in this class
                                // reads it.
                                ApiCall(call).enqueue(DiscardCallback())

                            } catch (ex: AppException) {
                                Toast.makeText(
                                    this@OpportunityActivityNew,
                                    getString(R.string.system_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                        IsVisible = true
                    } else if (IsVisible) {
                        findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                        IsVisible = false
                    }
                }
            })
            val oppSlug = intent.getStringExtra("opportunity_slug") ?: ""
            // opportunity_id takes precedence. jobId is used only when opportunity_id is 0 and
            // jobId is non-zero; for example opportunity_id 0 and jobId 42 loads 42. If both are 0
            // and the slug is empty, loadOpportunity shows the error toast.
            if (opportunityId == 0 && jobId != 0) {
                loadOpportunity(oppSlug, jobId, isJob)
            } else {
                loadOpportunity(oppSlug, opportunityId, isJob)
            }
            saved = intent.getBooleanExtra("save", false)

            // These click listeners exist only in the online branch.
            howToApplyBtn.setOnClickListener(DispatchClickListener(3, this))
            // Button listener
            findViewById<TextView>(R.id.follow_org).setOnClickListener(ActionClickListener(2, this))
        }
    }


    /**
     * Reuses this activity for another opportunity. It reads the extras from the new intent
     * parameter, not from getIntent(), scrolls back to the top and reloads. isJob keeps its
     * previous value and jobId is not read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        try {
            // Increments the shared session counter before checkSession, as onStart also does.
            AppController.sessionCount++
            checkSession()
            val nestedScroll = findViewById<NestedScrollView>(R.id.scroll)
            nestedScroll.smoothScrollTo(0, 0)
            val oppId = intent.getIntExtra("opportunity_id", 0)
            val oppSlug = intent.getStringExtra("opportunity_slug") ?: ""
            saved = intent.getBooleanExtra("save", false)
            loadOpportunity(oppSlug, oppId, isJob)
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }

    }

    override fun onBackPressed() {
        // When neither the timeline nor the search screen is active, back opens TimelineActivity
        // and finishes this one, instead of only popping this screen.
        if (!TimelineActivity.isActive && !OpportunitySearchActivity.isInForeground) {
            startActivity(Intent(this, TimelineActivity::class.java))
            finish()
            return
        }
        super.onBackPressed()
        finish()
    }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside touch. The title and content
     * are placed inside font markup and rendered by Html.fromHtml. Both buttons receive typeQuery:
     * the positive button goes to PaidTypeSelectListener and the negative one to
     * FreeTypeSelectListener.
     */
    fun showConfirmDialog(typeQuery: String, og_title: String, content: String) {

        try {
            val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setTitle(Html.fromHtml("<font color='#e57529'>$og_title</font>"))
                    .setMessage(Html.fromHtml("<font color='#000000'>$content</font>"))
            dialogBuilder.setPositiveButton(Html.fromHtml("<font color='#339eba'size='5sp'> نعم </font>"),PaidTypeSelectListener(this, typeQuery))
            dialogBuilder.setNegativeButton(Html.fromHtml("<font color='#339eba'> لا </font>"), FreeTypeSelectListener(this, typeQuery))
            dialogBuilder.create()
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The icon is chosen only when the menu is created, so a later change to saved does not change
     * the icon until the menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_opportunity, menu)
        val saveOpp = menu.findItem(R.id.action_like)
        if (saved == true) {
            saveOpp.setIcon(R.drawable.bookmark_white)
        } else {
            saveOpp.setIcon(R.drawable.bookmark_outline_white)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // checkSession runs in both onStart and onResume, so it runs twice on a normal start.
        checkSession()
    }

    override fun onStart() {
        super.onStart()
        AppController.sessionCount++
        checkSession()
        // Both AppController counters are incremented on every start, including a return from the
        // background.
        AppController.retryCount++
    }

    /**
     * The numeric id and the slug are both sent in the query, and either one is enough. An error
     * toast is shown only when the id is 0 and the slug is empty; for example id 0 with slug "abc"
     * still queries. The catch covers AppException thrown by buildApiClient.
     */
    fun loadOpportunity(oppSlug: String, oppId: Int, isJob: Boolean) {

        val opportunityId = Input.fromNullable<String>(oppSlug)

        if (oppId == 0 && oppSlug == "") {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        } else {
            val query = GetOppDetailsQuery(oppId, opportunityId, if(isJob) SearchType.JOBS else SearchType.EDU)

            try {
                var client = AppAnalytics.buildApiClient()
                ApiCall(client.query(query)).enqueue(OpportunityUpdateCallback(this))
            } catch (ex: AppException) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }

        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        when (id) {

            android.R.id.home -> {
                // If the timeline or search screen is active, this pops back and sets
                // OpportunitySearchActivity.skipResumeRefresh. Otherwise it opens
                // TimelineActivity, mirroring onBackPressed.
                if (TimelineActivity.isActive || OpportunitySearchActivity.isInForeground) {
                    super.onBackPressed()
                    OpportunitySearchActivity.skipResumeRefresh = true
                    finish()
                } else {
                    val intent = Intent(this, TimelineActivity::class.java)
                    startActivity(intent)
                    finish()
                }

            }
            R.id.action_like -> {


                try {
                    // An empty savedSetting sends the user to the signup dialog instead of
                    // pinning.
                    if (AppController.savedSetting.length == 0) {
                        showSignupDialog(this)
                    } else {
                        // opportunityId must be a non-empty decimal string here; an empty one
                        // shows the error toast.
                        if (opportunityId.length > 0) {
                            val JobId = opportunityId.toInt()
                            var oppId: Input<Int?> = Input.fromNullable<Int?>(JobId)
                            val call = AppAnalytics.buildApiClient().mutate(
                                Pin_unPin_OpportunityMutation(oppId))
                            ApiCall(call).enqueue(object : ApiCall.BaseCallback<Pin_unPin_OpportunityMutation.Data>() {
                                override fun onError(e: AppException) {
                                    System.out.print(e.toString())
                                }

                                override fun onSuccess(response: Response<Pin_unPin_OpportunityMutation.Data>) {
                                    val data = response.data

                                 // The icon update is posted with runOnUiThread because it touches
                                 // the menu item, which must happen on the UI thread. It runs only
                                 // when the server reports status true.
                                 if (data?.pinOpportunity!!.status == true) {
                                        this@OpportunityActivityNew.runOnUiThread(PinIconOrQueueTask(0, data, item))
                                    }

                                }
                            })

                        } else {
                            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (ex: AppException) {
                    Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
                }
                return true
            }


            R.id.action_share -> {
                if (shareUrl.length > 0) {
                    ShareText(shareUrl)
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only by the home branch, which has no return of its own, so home is reported as
        // handled.
        return true
    }

    /**
     * Non-cancelable dialog. The positive button is labelled with og_title and handled by
     * ProfileNavigationListener; the negative button uses the cancel string and
     * DialogCancelableListener, which is given this builder.
     */
    fun showMessageDialog(content: String, og_title: String) {
        try {
            val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(Html.fromHtml("<font color='#000000'>$content</font>"))
            dialogBuilder.setPositiveButton(Html.fromHtml("<font color='#339eba'size='5sp'> $og_title </font>"),ProfileNavigationListener(this))

            dialogBuilder.setNegativeButton(
                Html.fromHtml("<font color='#339eba'> " + this@OpportunityActivityNew.getString(R.string.cancel) + " </font>"),DialogCancelableListener(dialogBuilder) )
            dialogBuilder.create()
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Sends ApplyOppMutation for the current opportunity, and NotificationCallback only prints the
     * outcome. opportunityId must parse as a decimal integer because toInt runs before the try
     * block. showApplicationDialog calls this each time it builds the dialog.
     */
    fun checkNotification() {

            val thisOppId: Int = opportunityId.toInt()
            val thisOpportunityInput= Input.fromNullable(thisOppId)
            try {
                val call = AppAnalytics.buildApiClient().mutate(
                    ApplyOppMutation(thisOpportunityInput))
                ApiCall(call).enqueue(NotificationCallback())
            } catch (ex: Exception) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }


    }
    /**
     * Fetches how-to-apply data. The dialog is shown only when isDialog is false; when it is true,
     * its link is opened and the application recorded (ApplyLinkAction).
     */
    fun fetchApplicationInfo(isDialog: Boolean) {
        // response.data is asserted non-null in onSuccess. A null applicationInfo does nothing,
        // and onError only prints, so in either case the user sees no dialog and no message.
        try {
            val call = AppAnalytics.buildApiClient().query(
            HowToApplyQuery(Input.fromNullable<Int?>(opportunityId.toInt())))
            ApiCall(call).enqueue(object : ApiCall.BaseCallback<HowToApplyQuery.HowToApplyData>() {
                override fun onError(e: AppException) {
                    System.out.print(e.toString())

                }

                override fun onSuccess(response: Response<HowToApplyQuery.HowToApplyData>) {
                    val result = response.data!!
                    val data = result.applicationInfo
                    if (data != null) {
                        // The branch is posted with runOnUiThread because both outcomes touch
                        // views.
                        this@OpportunityActivityNew.runOnUiThread(Runnable {
                            if (isDialog == true) {
                                ApplyLinkAction(true, data, this@OpportunityActivityNew).run()
                            } else {
                                showApplicationDialog(data)
                            }
                        })
                    }
                }
            })
        } catch (ex: AppException) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requires a non-empty savedSetting and shows the signup dialog otherwise. Each call inserts a
     * DbHelper component with the filter "category:<categoryId> && upComing:true", for example
     * "category:12 && upComing:true". It then builds the contact dialog on the shared
     * dialogBuilder and fires checkNotification. Any exception, including one from a missing view,
     * ends in the error toast.
     */
    fun showApplicationDialog(applyInfo: HowToApplyQuery.ApplicationInfo2) {

        try {
            if (AppController.savedSetting.length == 0) {

                showSignupDialog(this)

            } else {
                DbHelper.insertComponent(HomeSection.Opportunity.name, ListType.Grid.name, "category:" + categoryId + " && upComing:true", "سارع بالتقديم الى الفرص التي تهتم بها ", " سارع بالتقديم الى الفرص التي تهتم بها ")

                val mView: View
                val mInflater = layoutInflater
                mView = mInflater.inflate(R.layout.alert_dialog, null)
                dialogBuilder.setView(mView)
                dialogBuilder.setCancelable(false)
                dialogBuilder.setOnKeyListener(BackKeyListener(0))

                val titleTxt = mView.findViewById<TextView>(R.id.how_to_apply_title_dialog)
                titleTxt.text = getString(R.string.how_to_apply)

                val infoTitle = mView.findViewById<TextView>(R.id.info_title_dialog)
                infoTitle.text = getString(R.string.contact_info)

                val title = mView.findViewById<TextView>(R.id.how_to_apply_content)
                title.setVisibility(View.VISIBLE)

                val contactInfoLayout = mView.findViewById<LinearLayout>(R.id.contact_info_layout)
                val emailLink = mView.findViewById<TextView>(R.id.email)
                val phoneLink = mView.findViewById<TextView>(R.id.phone)
                val officialLinkLink = mView.findViewById<TextView>(R.id.link)

                val applyButton = mView.findViewById<TextView>(R.id.mApplyBtn)
                // A non-empty officialLink labels the button with apply_opp; otherwise it uses
                // done_btn.
                if (applyInfo?.officialLink!=null && applyInfo?.officialLink!!.length > 0) {
                    applyButton.setText(getString(R.string.apply_opp))
                } else {
                    applyButton.setText(getString(R.string.done_btn))
                }

                checkNotification()


                if (applyInfo?.howToApply != null) {
                    setLinkedText(title, applyInfo?.howToApply, linkPrefix, linkSuffix);
                }
                // The contact section is hidden only when email, officialLink and phone are all
                // null or empty. Otherwise each empty item is hidden on its own.
                if ((applyInfo?.email == null || applyInfo?.email!!.length == 0) && (applyInfo?.officialLink == null || applyInfo?.officialLink!!.length == 0) && (applyInfo?.phone == null || applyInfo?.phone!!.length == 0) && (applyInfo?.officialLink == null || applyInfo?.officialLink!!.length == 0)) {
                    infoTitle.visibility = View.GONE
                    contactInfoLayout.setVisibility(View.GONE)
                } else {
                    contactInfoLayout.setVisibility(View.VISIBLE)
                    infoTitle.visibility = View.VISIBLE
                    if (applyInfo?.email != null && applyInfo?.email!!.length > 0) {
                        // The address is placed as the href of an anchor, and LinkMovementMethod
                        // makes that anchor clickable.
                        emailLink.text = Html.fromHtml("<a href=" + applyInfo?.email + ">" + getString(R.string.email_address) + "</a>")
                        emailLink.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        emailLink.visibility = View.GONE
                    }
                    if (applyInfo?.phone != null && applyInfo?.phone!!.length > 0) {
                        phoneLink.text = applyInfo?.phone.toString()
                        // The phone row opens PhoneClickListener with this application info
                        // instead of an anchor link.
                        phoneLink.setOnClickListener(PhoneClickListener(0, this, applyInfo!!))
                    } else {
                        phoneLink.visibility = View.GONE
                    }
                    if (applyInfo?.officialLink != null && applyInfo?.officialLink!!.length > 0) {
                        officialLinkLink.text = Html.fromHtml("<a href=" + applyInfo?.officialLink + ">" + getString(R.string.website) + "</a>")
                        officialLinkLink.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        officialLinkLink.visibility = View.GONE
                    }

                }

                alertDialog = dialogBuilder.create()
                alertDialog!!.setCancelable(false)
                // The dialog is not shown while the activity is finishing, since showing a window
                // for a finishing activity can throw. checkNotification has already been sent by
                // this point.
                if (!isFinishing) {
                    alertDialog!!.show()
                }

                titleTxt.setOnClickListener(ViewClickListener(2, this))

                // The apply button uses app.startup.ActionClickListener, not the app.career class
                // imported above, and receives this application info.
                applyButton.setOnClickListener(app.startup.ActionClickListener(1, applyInfo!!, this))

            }
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Posts the applicant's nameCode and email for opportunityId through Retrofit. A transport
     * failure shows the system error. A response that ApiResponseValidator rejects shows nothing,
     * and only a valid one shows the thank-you toast.
     */
    fun submitApplication(nameCode: String, email: String) {

        try {
                val call = (ServiceLocator.getInstance().retrofit as ApiRetrofit).applyOpportunity(opportunityId, nameCode, email)
                call.enqueue(object : Callback<ValidateEmailResponse> {
                    override fun onFailure(call: Call<ValidateEmailResponse>, t: Throwable) {
                        BaseActivity.ViewHelpers.showToast(this@OpportunityActivityNew, getString(R.string.system_error))
                    }

                    override fun onResponse(call: Call<ValidateEmailResponse>, response: retrofit2.Response<ValidateEmailResponse>) {

                        if (ApiResponseValidator.isValid(call, "call", response)) {
                            BaseActivity.ViewHelpers.showToast(this@OpportunityActivityNew, getString(R.string.thank_you))
                        }
                    }
                })


        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Parses the HTML with FROM_HTML_MODE_LEGACY on Android N and later, and with the one-argument
     * form before that. Each URLSpan is then replaced by an OpportunityLinkSpan over the same
     * range, and a null prefix or suffix becomes "".
     */
    fun setLinkedText(view: TextView, textWithHtmlTags: String?, prefix: String?, suffix: String?) {

        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(textWithHtmlTags, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(textWithHtmlTags)

        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            // The start, end and flags are read before removeSpan, because a detached span reports
            // -1 for its start and end.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)


            val span2 = OpportunityLinkSpan(span, this, prefix ?: "", suffix ?: "")


            strBuilder.setSpan(span2, start, end, flags)


            strBuilder.removeSpan(span)


        }
        view.text = strBuilder
        // Without LinkMovementMethod, the spans would be drawn but would not respond to clicks.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
