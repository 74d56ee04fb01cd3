/*
 * Drives the Learn screens: the BlogFragment tab in the Timeline, BlogSearchActivity,
 * BlogActivity, CommentActivity and PodActivity. Setup starts Backend and logs in, keeping the
 * token in AppController.savedSetting until @After clears it. layOut measures and lays out a list
 * at a fixed 4000 by 4000 so its view holders exist before a test reads them. started clicks views
 * one at a time and records what each click started, so one assertion covers several taps. Stored
 * results are read back through the app's Retrofit API.
 */
package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.audio.PodActivity
import app.comments.BlogAdapter
import app.comments.BlogAdapter2
import app.comments.BlogItemAdapter
import app.comments.CommentAdapter
import app.screens.BlogFragment
import app.util2.ServiceLocator
import app.util2.UserPreferences
import backend.Backend
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Learn: the Learn tab and blog search rows, an article with its rating and comments, a podcast episode. */
@RunWith(RobolectricTestRunner::class)
class LearnTest {
    /**
     * A getter, so each use asks ServiceLocator again; the cast fails if the API is not an
     * ApiRetrofit.
     */
    private val api get() = ServiceLocator.getApi() as ApiRetrofit

    @Before
    fun logIn() {
        Backend.start()
        // Every test starts logged in as the first seeded user.
        AppController.savedSetting = api.login("sara@example.org", "secret-1", "1").execute().headers()["authentication"]!!
    }

    @After
    fun guest() {
        AppController.savedSetting = ""
    }

    private fun layOut(rv: RecyclerView) {
        // Exact 4000 px specs in both directions. findViewHolderForAdapterPosition returns null
        // for positions that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 4000, 4000)
    }

    /** What the taps started: each started screen's class, or the action of a chooser. */
    private fun started(from: android.app.Activity, vararg taps: View): List<String> = taps.map {
        it.performClick()
        AppRun.settle(300)
        // nextStartedActivity is consumed on each tap, so each entry belongs to its own tap. An
        // intent with no component gives its action instead, such as ACTION_CHOOSER for sharing. A
        // tap that starts nothing fails here.
        shadowOf(from).nextStartedActivity.let { i -> i.component?.className ?: i.action!! }
    }

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun learnTabListsTheArticlesOfAChosenCategory() {
        // commit writes the logged-in token into prefs before launch.
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false)
            .putString("authentication", AppController.savedSetting).commit()
        // Waits up to 8 seconds for the splash screen to start the Timeline.
        val timeline = AppRun.next(AppRun.launch(), 8000) as TimelineActivity
        // Page 3 is the Learn tab; getItem(3) below returns its BlogFragment.
        timeline.findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        AppRun.settle(3000)
        val tab = timeline.tabAdapter!!.getItem(3) as BlogFragment
        assertEquals(listOf("Documents for a scholarship", "Your first job interview", "How to write a motivation letter"),
            tab.blogAdapter.dataSet.map { it.title })
        assertEquals(listOf("How to write a motivation letter"), tab.featuredBlogAdapter.dataSet.map { it.title })

