package adapters

import android.view.View
import android.widget.ListView
import net.ApiResponseValidator
import util.ToastUtils
import com.nortetra.androidfor9a.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The skills search callback class
 */
class SkillsSearchCallback(private val fragment: CardsAdapter, private val termList: ListView) : Callback<ArrayList<String>> {
    /**
     * Handles the server response
     */
    override
    fun onResponse(call: Call<ArrayList<String>>, response: Response<ArrayList<String>>) {
        // An empty result counts as no match and hides the list, the same as a failed response.
        if (ApiResponseValidator.isSuccessful(call, "call", response) && !response.body()!!.isEmpty()) {
            // fill the dropdown with the skills
            fragment.termsList.removeAll(fragment.termsList)
            fragment.termsList.addAll(response.body()!!)
            fragment.termsAdapter.notifyDataSetChanged()
            if (termList.visibility == View.GONE) {
                termList.visibility = View.VISIBLE
            }
        }
        else {
            // if nothing is found, hide the drop down
            termList.visibility = View.GONE
        }
    }

    /**
     * Handles a failed request
     */
    override
    /**
     * A network failure only shows a toast; the dropdown keeps whatever it already showed.
     */
    fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {
        val context = fragment.context
        ToastUtils.showMessage(context, R.string.system_error, "context.getString(R.string.system_error)", context)
    }
}
