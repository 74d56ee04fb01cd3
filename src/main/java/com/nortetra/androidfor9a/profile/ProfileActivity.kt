/*
 * Shows the signed-in user's profile. Header fields (name, age, headline, gender, residence,
 * image) are read from stored preferences. The user's cards are requested from the API and shown
 * in a vertical list, with a horizontal filter strip kept in step with scrolling. When there is no
 * connection at create or resume, the whole content is replaced by an empty view with a reload
 * button. onResume redraws only the fields whose companion flags or TimelineActivity flags are
 * set, and clears each flag after use. Back and home both return to TimelineActivity, starting it
 * when it is not active.
 */
package com.nortetra.androidfor9a.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ClickRouter
import adapters.CardAdapter
import adapters.CardsAdapter
import app.base.ActionActivity
import app.profile.ui.CardsCallback
import app.screens.ActionClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.google.android.material.appbar.AppBarLayout
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseTooltip
import app.util2.ServiceLocator

class ProfileActivity : ActionActivity(), View.OnClickListener {
    /**
     * Adapter for the horizontal filter strip. Its selectedIndex is matched against positions in
     * the vertical list. It is assigned only on the online path, so the scroll listener and
     * onClick depend on that path having run.
     */
    lateinit var mCardAdapter: CardAdapter

    /**
     * Adapter for the vertical card list; like the other adapters, it is created only when a
     * connection is present.
     */
    lateinit var mainCardAdapter: CardsAdapter

    /**
     * Made visible just before the cards request is enqueued.
     */
    lateinit var loadingView: FrameLayout

    /**
     * Horizontal manager for the filter strip.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Vertical manager for the card list. Its last visible position decides which filter item is
     * selected.
     */
    lateinit var layoutManager2: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        updateLayoutDirection()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        configureActionBar()