        val chips = tab.requireView().findViewById<RecyclerView>(R.id.categories_filter)
        // Scrolls, then lays out, so the chip at position 1 has a holder to click.
        chips.scrollToPosition(1)
        layOut(chips)
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // "Careers"
        AppRun.settle(2000)
        assertEquals(listOf("Your first job interview"), tab.blogAdapter.dataSet.map { it.title })
        // Clicking the selected chip again clears the category, and the list goes back to all
        // three articles.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // the same chip again: no category
        AppRun.settle(2000)
        assertEquals(3, tab.blogAdapter.dataSet.size)
    }

    @Test
    fun learnTabRowsAndTheFeaturedCoverOpenTheirArticle() {
        UserPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first", false)
            .putString("authentication", AppController.savedSetting).commit()
        val timeline = AppRun.next(AppRun.launch(), 8000) as TimelineActivity
        timeline.findViewById<ViewPager>(R.id.viewpager).currentItem = 3
        AppRun.settle(3000)
        val tab = timeline.tabAdapter!!.getItem(3) as BlogFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        layOut(list)
        layOut(tab.featuredRecycler)
        val row = list.findViewHolderForAdapterPosition(1) as BlogAdapter.BlogViewHolder
        // The first holder of the featured list; its cover is the third tap.
        val featured = tab.featuredRecycler.findViewHolderForAdapterPosition(0) as BlogItemAdapter.BlogViewHolder
        val article = BlogActivity::class.java.name
        // A tap on a row's body lands on its itemView, the card that wraps the row.
        assertEquals(listOf(article, article, article), started(timeline, row.itemView, row.coverImage, featured.coverImage))
    }

    @Test
    fun blogSearchRowsOpenOnTheBodyAndCoverAndShareFromTheButton() {
        val search = open(BlogSearchActivity::class.java, Intent())
        AppRun.settle(2000)
        val list = search.findViewById<RecyclerView>(R.id.recycle_view)
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0) as BlogAdapter2.BlogViewHolder
        val article = BlogActivity::class.java.name
        // The share button starts a chooser, so its entry is an action rather than a class name.
        assertEquals(listOf(article, article, Intent.ACTION_CHOOSER), started(search, row.itemView, row.coverImage, row.shareButton))
    }

    @Test
    fun articleBySlugShowsItsTitleAndTheRelatedArticles() {
        // Opened by slug alone; the related list then holds the other article.
        val article = open(BlogActivity::class.java, Intent().putExtra("slug", "write-a-motivation-letter"))
        AppRun.settle(2000)
        assertEquals("How to write a motivation letter", article.findViewById<TextView>(R.id.tv_blog_name).text.toString())
        assertEquals(listOf("Documents for a scholarship"), article.mRecentAdapter.dataSet.map { it.title })
        article.findViewById<View>(R.id.comment).performClick()
        assertEquals(501, shadowOf(article).nextStartedActivity.getIntExtra("blog_id", 0))   // its comments
    }

    @Test
    fun aRatingAndASaveAreStored() {
        // Every media source gets MediaInfo(500, 0), a 500 ms duration and no preparation delay,
        // so any player the screen creates can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val article = open(BlogActivity::class.java, Intent().putExtra("blog_id", 503).putExtra("save", false))
        AppRun.settle(2000)
        // Rates the article 4 and saves it; both are read back below from blogDetails.
        article.findViewById<View>(R.id.four).performClick()
        shadowOf(article).clickMenuItem(R.id.action_save)
        AppRun.settle(2000)
        val stored = api.blogDetails("1", "503", "1", "").execute().body()!!
        assertTrue(stored.rate.user.is_rated)
        assertEquals(4, stored.rate.user.value)
        assertTrue(stored.isPinned)
    }

    @Test
    fun aCommentAndAReplyShowInTheListAndAnEmptyOneIsRefused() {
        val comments = open(CommentActivity::class.java, Intent().putExtra("blog_id", 502))
        AppRun.settle(1500)
        comments.findViewById<View>(R.id.send_comment).performClick()
        AppRun.settle(1000)
        assertEquals(comments.getString(R.string.fill_empty), ShadowToast.getTextOfLatestToast())
        // An empty send shows the fill_empty toast and stores nothing, so blog 502 still has zero
        // comments.
        assertEquals(0, api.getComments("1", "10", "502").execute().body()!!.mResult.items.size)

        comments.findViewById<EditText>(R.id.type_comment).setText("Prepare three questions")
        comments.findViewById<View>(R.id.send_comment).performClick()
        AppRun.settle(2000)
        assertEquals(listOf("Prepare three questions"), comments.adapter.dataSet.map { it.body })

        val list = comments.findViewById<RecyclerView>(R.id.comment_recycler)
        layOut(list)
        (list.findViewHolderForAdapterPosition(0) as CommentAdapter.CommentViewHolder).replyView.performClick()
        // After reply is tapped, the next send becomes a reply to the first comment: it shows in
        // that comment's replies, not as a new row.
        comments.findViewById<EditText>(R.id.type_comment).setText("And dress well")
        comments.findViewById<View>(R.id.send_comment).performClick()
        AppRun.settle(2000)
        assertEquals(listOf("And dress well"), comments.adapter.dataSet[0].replies.map { it.body })
    }

    @Test
    fun aGuestIsAskedToSignUpAndARefusedCommentShowsAnError() {
        // Blog 999 is absent from the data, so the send is refused and the system_error toast
        // shows.
        val unknown = open(CommentActivity::class.java, Intent().putExtra("blog_id", 999))
        AppRun.settle(1500)
        unknown.findViewById<EditText>(R.id.type_comment).setText("Hello")
        unknown.findViewById<View>(R.id.send_comment).performClick()
        AppRun.settle(1500)
        assertEquals(unknown.getString(R.string.system_error), ShadowToast.getTextOfLatestToast())

        // From here on the test acts as a guest; @After clears the token again anyway.
        AppController.savedSetting = ""
        val comments = open(CommentActivity::class.java, Intent().putExtra("blog_id", 502))
        AppRun.settle(1500)
        comments.findViewById<EditText>(R.id.type_comment).setText("Prepare three questions")
        comments.findViewById<View>(R.id.send_comment).performClick()
        AppRun.settle(1500)
        // A guest's send opens the sign-up dialog instead of posting.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.signup_button))
    }

    @Test
    fun podcastShowsTheEpisodeAndMovesToTheNextOne() {
        val pod = open(PodActivity::class.java, Intent().putExtra("podId", "801"))
        AppRun.settle(2000)
        assertEquals("Study abroad, part 1", pod.findViewById<TextView>(R.id.podcast_title).text.toString())
        assertEquals("Choosing a country.", pod.findViewById<TextView>(R.id.podcast_short_desc).text.toString())
        assertEquals(45000000, pod.findViewById<SeekBar>(R.id.seekBar).max)   // "12:30"

        // Next moves to episode 802, which the title and the podcast field then show.
        pod.findViewById<View>(R.id.next_podcast).performClick()
        AppRun.settle(2000)
        assertEquals("Study abroad, part 2", pod.findViewById<TextView>(R.id.podcast_title).text.toString())
        assertEquals("802", pod.podcast!!.id)
    }

    /** An article search that finds nothing says so, and so does an article without comments. */
    @Test
    fun emptyResultsAndEmptyCommentsSaySo() {
        // Static term that the search screen reads when it is built; reset in finally.
        BlogSearchActivity.searchTerm = "no such article"
        try {
            val search = open(BlogSearchActivity::class.java, Intent())
            AppRun.settle(1500)
            assertTrue(search.findViewById<View>(R.id.no_result_txt).isShown)
        } finally {
            BlogSearchActivity.searchTerm = ""
        }
        val comments = open(CommentActivity::class.java, Intent().putExtra("blog_id", 502))
        AppRun.settle(1500)
        // An article with no comments shows the no_comments_yet text.
        assertTrue(AppRun.texts(comments).contains(comments.getString(R.string.no_comments_yet)))
    }
}
