/*
 * Receives the asynchronous city list started by ServiceHelper.fetchCities and replaces the shared
 * AppAnalytics.cities contents with an empty-named id-0 entry followed by the server list. Error
 * statuses and network failures leave the list unchanged and show a fixed error message on the
 * given context.
 */
package app.base

import android.content.Context
import app.base.BaseActivity.ViewHelpers
import com.nortetra.androidfor9a.models.CodeModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * CityListCallback — fills AppAnalytics.cities from a server response.
 */
class CityListCallback(val context: Context) : Callback<ArrayList<CodeModel>> {
    override fun onResponse(call: Call<ArrayList<CodeModel>>, response: Response<ArrayList<CodeModel>>) {
        if (response.isSuccessful) {
            // Index 0 always holds this id-0 entry after a success, so lookups of id 0 give an
            // empty name.
            val placeholder = CodeModel(0, "", "")
            // Removing the list's own elements empties it, so repeated responses don't pile up.
            AppAnalytics.cities.removeAll(AppAnalytics.cities)
            AppAnalytics.cities.add(placeholder)
            // A successful response with no body throws here because of the non-null assertion.
            AppAnalytics.cities.addAll(response.body()!!)
        } else {
            ViewHelpers.showMessage(context, "حدث خطأ ما يرجى المحاولة مرة أخرى")
        }
    }
    override fun onFailure(call: Call<ArrayList<CodeModel>>, t: Throwable) {
        ViewHelpers.showMessage(context, "حدث خطأ ما يرجى المحاولة مرة أخرى")
    }
}
