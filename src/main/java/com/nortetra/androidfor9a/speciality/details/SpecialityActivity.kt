/*
 * Shows the details of one speciality. onCreate checks the network: when offline it swaps to an
 * empty view with a retry button; when online it marks a passed notification as read, wires the
 * collapsing app bar and requests the speciality by id and slug, giving the reply to
 * SpecialityCallback. After either path it shows a one-time tooltip on the floating button if that
 * button is in the current layout. Back and the toolbar home arrow either pop normally or, when
 * TimelineActivity.bottomNavigationEnabled is false, start the timeline and close this screen.
 * onStart updates the visit counters in AppController.
 */
package com.nortetra.androidfor9a.speciality.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.base.AppAnalytics
import app.util2.ServiceLocator
import app.screens.ActionClickListener
import app.screens.DispatchClickListener
import app.ui.listeners.SpecialityCallback
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseTooltip
import uk.co.deanwild.materialshowcaseview.target.ViewTarget

class SpecialityActivity : ActionActivity() {
    /**
     * The share menu item sends this model's url; the field starts as a new BlogModel rather than
     * null.
     */
    var blog: BlogModel? = BlogModel()
    override fun onBackPressed() {
        // With bottom navigation enabled a normal back is used; otherwise the timeline is started
        // explicitly and this screen is finished, so back lands on the timeline.
        if (TimelineActivity.bottomNavigationEnabled) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this@SpecialityActivity, TimelineActivity::class.java))
            finish()
        }
        hideKeyboard()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speciality_activty)
        setupScreen()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        configureActionBar()

        // Both banners start loading before the network check, whichever layout ends up shown.
        val adView = findViewById<AdView>(R.id.banner_ad_spec)
        AppAnalytics.loadAd(adView)
        val mediumSpecAdView = findViewById<AdView>(R.id.banner_ad_sp_medium)
        AppAnalytics.loadAd(mediumSpecAdView)
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // With no active network, or one not connected, the whole layout is replaced, so views
        // from speciality_activty such as the fab are no longer found by findViewById.
        if (networkInfo == null || !networkInfo.isConnected) {
            setContentView(R.layout.empty_view)
            val buttonRetry = findViewById<Button>(R.id.reload_button)
            buttonRetry.setOnClickListener(ActionClickListener(7, this))
        } else {


            // When the intent carries a notification id, it is marked read before loading.
            val notificationId = intent.getStringExtra("notification_id")
            if (notificationId != null) {
                AppAnalytics.markNotificationRead(notificationId)
            }

            findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_speciality)
            val appBarLayout = findViewById<AppBarLayout>(R.id.main_appbar)
            // isShow and scrollRange are fields of the listener object, so they keep their values
            // across callbacks.
            appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var isShow = true
                var scrollRange = -1
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // The scroll range is read once, on the first callback, and reused after that.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // verticalOffset runs from 0 down to minus the scroll range, so the sum is 0
                    // only when fully collapsed, e.g. range 400 and offset -400; then the medium
                    // banner shows, the toolbar turns solid and the fab rises to a 270 bottom
                    // margin.
                    if (scrollRange + verticalOffset == 0) {
                        findViewById<FrameLayout>(R.id.banner_medium_sp).visibility = View.VISIBLE
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                        val params = findViewById<FloatingActionButton>(R.id.fab).layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 20, 270)
                        findViewById<FloatingActionButton>(R.id.fab).layoutParams = params
                        isShow = true
                    } else if (isShow) {
                        findViewById<FrameLayout>(R.id.banner_medium_sp).visibility = View.GONE
                        findViewById<Toolbar>(R.id.toolbar).background = resources.getDrawable(R.drawable.black_to_transparent_reverse)
                        val params = findViewById<FloatingActionButton>(R.id.fab).layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 20, 30)
                        findViewById<FloatingActionButton>(R.id.fab).layoutParams = params
                        isShow = false
                    }
                }
            })


            // Missing extras fall back to id 0 and an empty slug, and both are sent as strings.
            val specId = intent.getIntExtra("speciality_id", DEFAULT_ID)
            var specSlug : String? = intent.getStringExtra("speciality_slug")
            if (specSlug == null) {
                specSlug = ""
            }


            try {
                // The loading view is made visible before the request is queued.
                findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
                val service = ServiceLocator.getInstance().api() as ApiRetrofit
                service.activitySpeciality(specId.toString(), specSlug).enqueue(SpecialityCallback(this))
            } catch (e: Exception) {
                val message = this.getString(R.string.system_error)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }

            findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(DispatchClickListener(7, this))


        }

        //The Hint Library settings 1-TypeFace


        val mTypeFace = Typeface.createFromAsset(assets, "fonts/droidkufiarabicenglish.ttf")

        //The Hint Library settings 2-corner and colors
        val tooltip = ShowcaseTooltip.build(this)
        //This sets a Corner to the Set of arrow
        tooltip.corner(30)
        //This colors the text
        val color = Color.parseColor("#007686")
        tooltip.textColor(color)


        //The Hint Library settings 3-Typeface
        tooltip.textTypeFace(mTypeFace)
        //This sets the height of the arrow
        tooltip.arrowHeight(20)

        // The tooltip text comes from a string resource and uses the bundled font loaded above.
        val text = getString(R.string.article_index)
        //This line of code takes care of setting the text
        tooltip.text(text)


        //The Hint Library settings 4 full Mode
        val builder = MaterialShowcaseView.Builder(this)
        // Returns before building the showcase when the layout now shown has no fab.
        if (findViewById<FloatingActionButton>(R.id.fab) == null) return
        builder.build().setTarget(ViewTarget(findViewById<FloatingActionButton>(R.id.fab)))
        builder.setToolTip(tooltip)
        builder.setDismissOnTouch(true)
        builder.setTargetTouchable(true)
        // singleUse with this id lets the library show the showcase only once, so later visits
        // skip it.
        builder.singleUse("one")
        builder.setMaskColour(resources.getColor(R.color.accentSemiTransparent))
        // This tooltip setup runs only on the online path, where the button exists.
        builder.setDelay(0)
        builder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_speciality, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            // The home arrow follows the same rule as onBackPressed.
            android.R.id.home -> {
                if (TimelineActivity.bottomNavigationEnabled) {
                    super.onBackPressed()
                } else {
                    startActivity(Intent(this@SpecialityActivity, TimelineActivity::class.java))
                    finish()
                }
                hideKeyboard()
                return true
            }
            R.id.action_share -> {
                // Sharing does nothing while blog is null.
                blog?.let { shareText(it.url) }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    public override fun onStart() {
        super.onStart()
        // The counters are bumped around handleStart, so handleStart sees the start count already
        // raised and the visit count not yet raised.
        AppController.activityStarts++
        handleStart()
        AppController.activitiesVisited++
    }


    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Only lookups that found a view are cached by id; an id with no view is searched again on
     * every call.
     */
    private val viewCache = HashMap<Int, View>()

    // Looks a view up once and keeps it for later calls.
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
}
