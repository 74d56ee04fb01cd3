/*
 * Turns a click into one of four actions chosen by the `action` code given at construction. The
 * meaning of `target` and `payload` depends on that code, and both are cast without checks, so a
 * mismatched pair throws `ClassCastException` on click. Code 0 returns the ids of the checked
 * categories to the caller of `MultiSelectActivity`. Code 1 opens an application link in a
 * browser. Code 2 hands a `Blog` to the adapter's `openOpportunity`. Every other code reloads
 * search results for a page.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import app.adapters.OpportunityAdapter
import app.base.AppAnalytics
import app.blog2.Blog
import app.graphql.HowToApplyQuery
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.main.MultiSelectActivity
import com.nortetra.androidfor9a.models.CategoryListModel
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity

class ActionClickListener(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when (action) {
            0 -> {
                val activity = target as MultiSelectActivity
                val adapter = payload as ArrayAdapter<*>
                val listView = activity.findViewById<View>(R.id.mListView) as ListView
                // The sparse array can hold positions whose value is false, so each entry's value
                // is tested before its item is collected.
                val checked: SparseBooleanArray = listView.getCheckedItemPositions()

                val selectedList: MutableList<CategoryListModel> = ArrayList<CategoryListModel>()

                val resultList = ArrayList<Int>()
                for (i in 0 until checked.size()) {
                    val position = checked.keyAt(i)
                    // `keyAt` gives the list position. For entries {2: true, 5: false}, only the
                    // item at position 2 is added.
                    if (checked.valueAt(i)) selectedList.add(adapter.getItem(position) as CategoryListModel)
                }
                AppAnalytics.logPageView("Category Filter")

                // The adapter is refreshed after selection, before the activity returns its
                // result.
                adapter.notifyDataSetChanged()
                for (i in 0 until selectedList.size) {
                    resultList.add(selectedList.get(i).id)
                }

                val intent = Intent()
                // `ArrayList<Int>` is passed as `Serializable`, so the caller must read
                // `result_id` back as a serializable list of ints.
                intent.putExtra("result_id", resultList as java.io.Serializable)
                activity.setResult(1, intent)
                activity.finish()
            }
            1 -> {
                val applicationInfo = target as HowToApplyQuery.ApplicationInfo2
                val activity = payload as OpportunityActivityNew
                val url = applicationInfo.officialLink
                // A null or empty link opens nothing; it only dismisses the activity's alert
                // dialog.
                if (url != null && url.isNotEmpty()) {
                    var browserIntent: Intent
                    if (url.startsWith("https")) {
                        browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                        activity.startActivity(browserIntent)
                    } else if (url.startsWith("http")) {
                        browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                        activity.startActivity(browserIntent)
                    } else {
                        browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://" + url))
                        activity.startActivity(browserIntent)
                    }
                } else {
                    activity.alertDialog.dismiss()
                }
            }
            2 -> {
                val activity = target as OpportunityAdapter
                val opportunity = payload as Blog
                // Action 2 only delegates; the adapter decides how the opportunity opens.
                activity.openOpportunity(opportunity)
            }
            else -> {
                val activity = target as SpecialitySearchActivity
                val page = payload as String
                // Only the page varies; the boolean is always true and the other five arguments
                // are always empty.
                activity.loadBlogs(true, "", "", "", "", "", page)
                val alertlayout =
                    activity.findViewById<RelativeLayout>(R.id.no_result_layout_view)
                // The no-result view is hidden right after the reload call, whatever that load
                // returns.
                alertlayout.visibility = View.GONE

            }
        }
    }


}
