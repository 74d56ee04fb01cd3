/*
 * Shows one blog post. onCreate checks connectivity, builds the five-face rating row (Android N
 * and later only), sets up the collapsing app bar and two ad banners, then calls loadBlog.
 * loadBlog fetches the post with Retrofit and fills the header texts, the cover image and a
 * WebView. The fetched post is stored in blog, which rating, bookmarking and sharing read later;
 * until the response arrives it is a default BlogModel. onNewIntent reuses the same activity for
 * another post. Back and home navigation fall back to TimelineActivity when neither list screen is
 * running.
 */
package com.nortetra.androidfor9a.blog.details

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import app.base.ActionActivity
import app.base.ActionActivity.BlogActions.FavouriteCallback
import app.base.ActionActivity.BlogActions.UnfavouriteCallback
import app.base.AppAnalytics
import app.listeners2.RecentsAdapter
import app.screens.AudioBridge
import actions.BlogWebViewClient
import actions.ClickRouter
import actions.CommentClickListener
import actions.RateCallback
import actions.RecentBlogsCallback

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout

import app.ui.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.ServiceLocator

/**
 * Acts as the click listener for the five rating faces only. onClick picks the action by the
 * clicked view's id.
 */
class BlogActivity : ActionActivity() , View.OnClickListener {

    /**
     * Declared lateinit and never assigned in this class, so reading it before something else
     * assigns it throws.
     */
    lateinit var mRecentAdapter: RecentsAdapter

