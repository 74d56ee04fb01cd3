/*
 * Shows one career's detail screen. onCreate sets up the layout, ads and spinning icons, then
 * works only when a network is connected: it wires the collapsing header, queues the details
 * request handled by CareerDetailsCallback, and fills careerColor, careerTitle and careerUrl from
 * the launching intent's extras. Any of those three values missing from the extras is fetched by
 * loadCareerInfo, whose callback overwrites all three and updates the title view and background
 * when it lands. With no connection the layout is replaced by an empty view whose reload button
 * goes through DispatchClickListener. Home and back both lead to TimelineActivity.
 */
package com.nortetra.androidfor9a.career

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Career
import com.nortetra.androidfor9a.models.SectionModel
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.base.ActionActivity
import app.base.AppAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.ApiResponseValidator
import app.util2.ServiceLocator
import app.career.CareerDetailsCallback
import app.screens.ClickHandler
import app.screens.DispatchClickListener
import uk.co.deanwild.materialshowcaseview.target.ViewTarget
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseTooltip

class CareerDetailsActivity : ActionActivity() {
    var sections: ArrayList<SectionModel> = arrayListOf()
    /**
     * Empty until filled from an extra or by loadCareerInfo; any failed or invalid info response
     * resets it to empty, and the share action reads it.
     */
    var careerUrl: String = ""
    var careerTitle: String = ""
    /**
     * When it comes from the info response it goes straight into Color.parseColor, so it must be a
     * string that method accepts, such as #RRGGBB.
     */
    var careerColor: String = ""
    // Set by the first loadCareerInfo of this open; the colour, title and url checks in onCreate may each call it.
    private var careerInfoRequested = false

