/*
 * Shows one podcast's detail screen. When there is no network, onCreate swaps in an empty layout
 * with a reload button. Otherwise it sets up the toolbar, ad, seek bar and description toggle. The
 * podcast comes from the podcast field, or from a details query keyed by the "podId" intent extra,
 * whose callback fills the screen later. Binding fills the title, description and cover, keeps the
 * share link for the menu, and queries the neighbours so their callback can wire the arrows.
 */
package app.audio

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.nortetra.androidfor9a.R
import app.base.ActionActivity
import app.base.AppAnalytics
import app.graphql.PodCastDetailsQuery
import app.graphql.PodCastNextQuery
import app.network.ApiCall
import app.ui.clicks.ActivityClickListener
import app.ui.clicks.NavigationClickListener
import com.apollographql.apollo.ApolloClient

class PodActivity : ActionActivity() {
    lateinit var graphQlClient: ApolloClient

    @JvmField
    var progressUpdater: Runnable? = null
    @JvmField
    var podcast: PodcastItem? = null
    // The podcast and its binding under the names onCreate uses.
    var podcastItem: PodcastItem?
        get() = podcast
        set(value) { podcast = value }
    fun bindPodcast(podcastItem: PodcastItem) = setPodcast(podcastItem)
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    @JvmField
    var shareUrl = ""
    @JvmField
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcast)
        // The client must exist before any query here or in setPodcast; graphQlClient is lateinit,
        // so reading it earlier throws.
        graphQlClient = AppAnalytics.ServiceHelper.buildApiClient()
        updateLayoutDirection()
        setSupportActionBar(findCachedViewById(R.id.toolbar_podcast) as Toolbar)
        // When offline, the podcast layout is replaced by the empty view and nothing is loaded;
        // the reload button is the only control that gets a listener.
        if (!AppAnalytics.ServiceHelper.isNetworkConnected(applicationContext)) {
            setContentView(R.layout.empty_view)
            (findCachedViewById(R.id.reload_button) as Button).setOnClickListener(
                    NavigationClickListener(
                            4, this))
        } else {
            configureActionBar()

            (findCachedViewById(R.id.toolbar_podcast) as Toolbar).inflateMenu(
                    R.menu.menu_speciality)
            AppAnalytics.loadAd(findCachedViewById(R.id.banner_ad_podcast) as AdView)
            // With no podcast already set, the id comes from the intent; a missing "podId" extra
            // skips the query and leaves the screen unfilled.
            if (podcastItem == null) {
                intent.getStringExtra("podId")?.let {
                    val podcastDetails =
                            graphQlClient.query(PodCastDetailsQuery(it))
                    ApiCall(podcastDetails).enqueue(PodcastDetailsCallback(this))
                }
            } else {
                podcastItem?.let { bindPodcast(it) }
            }
            (findCachedViewById(R.id.seekBar) as SeekBar).setOnSeekBarChangeListener(
                    SeekBarChangeListener())
            (findCachedViewById(R.id.show_more_desc) as LinearLayout).setOnClickListener(ActivityClickListener(
                    5, this))
        }
    }

    fun setPodcast(podcastItem: PodcastItem) {
        // An empty share link here later makes the share action show an error toast instead of
        // sharing.
        shareUrl = podcastItem.shareUrl.toString()
        (findCachedViewById(R.id.podcast_title) as TextView).text =
                podcastItem.title.toString()
        (findCachedViewById(R.id.podcast_short_desc) as TextView).text =
                podcastItem.shortDescription.toString()
        loadImageWithProgress(
                podcastItem.image.toString(),
                findCachedViewById(R.id.image_view_cover) as ImageView)

        // Each call sends a neighbour query for this podcast's id; its callback sets the arrow
        // tints and click handlers.
        graphQlClient.query(PodCastNextQuery(podcastItem.id)).also { podcastNext ->
            ApiCall(podcastNext).enqueue(PodcastNextCallback(this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_speciality, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_share -> {
                // Before any podcast is bound, shareUrl still holds its initial empty value, so
                // the user gets the error toast.
                if (shareUrl.isNotEmpty()) {
                    shareText(shareUrl)
                } else {
                    Toast.makeText(
                            this@PodActivity, getString(R.string.system_error),
                            Toast.LENGTH_LONG).show()
                }
                // Share is consumed here, while home goes back and then still falls through to the
                // superclass.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Looks a view up once and keeps it for later calls.
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? {
        // Only non-null results are cached, so an id that is not found is looked up again on every
        // call.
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

    companion object {
        const val DEFAULT_CODE = 0
    }
}