    /**
     * Comes from the "save" intent extra. onCreateOptionsMenu reads it to pick the bookmark icon,
     * so it must be set before the menu is created.
     */
    private var bookmarked = false
    /**
     * Starts as an empty default and is replaced only on a successful load. A rating, save or
     * share before then uses the default's id and url.
     */
    var blog = BlogModel()
    /**
     * Three parallel lists, where index i in each belongs to face i (0 = one … 4 = five).
     * highlightRating pairs them by position, so they must be filled in the same order. All three
     * stay empty below Android N.
     */
    private val normalRatingIcons = ArrayList<Drawable>()
    private val selectedRatingIcons = ArrayList<Drawable>()
    private val ratingViews = ArrayList<ImageView>()
    /**
     * Hides the loading overlay that loadBlog shows, once the WebView finishes a page.
     */
    private val pageClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE

        }
    }
    private val chromeClient = BlogWebChromeClient()

    companion object {
        const val DEFAULT_INDEX = 0

        // Gives the face at index its selected icon at full opacity, and every other face its
        // normal icon at alpha 0.2. For example, index 2 selects "three" and dims the other four.
        // An index outside 0..4, such as -1, dims all faces. With empty lists (below N) nothing
        // happens. Both drawable lists must be at least as long as image.
        fun highlightRating(index: Int, image: ArrayList<ImageView>, drawable: ArrayList<Drawable>, drawable2: ArrayList<Drawable>) {

            for (i in image.indices) {
                if (index == i) {
                    image[i].setImageDrawable(drawable2[i])
                    image[i].alpha = 1f
                } else {
                    image[i].setImageDrawable(drawable[i])
                    image[i].alpha = .2f
                }
            }
        }
    }

    object Defaults {
        fun readDefaultIndex() {
            val index = DEFAULT_INDEX
        }
    }


    /**
     * loadBlogDetails
     */

    fun loadBlog(blogId: String, slug: String) {
        // Shown here and hidden by pageClient's onPageFinished.
        val loadingView = findViewById<FrameLayout>(R.id.loading_view)
        loadingView.visibility = View.VISIBLE


        // Runs asynchronously, so the callbacks below run later on the main thread. A null body or
        // a status other than 1 is treated like a network failure.
        val call = (ServiceLocator.get().api() as ApiRetrofit).blogDetails("1", blogId, "1", slug)
        call.enqueue(object : Callback<BlogModel> {

            override fun onResponse(call: Call<BlogModel>, response: Response<BlogModel>) {
                val body = response.body()

                // Only a body with status 1 is rendered; anything else opens TimelineActivity.
                if (body != null && body.status == 1)
                {


                    // Requests related posts from the same category, excluding this one. For
                    // example, id 42 in category 7 builds "learn/all?full=0&current_id=42&type=7".
                    // RecentBlogsCallback handles the result.
                    if (body.category != null) {

                            val url =
                                    "learn/all?full=0&current_id=" + body.id.toString() + "&type=" + body.category.id
                            val callRecentBlogs = (ServiceLocator.get().api() as ApiRetrofit).recentBlog(url)
                            callRecentBlogs.enqueue(RecentBlogsCallback(this@BlogActivity))

                    }


                    // An empty savedSetting means no signed-in user, so no earlier rating is
                    // restored. The server value 1..5 maps to index 0..4: a stored 4 highlights
                    // the fourth face.
                    if (AppController.savedSetting.isNotEmpty()) {
                        if (body.rate.user.is_rated) {
                            highlightRating(body.rate.user.value - 1, ratingViews, normalRatingIcons, selectedRatingIcons)
                        }
                    }
                    // The label is the formatted time_to_read string with the minute string
                    // appended directly, with no separator added here.
                    val timeToReadLabel = getString(R.string.time_to_read, body.timeToRead) + getString(R.string.minute)
                    findViewById<TextView>(R.id.time_to_read).text = timeToReadLabel
                    findViewById<TextView>(R.id.num_of_comments).text = body.num_comments.toString()
                    findViewById<TextView>(R.id.num_of_views).text = body.views.toString()
                    findViewById<TextView>(R.id.rating).text = body.rate.average_rating.toString()

                    /**
                     * apply web view
                     */
                    val mWebView =
                            findViewById<WebView>(R.id.tv_desc)
                    val contentHtml_Test = body.body
                    val webSettings = mWebView.settings

                    // Force-dark is only touched when the WebView implementation supports it. The
                    // mode passed depends on AppController.nightMode being 0 or not.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                        if (AppController.nightMode === 0) WebSettingsCompat.setForceDark(mWebView.settings, 2) else WebSettingsCompat.setForceDark(mWebView.settings, 0)

                    // JavaScript and DOM storage are needed by the inline player script built
                    // below.
                    webSettings.javaScriptEnabled = true
                    webSettings.defaultTextEncodingName = "utf-8"
                    mWebView.webViewClient = pageClient
                    mWebView.webChromeClient = chromeClient
                    webSettings.domStorageEnabled = true

                    // A body starting with "http" is treated as a page address and loaded
                    // directly. Any HTML body is wrapped locally instead.
                    if (contentHtml_Test.startsWith("http")) {
                        // The native bridge is removed for remote pages, so only the locally built
                        // page can call AndroidInterface.
                        mWebView.removeJavascriptInterface("AndroidInterface")
                        mWebView.loadUrl(contentHtml_Test)
                    } else {
                        // Exposes AudioBridge to page scripts as AndroidInterface. The script
                        // below calls returnIsPlaying, returnCurrentPos, playSound, playCurrentUrl
                        // and pauseMedia on it.
                        mWebView.addJavascriptInterface(AudioBridge(applicationContext, mWebView), "AndroidInterface")
                        // Wraps the post in a right-to-left page with the Cairo web font and
                        // styles for images, iframes, audio blocks, call-to-action boxes and
                        // play/pause glyphs. The appended script makes each .player link toggle
                        // its glyph between play and pause. On play, it calls playSound when the
                        // current position is 0 and playCurrentUrl otherwise. On pause, it calls
                        // pauseMedia. isPlaying is read once when the script runs, not on each
                        // click. changeIcon(true) puts the last clicked glyph back to play;
                        // changeIcon(false) shows pause.
                        val htmlContent_Test = "<html dir=\"rtl\" lang=\"\"> <head> <style>\n" +
                                "@import url('https://fonts.googleapis.com/css?family=Cairo');\n" +
                                "\n" +
                                "*{\n" +
                                "\tfont-family: 'Cairo', sans-serif;\n" +
                                "}\n" +
                                "\n" +
                                "body{\n" +
                                "    color: #252525;\n" +
                                "   font-size: 0.87em;\n" +
                                "    background: #ffffff;\n" +
                                "  text-align: right;\n" +
                                "padding:12px;\n" +
                                "max-width: 100%;\n" +
                                "\n" +
                                "}\n" +
                                "\n" +
                                "h2{\n" +
                                "   color: #f18052;\n" +
                                "   font-size: 13px;\n" +
                                "   margin-top: 15px;\n" +
                                "   margin-bottom: 10px;\n" +
                                "   line-height: 30px;\n" +
                                "  text-align: right;\n" +
                                "maxHeight: 10px;\n" +
                                "}\n" +
                                "\t\n" +
                                "img{\n" +
                                "\tdisplay: inline; height: auto; max-width: 100%;\n" +
                                "}\n" +
                                "a {\n" +
                                "\tcolor:#eb5b1d; text-decoration:none;\n" +
                                "}\n" +
                                "iframe {\n" +
                                "        display: block;\n" +
                                "        max-width:100%;\n" +
                                "        margin-top:10px;\n" +
                                "        margin-bottom:10px;\n" +
                                "}\n" +
                                ".audio {\n" +
                                "direction: ltr;\n" +
                                "display: flex;\n" +
                                "padding: 2px;\n" +
                                "justify-content: center;\n" +
                                "align-items: stretch;\n" +
                                "overflow: hidden;\n" +
                                "}\n" +
                                ".audio-1, .audio-2 {\n" +
                                "display: flex;\n" +
                                "border-radius: 5px;\n" +
                                "background-color: whitesmoke;\n" +
                                "font-size: 17px;\n" +
                                "margin: 3px;\n" +
                                "padding: 7px 7px;\n" +
                                "width: 50%;\n" +
                                "}\n" +
                                "a.btn.btn-secondary.player {\n" +
                                "margin: 0;\n" +
                                "display: flex;\n" +
                                "width: 25px;\n" +
                                "justify-content: end;\n" +
                                "height: 25px;\n" +
                                "align-items: center;\n" +
                                "border-radius: 6px;\n" +
                                "background-color: silver;\n" +
                                "color: white;\n" +
                                "padding: 8px;\n" +
                                "}\n" +
                                ".audio-1 span {\n" +
                                "margin-left: 10px;\n" +
                                "text-align: left;\n" +
                                "}\n" +
                                ".audio-1 span, .audio-2 span{\n"  +
                                "font-size: 12px;\n" +
                                "}\n" +
                                ".audio-2 span{\n" +
                                "text-align: right;\n" +
                                "direction: rtl;\n" +
                                "}\n" +
                                ".audio-2 {\n" +
                                "width: 50%;\n" +
                                "}\n" +
                                 ".glyphicon.glyphicon-play {\n" +
                                "width: 0;\n" +
                                " height: 0;\n" +
                                "border-top: 10px solid transparent;\n" +
                                "border-left: 15px solid #ffffff;\n" +
                                "border-bottom: 10px solid transparent;\n" +
                                 "&.paused {\n" +
                                 "border-style: double;\n" +
                                     "border-width: 0px 0 0px 30px;\n" +
                                 "}\n" +
                                 "}\n" +
                                 "p.class-to-action .ca-header {\n" +
                                 "font-weight: bold;\n" +
                                 "font-size:15px;\n" +
                                 "margin-bottom: 7px;\n" +
                                 "text-align: center;\n" +
                                "}\n" +
                                 "span.ca-paragraph{\n" +
                                 "text-align: center;\n" +
                                "}\n" +
                                "p.class-to-action {\n" +
                                 "display: flex;\n" +
                                 "flex-direction: column;\n" +
                                 "justify-content: center;\n" +
                                  "align-items: center;\n" +
                                 "width: 90%;\n" +
                                  "border: 2px solid #f6a828;\n" +
                                 "border-radius: 1rem;\n" +
                                 "padding: 15px;\n" +
                                "}\n" +
                                ".goto {\n" +
                                "background: #f1630d;\n" +
                                 "background: linear-gradient(270deg,#f1630d 0,#fc8c1d .01%,#fbab18 100%);\n" +
                                 "color: #fff !important;\n" +
                                 "-webkit-transition: all .3s ease;\n" +
                                 "min-width: 170px;\n" +
                                 "max-height: 22px;\n" +
                                 "cursor: pointer;\n" +
                                 "padding-top: 5px;\n" +
                                 "padding-bottom: 5px;\n" +
                                 "padding-right: 10px;\n" +
                                 "padding-left: 10px;\n" +
                                 "border: 1px solid;\n" +
                                 "border-top-color: currentcolor;\n" +
                                 "border-right-color: currentcolor;\n" +
                                 "border-bottom-color: currentcolor;\n" +
                                 "border-left-color: currentcolor;\n" +
                                 "border-radius: 3rem;\n" +
                                 "font-size: 13px;\n" +
                                 "font-weight: 600;\n" +
                                 "direction: ltr;\n" +
                                 "border-color: #f09654;\n" +
                                 "display: table;\n" +
                                  "margin: auto;\n" +
                                 "text-align: center;\n" +
                                 "margin-top: 10px;\n" +
                                "}\n" +
                                ".glyphicon-pause {\n" +
                                 " border: 1px solid #ffffff;\n" +
                                 " background-color: #ffffff;\n" +
                                 " height:100%;\n" +
                                 " width:100%;\n" +
                                "}\n" +
                                "</style>" +
                                "</head> <body>\n"+
                                body.body + "\n" +
                                "<script type=\"text/javascript\">\n" +
                                "const divs1 = document.querySelectorAll('.player');\n" +
                                "var isPlaying = AndroidInterface.returnIsPlaying();\n" +
                                "var class_added2;\n" +
                                "divs1.forEach((el) => {\n" +
                                "el.addEventListener('click', (e) => {\n" +
                                "class_added2 = el.querySelector('.glyphicon');\n" +
                                "var cc =  class_added2.classList.contains('glyphicon-play');\n" +
                                "if (cc == true) {\n" +
                                "var currentPos = AndroidInterface.returnCurrentPos();\n" +
                                "if (isPlaying == false) {\n" +
                                "class_added2.classList.remove('glyphicon-play');\n" +
                                "class_added2.classList.add('glyphicon-pause');\n" +
                                "if (currentPos == 0) {\n" +
                                "console.log(currentPos)\n"+
                                "AndroidInterface.playSound(el.href);\n" +
                                "}\n" +
                                "else\n" +
                                "{\n" +
                                "console.log(currentPos)\n"+
                                "AndroidInterface.playCurrentUrl(el.href);\n" +
                                "}\n" +
                                "}\n" +
                                "} else{\n" +
                                "AndroidInterface.pauseMedia();\n" +
                                "class_added2.classList.remove('glyphicon-pause');\n" +
                                "class_added2.classList.add('glyphicon-play');\n" +
                                "}\n" +
                                "e.preventDefault();\n" +
                                "e.stopPropagation();\n" +
                                "});\n" +
                                "});\n" +
                                "function changeIcon(finish) {\n" +
                                "if (finish == true) {\n" +
                                "class_added2.classList.remove('glyphicon-pause');\n" +
                                "class_added2.classList.add('glyphicon-play');\n" +
                                "} else {\n" +
                                "class_added2.classList.remove('glyphicon-play');\n" +
                                "class_added2.classList.add('glyphicon-pause');\n" +
                                "}\n" +
                                "}\n" +
                                "</script>" +
                                "</body></html>"
                        // With a null base URL, relative links inside the post have no origin to
                        // resolve against; absolute URLs such as the font import still load.
                        mWebView.loadDataWithBaseURL(null, htmlContent_Test, "text/html; charset=utf-8", "utf-8", null)
                    }

                    // This looks up the same WebView and replaces pageClient with
                    // BlogWebViewClient for this post.
                    var mWebViewTest = findViewById<WebView>(R.id.tv_desc)
                    mWebViewTest.webViewClient = BlogWebViewClient(this@BlogActivity, body)
                    findViewById<TextView>(R.id.tv_blog_name).text = body.title
                    // The cover is loaded only when an image name is present and non-empty;
                    // otherwise the cover view is left as it is.
                    if (body.image.name != null && body.image.name.length > 0) {
                        val surl = Constants.getImageUrl("500", "300", "100", body.image.name, body.image.folder)

                        val imageViewCover = findViewById<ImageView>(R.id.image_view_cover)
                        loadImageWithProgress(surl, imageViewCover)
                    }
                    findViewById<TextView>(R.id.tv_category).text = body.category.title
                    // Set only after all views are filled, so the rating, save and share actions
                    // see the new post from here on.
                    blog = body


                    AppAnalytics.logRating(blog.title, blog.rate.average_rating.toString(), blog.category.title, false)

                } else {
                    // A bad response opens TimelineActivity without finishing this activity.
                    val intent = Intent(this@BlogActivity, TimelineActivity::class.java)
                    startActivity(intent)
                }


            }

            // A network or parsing failure takes the same path as a bad response.
            override fun onFailure(call: Call<BlogModel>, t: Throwable) {
                val intent = Intent(this@BlogActivity, TimelineActivity::class.java)
                startActivity(intent)

            }
        })
    }

    /**
     * rateBlog
     */
    fun rateBlog(rating: Int, blogId: String) {
        // Only building or enqueuing the call is guarded here; the server's reply is handled by
        // RateCallback.
        try {
            val call = (ServiceLocator.get().api() as ApiRetrofit).sendRating(blogId, rating.toString())
            call.enqueue(RateCallback(this))
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }

    }


    override fun onBackPressed() {
        // When neither list screen is running, back opens TimelineActivity and closes this one
        // instead of leaving the app. Otherwise it is a normal back.
        if (!(TimelineActivity.isActive || OpportunitySearchActivity.isInForeground)) {
            val returnHome = Intent(this, TimelineActivity::class.java)
            startActivity(returnHome)
            finish()
        } else {
            super.onBackPressed()
        }
        hideKeyboard()
    }


    /**
     * Below Android N the rating row is hidden, so clicks do nothing here.
     */
    override fun onClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Five players are created on every click. Each releases itself when it completes,
                // and any player that is not playing after the when block is released at the end.
                // So only the started one lives until it finishes, and all five are released when
                // there is no signed-in user. If create returns null, the non-null declaration
                // throws and the catch shows the system error toast.
                val mp: MediaPlayer = MediaPlayer.create(this, R.raw.why)
                val mp_1: MediaPlayer = MediaPlayer.create(this, R.raw.bad)
                val mp_2: MediaPlayer = MediaPlayer.create(this, R.raw.mmm)
                val mp_3: MediaPlayer = MediaPlayer.create(this, R.raw.excellent)
                val mp_4: MediaPlayer = MediaPlayer.create(this, R.raw.woow_woman)
                val players = listOf(mp, mp_1, mp_2, mp_3, mp_4)
                players.forEach { it.setOnCompletionListener { p -> p.release() } }
                // Without a saved user, rating opens the signup dialog instead of sending
                // anything.
                if (AppController.savedSetting.isEmpty()) {
                    showSignupDialog(this)
                } else {
                    when (v.id) {
                        // Each face plays its sound, highlights index n-1 and sends rating n. For
                        // example, "three" highlights index 2 and sends 3 for the current blog id.
                        R.id.one -> {
                            mp.start()
                            highlightRating(0, ratingViews, normalRatingIcons, selectedRatingIcons)
                            rateBlog(1, blog.id.toString())
                        }
                        R.id.two -> {
                            mp_1.start()
                            highlightRating(1, ratingViews, normalRatingIcons, selectedRatingIcons)
                            rateBlog(2, blog.id.toString())
                        }
                        R.id.three -> {
                            mp_2.start()
                            highlightRating(2, ratingViews, normalRatingIcons, selectedRatingIcons)
                            rateBlog(3, blog.id.toString())
                        }
                        R.id.four -> {
                            mp_3.start()
                            highlightRating(3, ratingViews, normalRatingIcons, selectedRatingIcons)
                            rateBlog(4, blog.id.toString())
                        }
                        R.id.five -> {
                            mp_4.start()
                            highlightRating(4, ratingViews, normalRatingIcons, selectedRatingIcons)
                            rateBlog(5, blog.id.toString())
                        }
                    }
                }
                players.filter { !it.isPlaying }.forEach { it.release() }
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
            }

        }

    }

    /**
     * Inflation, direction and vector-tint setup happen before any view lookups below.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)
        updateLayoutDirection()
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_blog)
        setSupportActionBar(findViewById(R.id.toolbar))
        configureActionBar()

        // Both the top banner and the medium banner are loaded up front. The app bar listener only
        // toggles the medium container's visibility.
        var mAdView = findViewById<AdView>(R.id.banner_ad_blog)

        AppAnalytics.loadAd(mAdView)
        mAdView = findViewById<AdView>(R.id.banner_ad_blog_medium)
        AppAnalytics.loadAd(mAdView)


        // Uses the connectivity state at creation only. Offline, the layout is swapped for
        // empty_view and no blog is requested.
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (isConnected) {

            // Rating icons and views are gathered only on N and later; on older versions the
            // rating card is hidden and the lists stay empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                /**
                 * Set up Blog Ratings
                 */

                normalRatingIcons.add(resources.getDrawable(R.drawable.ic_angry_1))
                normalRatingIcons.add(resources.getDrawable(R.drawable.ic_bad_1))
                normalRatingIcons.add(resources.getDrawable(R.drawable.ic_good_1))
                normalRatingIcons.add(resources.getDrawable(R.drawable.ic_vgood_1))
                normalRatingIcons.add(resources.getDrawable(R.drawable.ic_excellent_1))
                selectedRatingIcons.add(resources.getDrawable(R.drawable.ic_angry_2))
                selectedRatingIcons.add(resources.getDrawable(R.drawable.ic_bad_2))
                selectedRatingIcons.add(resources.getDrawable(R.drawable.ic_good_2))
                selectedRatingIcons.add(resources.getDrawable(R.drawable.ic_vgood_2))
                selectedRatingIcons.add(resources.getDrawable(R.drawable.ic_excellent_2))
                // Views are added one to five, matching the icon order above, so list index i is
                // face i+1.
                ratingViews.add(findViewById(R.id.one))
                ratingViews.add(findViewById(R.id.two))
                ratingViews.add(findViewById(R.id.three))
                ratingViews.add(findViewById(R.id.four))
                ratingViews.add(findViewById(R.id.five))

                findViewById<ImageView>(R.id.one).setOnClickListener(this)
                findViewById<ImageView>(R.id.two).setOnClickListener(this)
                findViewById<ImageView>(R.id.three).setOnClickListener(this)
                findViewById<ImageView>(R.id.four).setOnClickListener(this)
                findViewById<ImageView>(R.id.five).setOnClickListener(this)
            } else {
                val layout = findViewById<CardView>(R.id.ratingLayout)
                layout.visibility = View.GONE
            }

            /**
             * If we open push notification then mark it as read
             */
            val notificationId = intent.getStringExtra("notification_id")
            // Opening from a push notification carries notification_id; it is marked read once
            // here.
            if (notificationId != null) {
                AppAnalytics.markNotificationRead(notificationId)
            }

            /**
             * AppBar Layout
             */
            findViewById<AppBarLayout>(R.id.main_appbar_blog).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // The scroll range is cached on the first callback. wasCollapsed starts true, so
                // the first non-collapsed offset applies the transparent toolbar background.
                var TOTAL_SCROLL_RANGE = -1
                var wasCollapsed = true
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (TOTAL_SCROLL_RANGE === -1) {
                        TOTAL_SCROLL_RANGE = appBarLayout.totalScrollRange
                    }
                    // Fully collapsed means verticalOffset equals minus the range. For example,
                    // with a range of 600 an offset of -600 collapses it: the toolbar turns solid
                    // and the medium banner shows. The else branch runs only once after each
                    // collapse, because it clears wasCollapsed.
                    if (verticalOffset + TOTAL_SCROLL_RANGE === 0) {
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                        val medium = findViewById<FrameLayout>(R.id.banner_medium)
                        medium.visibility = View.VISIBLE
                        wasCollapsed = true
                    } else if (wasCollapsed) {
                        findViewById<Toolbar>(R.id.toolbar).background = resources.getDrawable(R.drawable.black_to_transparent_reverse)
                        val medium = findViewById<FrameLayout>(R.id.banner_medium)
                        medium.visibility = View.GONE
                        wasCollapsed = false
                    }
                }
            })


            /**
             * Get blog id and load blog async
             */
            val blogId = intent.getIntExtra("blog_id", 0)
            // A missing blog_id becomes 0 and a missing slug becomes "", and both are still sent
            // to loadBlog.
            val slug = intent.getStringExtra("slug") ?: ""
            bookmarked = intent.getBooleanExtra("save", false)

            loadBlog(blogId.toString(), slug)
            findViewById<TextView>(R.id.comment).setOnClickListener(CommentClickListener(this, blogId))
        } else {
            // Offline: the reload button is routed through ClickRouter with code 0.
            setContentView(R.layout.empty_view)
            val reloadButton = findViewById<Button>(R.id.reload_button)
            reloadButton.setOnClickListener(ClickRouter(this, 0))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_blog, menu)
        // The icon reflects the intent's save flag, not blog.isPinned, which is what action_save
        // checks.
        val save = menu.findItem(R.id.action_save)
        if (bookmarked) {
            save.setIcon(R.drawable.bookmark_white)
        } else {
            save.setIcon(R.drawable.bookmark_outline_white)
        }
        return true
    }

    /**
     * finish runs after super.onDestroy on every destroy, including configuration changes.
     */
    public override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Reuses this instance for a new post. It counts a session, scrolls back to the top and
     * expands the app bar before reloading.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppController.sessionCount++
        refreshSession()
        // Scrolling by minus the current offsets returns to the origin. For example, scrollY 1200
        // scrolls by -1200.
        findViewById<NestedScrollView>(R.id.scroll).smoothScrollBy(0 - findViewById<NestedScrollView>(R.id.scroll).scrollX, 0 - findViewById<NestedScrollView>(R.id.scroll).scrollY)
        findViewById<AppBarLayout>(R.id.main_appbar_blog).setExpanded(true)
        val blogId = intent.getIntExtra("blog_id", 0)
        bookmarked = intent.getBooleanExtra("save", false)
        val slug = intent.getStringExtra("slug") ?: ""
        bookmarked = intent.getBooleanExtra("save", false)
        loadBlog(blogId.toString(), slug)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Collapses the app bar and jumps the scroll view to the WebView's bottom edge, on N
            // and later only; older versions just consume the click.
            R.id.action_rate -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    findViewById<AppBarLayout>(R.id.main_appbar_blog).setExpanded(false)
                    findViewById<NestedScrollView>(R.id.scroll).stopNestedScroll(0)
                    findViewById<NestedScrollView>(R.id.scroll).scrollTo(0, findViewById<WebView>(R.id.tv_desc).bottom)
                }
                return true
            }
            // The icon is switched before the server answers. FavouriteCallback and
            // UnfavouriteCallback receive the post for the response. A missing user gets the
            // signup dialog.
            R.id.action_save -> {
                if (blog != null) {
                    if (AppController.savedSetting.isEmpty()) {
                        showSignupDialog(this)
                    } else if (blog!!.isPinned) {
                        item.setIcon(R.drawable.bookmark_outline_white)
                        val bToDel = blog
                        val call = (ServiceLocator.get().api() as ApiRetrofit).deleteFavouriteBlog(bToDel!!.id.toString())
                        val callback: Callback<Void> = UnfavouriteCallback(this, bToDel)
                        call.enqueue(callback)
                    } else {
                        item.setIcon(R.drawable.bookmark_white)
                        val bToDel = blog
                        val call = (ServiceLocator.get().api() as ApiRetrofit).favouriteBlog(bToDel!!.id.toString())
                        val callback: Callback<Void> = FavouriteCallback(this, bToDel)
                        call.enqueue(callback)
                    }
                    return true
                }
            }
            // Shares blog.url, which is empty-default until a load succeeds.
            R.id.action_share -> {
                if (blog != null) {
                    shareText(blog!!.url)
                }
                return true
            }
            // Uses the same fallback as onBackPressed, but calls super.onBackPressed directly for
            // the normal case.
            android.R.id.home -> {
                if (!(TimelineActivity.isActive || OpportunitySearchActivity.isInForeground)) {
                    val returnHome = Intent(this, TimelineActivity::class.java)
                    startActivity(returnHome)
                    finish()
                } else {
                    super.onBackPressed()
                }
                hideKeyboard()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each start counts a session and a retry, and refreshes the session.
     */
    override fun onStart() {
        super.onStart()
        AppController.sessionCount++
        refreshSession()
        AppController.retryCount++
    }
}
