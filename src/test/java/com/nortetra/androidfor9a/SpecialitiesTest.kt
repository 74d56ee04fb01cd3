package com.nortetra.androidfor9a

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.speciality.SpecialityFragment
import backend.Backend
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Specialities (issue 9): guide tab, search with filters, speciality details. */
@RunWith(RobolectricTestRunner::class)
class SpecialitiesTest {
    @Before
    fun start() {
        Backend.start()
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true)
                .putString("headline", "x").putBoolean("Guest", false).commit()
    }

    @Test
    fun theTabListsTheCategorysSpecialities() {
        TimelineActivity.pendingPageIndex = 4
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1500)
        assertTrue(timeline.supportFragmentManager.fragments.any { it is SpecialityFragment })
        val shown = AppRun.texts(timeline)
        assertTrue(shown.toString(), shown.contains("Biology"))
        assertTrue(shown.contains(timeline.resources.getString(R.string.speciality_count, 3)))
    }

    @Test
    fun detailsBySlugShowTheSections() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialityActivity::class.java).putExtra("speciality_slug", "biology")
        val details = Robolectric.buildActivity(SpecialityActivity::class.java, intent).setup().get()
        AppRun.settle(1500)
        assertTrue(AppRun.texts(details).contains("Biology"))
        details.findViewById<View>(R.id.fab).performClick()
        val index = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.mListView)
        assertEquals(listOf("What you study", "Jobs"), (0 until index.adapter.count).map { index.adapter.getItem(it).toString() })
    }

    /** The "specialty-filter" notification opens the search screen with a cost: its name comes from the lists stored at start. */
    @Test
    fun aCostFilterNarrowsTheSpecialities() {
        val notification = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
                .putExtra("notification", "specialty-filter").putExtra("query", "")
                .putStringArrayListExtra("categoryNotification", arrayListOf<String>())
                .putStringArrayListExtra("costNotification", arrayListOf("11"))
                .putStringArrayListExtra("skillsNotification", arrayListOf<String>())
                .putStringArrayListExtra("marketNotification", arrayListOf<String>())
        val splash = AppRun.launch(notification)
        AppRun.settle(2500)
        val search = Robolectric.buildActivity(SpecialitySearchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        AppRun.settle(1500)
        assertEquals(listOf("Low cost"), SpecialitySearchActivity.FilterAdapterHolder.getFilterAdapter().mItems.map { it.title })
        val adapter = search.findViewById<RecyclerView>(R.id.recycle_view).adapter as app.blog.BlogAdapter
        assertEquals(listOf("Biology", "Economics"), adapter.items.map { it.title })
    }

    /** Issue 27: a tap on a row's title opens that speciality. */
    @Test
    fun aTapOnARowOpensTheSpeciality() {
        TimelineActivity.pendingPageIndex = 4
        val timeline = AppRun.next(AppRun.launch()) as FragmentActivity
        AppRun.settle(1500)
        val tab = timeline.supportFragmentManager.fragments.first { it is SpecialityFragment }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        rows.scrollToPosition(1)
        AppRun.settle(300)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        AppRun.tap(row.findViewById(R.id.tv_speciality_name), row)
        assertEquals(SpecialityActivity::class.java.name, shadowOf(timeline).nextStartedActivity.component!!.className)
    }
}
