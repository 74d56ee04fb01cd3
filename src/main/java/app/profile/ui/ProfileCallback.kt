/*
 * Fills the edit-profile form from a fetched profile. On a successful HTTP response it first marks
 * the notification that opened the screen as read. It then copies names, contact fields, gender,
 * birthday, residence, nationality, city, social links and photo into the views, stores the
 * residence on the activity and starts a city-list request for that residence. Finally it keeps
 * the whole response on the activity, saves a smaller thumbnail link in preferences and hides the
 * loading overlay. A failed call only shows a toast, and a non-successful response does nothing at
 * all.
 */
package app.profile.ui

import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.Profile
import com.nortetra.androidfor9a.profile.EditProfileActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.base.CityListCallback
import app.util2.ServiceLocator
import app.ui.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date

internal class ProfileCallback(private val activity: EditProfileActivity) : Callback<Profile> {

    override fun onFailure(call: Call<Profile>, t: Throwable) {
        BaseActivity.showToast(activity,activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Profile>, response: Response<Profile>) {

        if(response.isSuccessful) {

            val w = activity
            // A successful response is expected to carry a body; the !! throws if it is null.
            val body = response.body()!!

            // Only screens opened from a notification carry this extra, and its id is marked read
            // once the profile has arrived.
            if(w.intent.getStringExtra("notification_id") != null)
                AppAnalytics.markNotificationRead(w.intent.getStringExtra("notification_id")!!)

            // A success whose result is null shows the system-error dialog instead of filling the
            // form, but the response is still stored and the overlay is still hidden below.
            if (body.result != null) {

                w.findViewById<EditText>(R.id.firstNameEditText).setText(body.result!!.firstName)
                w.findViewById<EditText>(R.id.lastNameEditText).setText(body.result!!.lastName)
                w.findViewById<EditText>(R.id.emailEditText).setText(body.result!!.email)
                w.findViewById<EditText>(R.id.phoneEditText).setText(body.result!!.phone)
                w.findViewById<EditText>(R.id.headline).setText(body.result!!.headline)
                // Any gender other than "m", including null, checks the female button.
                if(body.result!!.gender == "m") w.findViewById<RadioButton>(R.id.male).isChecked = true
                else w.findViewById<RadioButton>(R.id.female).isChecked = true
                // The birthday is in seconds and Date expects milliseconds, so 1000000000 becomes
                // 1000000000000.
                val millisecond = body.result!!.birthday.toLong() * 1000
                val date = Date(millisecond)
                val cal = Calendar.getInstance()
                cal.time = date
                // Calendar months count from 0 and DatePicker.init takes the same 0-based month,
                // so no adjustment is made.
                val month = cal[Calendar.MONTH]
                w.findViewById<DatePicker>(R.id.date_picker).init(
                    cal[Calendar.YEAR],
                    month,
                    cal[Calendar.DAY_OF_MONTH],
                    BirthdayChangedListener(w)
                )
                // Country code of the loaded residence, left empty when there is none; the
                // city-name lookup below takes it.
                var cCode = ""
                if (body.result!!.placeOfResidence != null) {

                    w.findViewById<TextView>(R.id.placeOfResdinceText).text =
                        body.result!!.placeOfResidence!!.name
                    // the loaded residence is what a save keeps until another one is picked
                    w.placeOfResidence = body.result!!.placeOfResidence!!.code
                    w.locationName = body.result!!.placeOfResidence!!.name
                    // The city list for the residence is requested only when its code is
                    // non-empty. CityListCallback receives the activity to fill it.
                    if (body.result!!.placeOfResidence!!.code.isNotEmpty()) {
                        cCode = body.result!!.placeOfResidence!!.code
                        ServiceLocator.createRetrofit().create(ApiRetrofit::class.java)
                            .city(body.result!!.placeOfResidence!!.code).enqueue(
                                CityListCallback(w))
                    }

                }

                if (body.result!!.city != null && body.result!!.placeOfResidence!!.code.isNotEmpty()) {
                    w.findViewById<TextView>(R.id.cityText).text =
                        AppAnalytics.getCityName(w, cCode, body.result!!.city!!.id)
                }


                if (body.result!!.nationality != null) w.findViewById<TextView>(R.id.nationalityText).text = body.result!!.nationality!!.name
                if (body.result!!.city != null) w.findViewById<TextView>(R.id.cityText).text = body.result!!.city!!.title

                // The social list is revealed only when it has entries; otherwise the recycler
                // keeps its layout visibility.
                if (body.result!!.social != null && !body.result!!.social!!.isEmpty()) {
                    w.findViewById<RecyclerView>(R.id.social_recycler).visibility = View.VISIBLE
                    // The adapter's items are replaced as a whole, and notifyDataSetChanged then
                    // redraws every row.
                    w.getSocialRecyclerAdapter().items = body.result!!.social!!
                    w.getSocialRecyclerAdapter().notifyDataSetChanged()
                }

                // The photo loads only when there is a non-empty image name. The thumbnail here
                // uses 500, 300 and 100, unlike the 200, 100 and 70 of the link saved below.
                if(body.result?.image?.name != null && body.result!!.image.name.isNotEmpty()) {
                    val _userImageUrl : String = Constants.buildThumbnailUrl("500", "300",
                        "100",body.result!!.image.name,body.result!!.image.folder)

                    w.loadImage(_userImageUrl,w.findViewById<ImageView>(R.id.profileImage))
                }
            } else w.showMessageDialog(w, w.getString(R.string.system_error))

            // Stored even when result is null; the activity keeps the whole response body, not
            // just its result.
            activity.profile = response.body()!!

            if(response.body()!!.result?.image?.name != null && response.body()!!.result!!.image.name.isNotEmpty()) {
                val _userImageUrl : String = Constants.buildThumbnailUrl("200", "100",
                    "70",response.body()!!.result!!.image.name,response.body()!!.result!!.image.folder)
                // Runs only when the profile has an image name, so a profile without one leaves
                // any previously saved link in place.
                AppController.Accessors.getPreferences().setProfilePictureLink(_userImageUrl)
            }
            // Hidden only on this successful path; a failed call or a non-successful response
            // leaves the overlay showing.
            activity.findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
        }
    }
}
