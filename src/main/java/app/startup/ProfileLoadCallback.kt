/*
 * Handles the profile request made from `SplashActivity`. A failure only shows a system-error
 * toast. On success, static "changed" flags on the timeline and profile screens are raised, and
 * the profile's name, picture link, headline, gender, residence and age are cached in the app
 * preferences.
 */
package app.startup

import app.base.BaseActivity.ViewHelpers
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.models.Profile
import com.nortetra.androidfor9a.profile.ProfileActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date

class ProfileLoadCallback(val activity: SplashActivity) : Callback<Profile> {
    override fun onFailure(call: Call<Profile>, t: Throwable) {
        ViewHelpers.showToast(activity, activity.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
        if (response.isSuccessful) {
            // These static flags are set on every successful response, before any field is read.
            TimelineActivity.isPaused = true
            TimelineActivity.isNotificationShown = true
            ProfileActivity.headlineChanged = true
            ProfileActivity.genderChanged = true
            ProfileActivity.residenceChanged = true
            ProfileActivity.ageChanged = true
            // Both `!!` throw `NullPointerException` if a successful response has no body or no
            // result.
            val result = response.body()!!.result!!
            val fullName = result.firstName + " " + result.lastName
            AppController.Accessors.getPreferences().setFullName(fullName)
            // The picture link is stored only for a non-null, non-empty image name; otherwise the
            // stored link is left as it was.
            if (result.image.name != null) {
                if (result.image.name.length > 0) {
                    val picName = result.image.name
                    val folder = result.image.folder
                    // The three numeric strings are passed through unchanged together with the
                    // image name and folder.
                    val profilePicLink = Constants.buildThumbnailUrl(
                        "150",
                        "100",
                        "70",
                        picName,
                        folder
                    )
                    AppController.Accessors.getPreferences()
                        .setProfilePictureLink(profilePicLink)
                }
            }
            AppController.Accessors.getPreferences().setHeadline(result.headline)
            AppController.Accessors.getPreferences().setGender(result.gender)
            // Residence is stored only when present, so a missing one keeps the previous value.
            if (result.placeOfResidence != null) {
                val `val` = result.placeOfResidence.name
                AppController.Accessors.getPreferences().setPlaceOfResidence(`val`)
            }
            val age: Int
            val birthDay = result.birthday
            val unix = birthDay.toLong()
            // the birthday is stored in seconds
            val date = Date(unix * 1000)
            val cal = Calendar.getInstance()
            cal.time = date
            val now = Calendar.getInstance()
            // Age is only the difference between the current year and the birth year; month and
            // day are not compared.
            age = now[Calendar.YEAR] - cal[Calendar.YEAR]
            AppController.Accessors.getPreferences().setAge(age.toString())
        }
    }

}