        loadingView = findViewById<FrameLayout>(R.id.loading_view)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val cm =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Offline: empty_view replaces the entire layout, so none of the profile views below are
        // looked up and the lateinit adapters stay unassigned.
        if (netInfo == null || !netInfo.isConnected) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(ClickRouter(this, 4))
        } else {
            findViewById<Toolbar>(R.id.toolbar)
                    .inflateMenu(com.nortetra.androidfor9a.R.menu.menu_profile)
            findViewById<RecyclerView>(R.id.cards_filter).layoutManager = layoutManager

            mCardAdapter = CardAdapter(this)
            mCardAdapter.onClickListener = this
            findViewById<RecyclerView>(R.id.cards_filter).adapter = mCardAdapter

            findViewById<RecyclerView>(R.id.recycle_view).layoutManager = layoutManager2
            mainCardAdapter = CardsAdapter(this)
            findViewById<RecyclerView>(R.id.recycle_view).adapter = mainCardAdapter

            findViewById<TextView>(R.id.userName).text =
                    AppController.instance.preferences.getName()
            // A missing key falls back to an empty string, so the field shows blank instead of
            // failing.
            findViewById<TextView>(R.id.age).text =
                    AppController
                            .instance
                            .preferences
                            .sharedPreferences
                            .getString("age", "")
                            .toString()
            findViewById<TextView>(R.id.headline).text =
                    AppController
                            .instance
                            .preferences
                            .sharedPreferences
                            .getString("headline", "")
                            .toString()

            loadImage(
                    AppController.instance.preferences.getProfileImage(),
                    findViewById(R.id.profileImage)
            )

            // Stored codes "m" and "f" map to localized labels. Any other value, including empty,
            // leaves the gender text blank.
            var genderText: String? = ""
            if (AppController.instance.preferences.getGender() == "m") {
                genderText = resources.getString(R.string.male)
            } else if (AppController.instance.preferences.getGender() == "f") {
                genderText = resources.getString(R.string.female)
            }
            findViewById<TextView>(R.id.gender).text = genderText

            findViewById<TextView>(R.id.place_of_residence).text =
                    AppController
                            .instance
                            .preferences
                            .sharedPreferences
                            .getString("PlaceOfResidence", "")
                            .toString()

            // Any exception while reading the user or building the request shows the system error
            // toast. The response itself arrives asynchronously through CardsCallback.
            try {
                loadingView.visibility = View.VISIBLE
                AppController.instance.preferences.getUser()
                val service = ServiceLocator.getInstance().getService() as ApiRetrofit
                service.userProfileCards(AppController.instance.preferences.getUser().id.toString())
                        .enqueue(CardsCallback(this))
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }

            val appBar = findViewById<AppBarLayout>(R.id.main_appbar)

            // Switches the toolbar background depending on how far the app bar is collapsed.
            appBar.addOnOffsetChangedListener(
                    object : AppBarLayout.OnOffsetChangedListener {
                        // Starts true so that the first non-collapsed callback sets the
                        // transparent background once.
                        internal var gradientApplied: Boolean = true
                        internal var totalScrollRange = -1

                        override fun onOffsetChanged(
                                appBarLayout: AppBarLayout,
                                verticalOffset: Int
                        ) {
                            // The scroll range is cached on the first callback, and -1 marks it as
                            // not yet read.
                            if (totalScrollRange == -1) {
                                totalScrollRange = appBarLayout.totalScrollRange
                            }
                            // Fully collapsed when offset plus range is zero. For example, with a
                            // range of 300, an offset of -300 gives 0 and the gradient is applied.
                            // An offset of -120 gives 180, and the toolbar turns transparent only
                            // if the gradient was on, which avoids setting the background on every
                            // scroll step.
                            if (totalScrollRange + verticalOffset == 0) {
                                findViewById<Toolbar>(R.id.toolbar)
                                        .background =
                                        resources.getDrawable(R.drawable.gradinet_primary)
                                gradientApplied = true
                            } else if (gradientApplied) {
                                findViewById<Toolbar>(R.id.toolbar)
                                        .setBackgroundColor(resources.getColor(R.color.transparent))
                                gradientApplied = false
                            }
                        }
                    }
            )

            findViewById<RecyclerView>(R.id.recycle_view)
                    .addOnScrollListener(
                            object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                ) {}

                                // Follows the list position in the filter strip, selecting only
                                // when the index changes. findLastVisibleItemPosition returns -1
                                // on an empty list, and that value is passed on as is.
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    val index = layoutManager2.findLastVisibleItemPosition()
                                    if (mCardAdapter.selectedIndex != index) {
                                        mCardAdapter.selectItem(index)
                                    }
                                }
                            }
                    )
        }
    }

    /**
     * Connectivity is checked again on every resume, so losing the network while away swaps in the
     * empty view, here wired with ActionClickListener.
     */
    override fun onResume() {
        super.onResume()
        val cm =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo == null || !netInfo.isConnected) {
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(ActionClickListener(4, this))
        } else {
            // A set notification flag triggers a redraw of the user name, and the flag is reset so
            // the redraw happens once.
            if (TimelineActivity.isNotificationShown) {
                AppController.instance.preferences.getName()
                findViewById<TextView>(R.id.userName)
                        .text = AppController.instance.preferences.getName()
                TimelineActivity.isNotificationShown = false
            }

            // Each edited field has its own companion flag. The field is reread from preferences
            // only when its flag is set, and the flag is cleared right after, so each change is
            // applied once.
            if (headlineChanged) {
                var headline =
                        AppController
                                .instance
                                .preferences
                                .sharedPreferences
                                .getString("headline", "")
                                .toString()
                findViewById<TextView>(R.id.headline).text = headline
                headlineChanged = false
            }

            if (residenceChanged) {
                var placeOfResidence =
                        AppController
                                .instance
                                .preferences
                                .sharedPreferences
                                .getString("PlaceOfResidence", "")
                                .toString()
                findViewById<TextView>(R.id.place_of_residence)
                        .text = placeOfResidence
                residenceChanged = false
            }

            if (ageChanged) {
                var age =
                        AppController
                                .instance
                                .preferences
                                .sharedPreferences
                                .getString("age", "")
                                .toString()
                findViewById<TextView>(R.id.age).text = age
                ageChanged = false
            }

            // Uses the same gender mapping as onCreate: "m" or "f" give a label, and anything else
            // gives blank.
            if (genderChanged) {
                var gender: String? = ""
                if (AppController.instance.preferences.getGender() == "m") {
                    gender = resources.getString(R.string.male)
                } else if (AppController.instance.preferences.getGender() == "f") {
                    gender = resources.getString(R.string.female)
                }
                findViewById<TextView>(R.id.gender).text = gender
                genderChanged = false
            }

            // The image reload is gated by TimelineActivity.isPaused. An empty stored image skips
            // loading but still clears the flag. If loading throws, the method returns before
            // clearing it, so the next resume tries again.
            if (TimelineActivity.isPaused) {
                val newImage = AppController.instance.preferences.getProfileImage()
                if (newImage.isNotEmpty()) {
                    try {
                        loadImage(
                                AppController.instance.preferences.getProfileImage(),
                                findViewById(R.id.profileImage)
                        )
                        // The same image also goes into the small top icon.
                        loadImage(newImage, findViewById(R.id.top_profile_icon))
                    } catch (ex: Exception) {
                        return
                    }
                }
                TimelineActivity.isPaused = false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return true
    }

    /**
     * Home mirrors onBackPressed, edit opens EditProfileActivity, and share sends a profile link
     * built from the user name. Any exception shows the system error toast and then falls through
     * to the superclass call, like unmatched items do.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                android.R.id.home -> {
                    if (TimelineActivity.isActive) {
                        super.onBackPressed()
                    } else {
                        val intent = Intent(this, TimelineActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    hideKeyboard()
                    return true
                }
                R.id.action_edit -> {
                    val intent = Intent(this, EditProfileActivity::class.java)
                    startActivity(intent)
                    return true
                }
                R.id.action_share -> {
                    AppController.instance.preferences.getUser()
                    val userName = AppController.instance.preferences.getUser().userName

                    // A null or empty user name cannot form a link, so the error toast is shown
                    // instead.
                    if (userName != null && userName.isNotEmpty()) {
                        shareText("https://www.sample-careers.example/p/" + userName)
                    } else {
                        Toast.makeText(
                                this,
                                getString(R.string.system_error),
                                Toast.LENGTH_LONG
                        ).show()
                    }

                    return true
                }
            }
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG)
                    .show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * When the timeline is not active, it is started and this activity finishes, so back leads to
     * the timeline instead of leaving the task. The keyboard is hidden in both cases.
     */
    override fun onBackPressed() {
        if (TimelineActivity.isActive) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, TimelineActivity::class.java)
            startActivity(intent)
            finish()
        }
        hideKeyboard()
    }

    /**
     * Handles a tap on a filter strip item. The app bar collapses, the card list scrolls to the
     * same adapter position, and that item is selected, so strip and list positions are assumed to
     * line up one to one. If the adapter's currentFilterId is empty after selection, the app bar
     * expands again. getChildAdapterPosition returns -1 when the view is not a current child.
     */
    override fun onClick(v: View) {
        findViewById<AppBarLayout>(R.id.main_appbar).setExpanded(false)
        var itemPosition = findViewById<RecyclerView>(R.id.cards_filter).getChildAdapterPosition(v)
        findViewById<RecyclerView>(R.id.recycle_view)
                .smoothScrollToPosition(itemPosition)
        mCardAdapter.selectItem(itemPosition)
        if (mCardAdapter.currentFilterId == "") {
            findViewById<AppBarLayout>(R.id.main_appbar).setExpanded(true)
        }
    }

    /**
     * These flags are shared by every instance because they live in the companion. onResume reads
     * each one and resets it.
     */
    companion object {
        var headlineChanged = false
        var genderChanged = false
        var residenceChanged = false
        var ageChanged = false
    }

    /**
     * Shows a tooltip showcase over the given row. It dismisses on touch and leaves the row
     * touchable. singleUse keys the showcase to the given id, so the library shows it only once
     * for that id.
     */
    fun showSwipeHint(layout: RelativeLayout) {
        val typface =
                Typeface.createFromAsset(assets, "fonts/droidkufiarabicenglish.ttf")
        val tooltip = ShowcaseTooltip.build(this)

        tooltip.corner(30)

        tooltip.textColor(Color.parseColor("#007686"))
        tooltip.textTypeFace(typface)
        tooltip.arrowHeight(20)

        tooltip.text(getString(R.string.swipe_to_edit_or_delete))
        val builder = MaterialShowcaseView.Builder(this)
        builder.setTarget(layout)
        builder.setToolTip(tooltip)
        builder.setDismissOnTouch(true)
        builder.setTargetTouchable(true)
        builder.singleUse("two")


        // The semi-transparent mask dims everything except the target row.
        builder.setMaskColour(resources.getColor(R.color.accentSemiTransparent))
        // A rectangle around the row, not the full width.
        builder.withRectangleShape(false)
        builder.show()
    }
}
