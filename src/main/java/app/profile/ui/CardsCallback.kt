/*
 * Handles the result of the request for the profile's cards and feeds it to ProfileActivity's two
 * card adapters. On a successful response with at least one card, one adapter gets just the header
 * of each card and the other gets the full card list, and both are told their data changed. A
 * failure shows a connection-error toast.
 */
package app.profile.ui

import android.view.View
import app.base.BaseActivity.ViewHelpers
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.ProfileActivity
import com.nortetra.androidfor9a.profile.models.CardsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardsCallback(val activity: ProfileActivity): Callback<CardsModel> {
    override fun onFailure(call: Call<CardsModel>, t: Throwable) {
        ViewHelpers.showToast(activity, activity.getString(R.string.internet_connection_error))

        activity.loadingView.visibility = View.GONE
    }

    override fun onResponse(call: Call<CardsModel>, response: Response<CardsModel>) {
        if (response.isSuccessful) {
            val data = response.body()
            if (data!!.cards.isNotEmpty()){
                var cards = data.cards as ArrayList
                var headers = ArrayList<String>()
                // Headers are added in card order, so index i in both adapters refers to the same
                // card.
                for (i in 0 until cards.size){
                    headers.add(cards.get(i).header)
                }
                activity.mCardAdapter.headers = headers
                activity.mCardAdapter.notifyDataSetChanged()

                activity.mainCardAdapter.dataSet = cards
                activity.mainCardAdapter.notifyDataSetChanged()


                // The loading view is hidden only here and in onFailure, so an unsuccessful or
                // empty response leaves it as it was.
                activity.loadingView.visibility = View.GONE
            }
        }

    }
}
