package com.nortetra.androidfor9a

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.organization.OrganizationDirectoryFragment
import app.util2.ServiceLocator
import app.util2.UserPreferences
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DirScratchTest {
    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v); return out
    }
    @Test
    fun orgWalk() {
        ShadowLog.stream = System.out
        backend.Backend.start()
        val token = ServiceLocator.getApi().login("omar@example.org", "secret-2", "1").execute().headers()["authentication"]!!
        val app = RuntimeEnvironment.getApplication()
        UserPreferences(app).setAuthentication(token)
        AppController.savedSetting = token
        AppController.preferences.prefs.edit().putBoolean("first", false).putBoolean("isFillDatabase", true).putString("headline", "x").commit()
        TimelineActivity.pendingPageIndex = 6
        val timeline = AppRun.next(AppRun.launch(), 4000)!! as FragmentActivity
        AppRun.settle(3000)
        val frag = timeline.supportFragmentManager.fragments.first { it is OrganizationDirectoryFragment } as OrganizationDirectoryFragment
        println("== TAB " + texts(frag.requireView()))
        frag.requireView().findViewById<View>(R.id.location_filter).performClick()
        AppRun.settle(500)
        val dialog = ShadowDialog.getLatestDialog()
        println("== DIALOG " + texts(dialog.window!!.decorView))
        val options = dialog.findViewById<RecyclerView>(R.id.options)
        for (i in 0 until options.childCount) { val c = options.getChildAt(i); if (texts(c).contains("Egypt")) c.findViewById<CheckBox>(R.id.mChkSelected).performClick() }
        dialog.findViewById<View>(R.id.button).performClick()
        AppRun.settle(2000)
        println("== FILTERED " + texts(frag.requireView()))
        val rows = frag.requireView().findViewById<RecyclerView>(R.id.org_recycle_view)
        rows.getChildAt(0).findViewById<View>(R.id.main_card_view).performClick()
        val org = AppRun.next(timeline)!!
        AppRun.settle(3000)
        println("== ORG " + AppRun.describe(org))
        org.findViewById<View>(R.id.button_follow_organization)?.performClick()
        AppRun.settle(2000)
        println("== ORG after follow " + AppRun.describe(org))
    }
}
