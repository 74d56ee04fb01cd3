/*
 * Turns the profile-lists response into IdTitle lists. Education levels are appended to the
 * fragment's list and its adapter is redrawn, while education specialties are appended to the
 * shared ListFragment.idTitles. An unsuccessful response changes nothing, and a failed call shows
 * a system-error toast.
 */
package app.registration

import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.MainListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.base.ListFragment

internal class EducationListCallback(private val owner: EducationFragment) :
    Callback<MainListModel> {
    override fun onFailure(call: Call<MainListModel>, t: Throwable) {
        BaseActivity.showToast(owner.context!!,
            owner.context!!.getString(R.string.system_error))
    }

    override fun onResponse(call: Call<MainListModel>, response: Response<MainListModel>) {
        if (!response.isSuccessful) {
            return
        }
        val model = response.body()!!
        val educationLevel = model.educationLevel
        val educationLevels = ArrayList<IdTitle>()
        for (item in educationLevel) {
            val value = IdTitle(item.id, item.title, item.name)
            educationLevels.add(value)
        }
        // Items are appended rather than replaced. The fragment sends this request only while both
        // lists are empty.
        owner.educationLevels.addAll(educationLevels)
        owner.adapter.notifyDataSetChanged()
        val educationSpecialty = model.educationSpecialty
        val lookups = ArrayList<IdTitle>()
        for (item in educationSpecialty) {
            val value = IdTitle(item.id, item.title, item.name)
            lookups.add(value)
        }
        // These specialties land in the shared companion list, where they outlive this fragment.
        ListFragment.idTitles.addAll(lookups)
    }
}