    /**
     * Queues one info request per activity instance. A valid non-null body copies colour, title
     * and url into the fields and shows them, while every failure path clears all three. Because
     * the flag is set before the try, a call that throws is not retried by the later checks in
     * onCreate.
     */
    fun loadCareerInfo(id: String) {
        if (careerInfoRequested) return
        careerInfoRequested = true
        try {
            val service = ServiceLocator.instance().service() as ApiRetrofit
            val call = service.careerInfo(id)

            call.enqueue(object : Callback<Career> {
                override fun onResponse(call: Call<Career>, response: Response<Career>) {
                    // ApiResponseValidator decides whether the response is usable; an invalid one
                    // clears the fields and leaves the views as they were.
                    if (!ApiResponseValidator.isValid(call, "call", response)) {
                        careerColor = ""
                        careerTitle = ""
                        careerUrl = ""
                        return
                    }

                    // A valid response can still carry no body, and that case is treated like a
                    // failure.
                    val body = response.body() ?: run {
                        careerColor = ""
                        careerTitle = ""
                        careerUrl = ""
                        return
                    }

                    careerColor = body.color
                    careerTitle = body.title
                    careerUrl = body.url
                    // The sections may have been shown already: the title and colour are shown as they land.
                    findViewById<TextView>(R.id.career_title).text = careerTitle
                    // An empty colour leaves the current background unchanged.
                    if (careerColor.isNotEmpty()) findViewById<View>(R.id.mainLayout).setBackgroundColor(Color.parseColor(careerColor))
                }

                // Network or conversion failure: the fields are cleared and no message is shown.
                override fun onFailure(call: Call<Career>, t: Throwable) {
                    careerColor = ""
                    careerTitle = ""
                    careerUrl = ""
                }
            })
        } catch (e: Exception) {
            // Locating the service or building the call can throw, for example when the located
            // service is not an ApiRetrofit and the cast fails; the user then sees the generic
            // error toast.
            Toast.makeText(
                this@CareerDetailsActivity,
                getString(R.string.system_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The layout must be set before any findViewById. The connectivity check runs after the ads
     * and animation are started, so an offline result replaces that layout with empty_view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.career_detailes)
        updateLayoutDirection()

        val toolbar = findViewById<Toolbar>(R.id.toolbar_career)
        setSupportActionBar(toolbar)
        configureActionBar()

        val targetBannerAdView = findViewById<AdView>(R.id.banner_ad_spec)
        AppAnalytics.loadAd(targetBannerAdView)
        val targetBannerAdView2 = findViewById<AdView>(R.id.banner_ad_career_medium)
        AppAnalytics.loadAd(targetBannerAdView2)

        // Pivots of 0.5 relative to self spin each icon about its own centre, one full turn every
        // 2500 ms, repeating forever.
        val rotate = RotateAnimation(
            0F,
            360F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 2500
        rotate.repeatCount = Animation.INFINITE

        val iconType1 = findViewById<ImageView>(R.id.icon)
        val iconType2 = findViewById<ImageView>(R.id.icon2)
        // Both icons share one animation object, so they turn in step.
        iconType1.startAnimation(rotate)
        iconType2.startAnimation(rotate)

        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Counts as connected only when an active network exists and reports isConnected.
        val isConnected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        if (!isConnected) {
            setContentView(R.layout.empty_view)
            findViewById<Button>(R.id.reload_button)
                .setOnClickListener(DispatchClickListener(1, this))
        } else {
            // Only an intent that carries notification_id marks that notification read.
            intent.getStringExtra("notification_id")?.let { AppAnalytics.markNotificationRead(it) }
            val toolbarMenu = findViewById<Toolbar>(R.id.toolbar_career)
            toolbarMenu.inflateMenu(R.menu.menu_speciality)

            val headerContainer_1 = findViewById<AppBarLayout>(R.id.main_appbar_career)
            headerContainer_1.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
                private var mMaxScrollSize = -1
                private var mIsImageHidden = true
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // The scroll range is captured on the first callback, with -1 meaning not read
                    // yet. For example, with a range of 400, an offset of -400 gives 0 and runs
                    // the collapsed branch on every such callback. An offset of -100 runs the
                    // expanded branch only while mIsImageHidden is true, which it is at start, so
                    // that branch runs once per collapse.
                    if (mMaxScrollSize == -1) mMaxScrollSize = appBarLayout.totalScrollRange
                    // Fully collapsed: show the medium banner and lift the button above it
                    if (mMaxScrollSize + verticalOffset == 0) {
                        val toolbar_movies = findViewById<Toolbar>(R.id.toolbar_career)
                        findViewById<FrameLayout>(R.id.banner_medium_career).visibility =
                            View.VISIBLE
                        toolbar_movies.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                        mIsImageHidden = true
                        val params =
                            findViewById<FloatingActionButton>(R.id.fab_career).layoutParams as ViewGroup.MarginLayoutParams
                        // setMargins takes pixels, so the 270 bottom margin is in px and does not
                        // scale with density.
                        params.setMargins(0, 0, 20, 270)
                        // Reassigning layoutParams makes the button apply the changed margins.
                        findViewById<FloatingActionButton>(R.id.fab_career).layoutParams =
                            params
                    } else if (mIsImageHidden) {
                        val toolbar_movies = findViewById<Toolbar>(R.id.toolbar_career)
                        findViewById<FrameLayout>(R.id.banner_medium_career).visibility =
                            View.GONE
                        var toolbarColor: Drawable =
                            resources.getDrawable(R.drawable.black_to_transparent_reverse)
                        toolbar_movies.background = toolbarColor
                        mIsImageHidden = false
                        val params =
                            findViewById<FloatingActionButton>(R.id.fab_career).layoutParams as ViewGroup.MarginLayoutParams
                        // Back to a 30 px bottom margin once the banner is gone.
                        params.setMargins(0, 0, 20, 30)
                        findViewById<FloatingActionButton>(R.id.fab_career).layoutParams =
                            params
                    }
                }
            })//End OffSetChangedListener

            // 0 is the default when career_id is absent, and the code below treats it as no
            // career, so no details request is made.
            val careerId = intent.getIntExtra("career_id", 0)
            val title = intent.getStringExtra("career_title")
            val link = intent.getStringExtra("career_url")
            val color = intent.getStringExtra("career_color")

            findViewById<TextView>(R.id.speciality_title).visibility = View.GONE

            if (careerId != 0) {
                try {
                    // The loading view is made visible here before the request is queued.
                    val loading_view_career = findViewById<FrameLayout>(R.id.loading_view_career)
                    loading_view_career.visibility = View.VISIBLE
                    val service = ServiceLocator.instance().service() as ApiRetrofit
                    val call = service.careerDetails(careerId.toString())
                    call.enqueue(CareerDetailsCallback(this@CareerDetailsActivity))
                } catch (e: Exception) {
                    Toast.makeText(
                        this@CareerDetailsActivity,
                        getString(R.string.system_error),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }

            // A colour extra is kept only together with a real id. Example: with no extras at all
            // careerId is 0, so loadCareerInfo("0") is sent, while the title and url checks skip
            // their calls because they require a non-zero id.
            if (color != null && careerId != 0) {
                careerColor = color
            } else {
                // loadCareerInfo is asynchronous, so careerTitle and careerUrl are still empty in
                // the checks below and each missing extra calls it again, which sends nothing more for the
                // same id.
                loadCareerInfo(careerId.toString())
            }

            if (title != null) {
                careerTitle = title
            } else {
                // careerTitle is only filled by a callback that has not run yet at this point, so
                // the emptiness check does not prevent a duplicate request.
                // loadCareerInfo drops that repeat.
                if (careerTitle.isEmpty() && careerId != 0) {
                    loadCareerInfo(careerId.toString())
                }
            }
            // Same pattern for the url, which the share action needs.
            if (link != null) {
                careerUrl = link
            } else {
                if (careerUrl.isEmpty() && careerId != 0) {
                    loadCareerInfo(careerId.toString())
                }
            }

            findViewById<FloatingActionButton>(R.id.fab_career).setOnClickListener(
                ClickHandler(
                    1,
                    this@CareerDetailsActivity
                )
            )
        }

        // Hint tooltip anchored to the floating button
        val myType = Typeface.createFromAsset(assets, "fonts/droidkufiarabicenglish.ttf")
        // The tooltip gets rounded corners, a fixed text colour, the asset font loaded above, and
        // the article_index string.
        var myTooltip = ShowcaseTooltip.build(this@CareerDetailsActivity)
        myTooltip.corner(30)
        myTooltip.textColor(Color.parseColor("#007686"))
        myTooltip.textTypeFace(myType)
        myTooltip.arrowHeight(20)
        myTooltip.text(getString(R.string.article_index))

        val helper = MaterialShowcaseView.Builder(this)
        val mLinearLayout = findViewById<FloatingActionButton>(R.id.fab_career)
        val viewTarget = ViewTarget(mLinearLayout)
        helper.build().setTarget(viewTarget)
        helper.setToolTip(myTooltip)
        helper.setDismissOnTouch(true)
        helper.setTargetTouchable(true)
        // singleUse with the key "one" has the library show this showcase only the first time for
        // that key, so later launches skip it.
        helper.singleUse("one")
        helper.setMaskColour(resources.getColor(R.color.accentSemiTransparent))
        helper.setDelay(0)
        helper.show()
    }


    /**
     * Puts menu_speciality into the options menu; the online branch of onCreate also inflates it
     * into the toolbar directly.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_speciality, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Bumps two AppController counters around trackScreenStart on every start, including returns
     * from the background.
     */
    override fun onStart() {
        super.onStart()
        AppController.screenStartCount++
        trackScreenStart()
        AppController.screenViewCount++
    }

    /**
     * Home acts like back. If TimelineActivity is marked active, normal back navigation is used;
     * otherwise a new TimelineActivity is started and this one is finished. The keyboard is hidden
     * in both cases.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                if (TimelineActivity.isActive) {
                    super.onBackPressed()
                } else {
                    startActivity(Intent(this@CareerDetailsActivity, TimelineActivity::class.java))
                    finish()
                }
                hideKeyboard()
                return true
            }
            R.id.action_share -> {
                // The share item is consumed even before a url is known, and nothing is shared
                // then.
                if (careerUrl.isNotEmpty()) shareText(careerUrl)
                return true
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }

    }//End


    /**
     * Uses the same routing as the home button, so system back and the toolbar arrow end up in the
     * same place.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this@CareerDetailsActivity, TimelineActivity::class.java))
            finish()
        }
        hideKeyboard()
    }//End

    companion object {
        // Read by the screen's listeners; no extra carries it.
        const val NO_VALUE = 0
    }

    /**
     * Keeps views found by findCachedViewById, keyed by id, for the life of this activity; nothing
     * in this class clears it.
     */
    private val viewCache = HashMap<Int, View>()

    // Looks a view up once and keeps it for later calls.
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? {
        // A null result from findViewById is not cached, so an id that is not in the layout is
        // looked up again on each call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
