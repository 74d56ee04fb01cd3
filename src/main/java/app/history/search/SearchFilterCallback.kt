/*
 * Handles the response of a Retrofit call that returns a list of strings and shows those strings
 * in the search activity's filter result list. A successful, non-empty response replaces the
 * adapter's results and makes rv_filter_result visible. Any other response hides the list, and a
 * failed call only shows an error toast.
 */
package app.history.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.search.SearchActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList

class SearchFilterCallback(private val activity: SearchActivity) :
    Callback<ArrayList<String>> {
    override fun onResponse(
        call: Call<ArrayList<String>>,
        response: Response<ArrayList<String>>
    ) {
        // An unsuccessful HTTP status or an empty list both lead to the else branch, which hides
        // the list so earlier results do not stay on screen.
        if (response.isSuccessful && response.body()!!.isNotEmpty()) {
            val result = activity.getSearchResultsAdapter()
            result.results = response.body()!!
            result.notifyDataSetChanged()
            if (activity.findCachedView<RecyclerView>(R.id.rv_filter_result)!!.visibility == View.GONE) {
                activity.findCachedView<RecyclerView>(R.id.rv_filter_result)!!.visibility = View.VISIBLE
            }
        } else activity.findCachedView<RecyclerView>(R.id.rv_filter_result)!!.visibility = View.GONE
    }

    /**
     * Runs for network or conversion errors and leaves the list's visibility as it was.
     */
    override fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {
        BaseActivity.ViewHelpers.showToast(activity, activity.getString(R.string.system_error))
    }
}
