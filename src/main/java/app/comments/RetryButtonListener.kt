/*
 * Dispatches a click by action code, casting obj1 and obj2 to the types each branch expects.
 * Action 2 reloads a SortBy screen when the network is up. Action 0 shares a blog's URL through
 * BlogActions. Action 1 collects the checked categories of a MultiSelectActivity list and returns
 * their codes as that activity's result. Any other code opens an opportunity through
 * OpportunityAdapter. If an argument does not match its code, the click throws ClassCastException.
 */
package app.comments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import app.adapters.OpportunityAdapter
import app.base.AppAnalytics
import app.base.ActionActivity.BlogActions
import app.blog2.Blog
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.main.MultiSelectActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.CategoryListModel
import com.nortetra.androidfor9a.opportunity.filter.SortBy
import java.util.ArrayList

class RetryButtonListener(
        val action: Int,
        val obj1: Any,
        val obj2: Any
        ) : View.OnClickListener {


    override fun onClick(view: View) {

        when(action){

             2 ->{
                val sortBy = obj1 as SortBy
                // Both arguments are cast to SortBy, so they can be the same activity. The second
                // one is used only as the Toast's context.
                val ctx= obj2 as SortBy

                // Reads the connection state once. A null activeNetworkInfo counts as offline.
                val connectivityManager = sortBy.applicationContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {

                    // The screen reloads by finishing and relaunching with its own Intent. The
                    // reload button is then hidden on the finishing instance.
                    sortBy.finish()
                    sortBy.startActivity(sortBy.intent)

                    sortBy.findViewById<View>(R.id.reload_button).visibility = View.GONE
                } else {
                    // When offline, a fixed message is shown and the reload button stays visible
                    // for another attempt.
                    Toast.makeText(ctx, "تأكد من إتصالك بالشبكة", Toast.LENGTH_LONG).show()
                    sortBy.findViewById<View>(R.id.reload_button).visibility = View.VISIBLE
                    }
                }
            // Share button
            0 -> {

                val adapter=obj1 as BlogItemAdapter

                val blog=obj2 as BlogModel

                BlogActions.shareViaChooser(adapter.context, blog.url)

            }

            // Multi select activity
            1 ->{
                val activity = obj1 as MultiSelectActivity
                val adapter = obj2 as ArrayAdapter<CategoryListModel>

                val lv = activity!!.findViewById<View>(R.id.mListView) as ListView
                // checkedItemPositions maps list positions to a checked flag, and an entry may
                // hold false, so only true values are kept. For example, {2:true, 5:false, 7:true}
                // yields the items at positions 2 and 7.
                val checked = lv.checkedItemPositions

                val checkedModelList = ArrayList<CategoryListModel>()
                val activeCodes: MutableList<String> = ArrayList()


                for (i in 0 until checked.size()) {
                    if (checked.valueAt(i)) {
                        val model = adapter.getItem(checked.keyAt(i))
                        checkedModelList.add(model as CategoryListModel)
                    }
                }

                AppAnalytics?.logPageView("Country Filter")

                adapter.notifyDataSetChanged()

                for(item in checkedModelList){
                    activeCodes.add(item.code)
                }
                val returnIntent = Intent()
                // The codes come out in ascending position order. They are returned under
                // result_code as an ArrayList, with result code 2.
                returnIntent.putExtra("result_code", activeCodes as java.util.ArrayList<String>)
                activity.setResult(2, returnIntent)
                activity.finish()
            }

            // Opportunity Adapter click
            else -> {
                val adapter = obj1 as OpportunityAdapter
                val opportunity = obj2 as Blog
                adapter.openOpportunity(opportunity)
                   }
        }






    }
}
