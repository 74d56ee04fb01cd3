/*
 * Handles taps on the home slider's slides. The tapped slide's index selects a key from the
 * adapter's optionKeys. The opportunity, job and learn keys each start an activity with no extras.
 * The course and aptitude keys call ViewHelpers.openAppOrUrl with a package name, a market link
 * and an https store link.
 */
package app.home2

import android.content.Intent
import app.base.BaseActivity.ViewHelpers
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

class HomeItemClickListener(val adapter: HomeAdapter ) : ItemClickListener {
    override fun onItemSelected(position: Int) {
        // The position must fall within optionKeys, or the lookup throws. A key outside the five
        // listed does nothing.
        when (adapter.optionKeys[position]) {
            "course" -> ViewHelpers.openAppOrUrl(
                adapter.context,
                "com.nortetra.courses.courses",
                "market://details?id=com.nortetra.courses.courses",
                "https://play.google.com/store/apps/details?id=com.nortetra.courses.courses"
            )
            "opportunity" -> {
                val intent = Intent(
                    adapter.context,
                    OpportunitySearchActivity::class.java
                )
                adapter.context.startActivity(intent)
            }
            "job" -> {
                val intent = Intent(
                    adapter.context,
                    JobsActivity::class.java
                )
                adapter.context.startActivity(intent)
            }
            "learn" -> {
                val intent = Intent(
                    adapter.context,
                    BlogSearchActivity::class.java
                )
                adapter.context.startActivity(intent)
            }
            "aptitude" -> ViewHelpers.openAppOrUrl(
                adapter.context,
                "com.personality_test",
                "market://details?id=com.personality_test",
                "https://play.google.com/store/apps/details?id=com.personality_test"
            )
        }
    }

}
