/*
 * Sets up the main screen in onCreate and keeps process-wide statics that other screens read or
 * write to steer it. With no network, it shows an empty view with a reload button and stops, so
 * members set later in onCreate stay unset. Otherwise it builds the drawer, the toolbar buttons,
 * Google sign-in and the tab pager with its listeners, shows any pop-up notification and asks for
 * update info. onResume and showPendingPage apply page choices made elsewhere, and every view
 * lookup goes through a per-instance cache.
 */
package com.nortetra.androidfor9a.home

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.base.ActionActivity
import app.career.ActionClickListener2
import app.career.NavClickListener
import app.filter.FilterClickListener
import app.home.ActionClickListener
import app.home.BackKeyListener
import app.home.ButtonClickListener
import app.home.DrawerMenuListener
import app.home.NavigationClickListener
import app.home.NavigationListener
import app.home.TimelinePageListener
import app.home.TimelineTabListener
import app.home.UpdateListener
import app.home.ViewClickListener
import app.home.ViewClickListener2
import app.home2.HomePagerAdapter
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController

/**
 * Main screen: a drawer around a toolbar, the tab bar and the view pager of the home tabs. Other
 * screens pick its page through the statics below before they start it.
 */
class TimelineActivity : ActionActivity(), GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /** True from creation until the current instance is destroyed. */
        @JvmField
        var isActive = false

        /**
         * Set and cleared together with isActive, in onCreate and onDestroy.
         */
        @JvmField
        var isRunning = false

        /** Page shown when the timeline starts; the page listener keeps it up to date. */
        @JvmField
        var pendingPageIndex = 0

        /** One-shot page choice; when set it replaces pendingPageIndex on the next start. */
        @JvmField
        var defaultTabIndex = 0

        /** Address of the pop-up notification; empty when there is none. */
        @JvmField
        var notificationUrl = ""

        /** Set by screens that change the profile picture; ProfileActivity reloads it and clears it. */
        @JvmField
        var isPaused = false

        /** Set by screens that change the profile name; ProfileActivity reloads it and clears it. */
        @JvmField
        var isNotificationShown = false

        @JvmField
        var bottomNavigationEnabled = false

        /**
         * Set at the start of onCreate. Reading it before any timeline was created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TimelineActivity

        // The pop-up notification is shown once per address.
        private var shownNotificationUrl = ""
    }

    /**
     * Left unset on the offline path, which is why onBackPressed checks isInitialized.
     */
    lateinit var drawerLayout: DrawerLayout

    @JvmField
    var currentFragment: Fragment? = null

    /**
     * The current page that handles filter taps; null when none has been set.
     */
    @JvmField
    var pagerHelper: FilterClickListener? = null

    @JvmField
    var tabAdapter: HomePagerAdapter? = null

    lateinit var signInClient: GoogleApiClient

    lateinit var appUpdateManager: AppUpdateManager

    @JvmField
    var updateInfo: AppUpdateInfo? = null

    @JvmField
    val updateAvailable = MutableLiveData<Boolean>()

    /**
     * Kept per instance, so a recreated activity starts with an empty cache.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The static is replaced before anything else, so a second timeline takes it over even
        // while the first still exists.
        instance = this
        isActive = true
        isRunning = true

        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Offline: the reload button restarts the timeline once a network is connected.
        if (netInfo == null || !netInfo.isConnected) {
            setContentView(R.layout.empty_view)
            (findCachedViewById(R.id.reload_button) as Button).setOnClickListener(ActionClickListener2(2, this))
            // Returning here leaves the drawer, the sign-in client, the tabs and the update
            // manager unset.
            return
        }

        setContentView(R.layout.activity_timeline)
        updateLayoutDirection()
        setSupportActionBar(findCachedViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        drawerLayout = findCachedViewById(R.id.drawer_layout) as DrawerLayout
        val navigationView = findCachedViewById(R.id.nav_view) as NavigationView
        // Guests (no saved setting) only get the language, setting and theme items.
        if (AppController.savedSetting.isEmpty()) {
            // Guests get DrawerMenuListener, and the profile, pinned, organization and logout
            // items are hidden.
            navigationView.setNavigationItemSelectedListener(DrawerMenuListener(this))
            navigationView.menu.findItem(R.id.nav_profile).isVisible = false
            navigationView.menu.findItem(R.id.nav_pinned).isVisible = false
            navigationView.menu.findItem(R.id.nav_org).isVisible = false
            navigationView.menu.findItem(R.id.nav_logout).isVisible = false
        } else {
            // Signed-in users keep every item and get NavigationListener with kind 0.
            navigationView.setNavigationItemSelectedListener(NavigationListener(0, this))
        }
        findCachedViewById(R.id.menu_button)!!.setOnClickListener(app.ui.clicks.NavigationClickListener(1, this))
        findCachedViewById(R.id.search_button)!!.setOnClickListener(NavClickListener(2, this))

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // connection failures to onConnectionFailed.
        signInClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        /* Tabs */
        val adapter = HomePagerAdapter(this, supportFragmentManager)
        tabAdapter = adapter
        val viewPager = findCachedViewById(R.id.viewpager) as ViewPager
        val tabLayout = findCachedViewById(R.id.tab_layout) as TabLayout
        // The tabs' answers land on their views: keep all seven views while the Timeline lives.
        viewPager.offscreenPageLimit = adapter.count - 1
        viewPager.adapter = adapter
        // The page is chosen before setupWithViewPager, so the tab bar starts on that page.
        showPendingPage(viewPager)
        tabLayout.setupWithViewPager(viewPager)
        val tabListener = TimelineTabListener(this)
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)!!
            val tabView = layoutInflater.inflate(R.layout.custom_tab, null)
            tabView.findViewById<ImageView>(R.id.imgView).setImageResource(adapter.icons[i])
            tabView.findViewById<TextView>(R.id.textView).text = adapter.getPageTitle(i)
            tab.customView = tabView
            // The tab listener is added only after this loop, so each tab's look is set here by
            // calling the listener directly for the tab's current state.
            if (tab.isSelected) tabListener.onTabSelected(tab) else tabListener.onTabUnselected(tab)
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        val pageListener = TimelinePageListener(this)
        viewPager.addOnPageChangeListener(pageListener)
        // Called by hand for the page already shown, because adding a listener does not report the
        // current page.
        pageListener.onPageSelected(viewPager.currentItem)

        // Runs only on the online path, after the pager exists.
        showNotificationPopup()

        /* In-app update check */
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The result arrives later through UpdateListener; nothing here waits for it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateListener(this))
    }

    /** The search screens pick the page through the statics before they finish: show it on return. */
    override fun onResume() {
        // On the offline layout there is no viewpager, so the lookup yields null and no page is
        // applied.
        super.onResume()
        (findCachedViewById(R.id.viewpager) as ViewPager?)?.let { showPendingPage(it) }
    }

    /** Shows the page the statics ask for; a defaultTabIndex is used once. */
    private fun showPendingPage(viewPager: ViewPager) {
        // 0 also means no choice, so a one-shot request for the first page cannot go through
        // defaultTabIndex. Example: a defaultTabIndex of 3 sets pendingPageIndex to 3 and resets
        // itself to 0. Later calls keep showing page 3 until pendingPageIndex changes.
        if (defaultTabIndex != 0) {
            pendingPageIndex = defaultTabIndex
            defaultTabIndex = 0
        }
        viewPager.currentItem = pendingPageIndex
    }

    /** Shows the pop-up notification page, once per address. */
    private fun showNotificationPopup() {
        // shownNotificationUrl is static, so a recreated timeline does not show the same address
        // again; a different address replaces it and is shown.
        if (notificationUrl.isEmpty() || notificationUrl == shownNotificationUrl) {
            return
        }
        // Recorded before the dialog opens, so the pop-up counts as shown even if its page fails
        // to load.
        shownNotificationUrl = notificationUrl
        val view = layoutInflater.inflate(R.layout.notification_popup, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<WebView>(R.id.popup_webview).loadUrl(notificationUrl)
        view.findViewById<Button>(R.id.share_button).setOnClickListener(ViewClickListener(0, this))
        view.findViewById<Button>(R.id.close_button).setOnClickListener(ViewClickListener2(dialog, 0))
        dialog.show()
    }

    override fun onBackPressed() {
        // The isInitialized check covers the offline layout, where drawerLayout was never set.
        if (this::drawerLayout.isInitialized && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return
        }
        // Exit dialog: rate the app, leave, or stay.
        val view = layoutInflater.inflate(R.layout.exit_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        dialog.setOnKeyListener(BackKeyListener())
        view.findViewById<Button>(R.id.rate_button).setOnClickListener(ActionClickListener(0, this, dialog))
        view.findViewById<Button>(R.id.exit_button).setOnClickListener(NavigationClickListener(0, dialog, this))
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener(ButtonClickListener(dialog, 0))
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance held in the static clears the flags. An older timeline destroyed after
        // a newer one was created leaves them set.
        if (instance === this) {
            isActive = false
            isRunning = false
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // Google sign-out at log out is skipped while the client is not connected.
    }

    // Looks a view up once and keeps it for later calls.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // Misses are not cached, so an id that is absent from the layout is looked up again on
        // each call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
