/*
 * As a Retrofit callback, onResponse passes the call and response to ApiResponseValidator.isValid.
 * Only the blog items of a 2xx reply reach the carousel adapter.
 */
package speciality

import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds the featured specialities to the search screen's header carousel; a failed request leaves
 * the carousel empty.
 */
class SpecialityResponseCallback(private val activity: SpecialitySearchActivity) : Callback<FilterBlogModel> {

    override fun onResponse(call: Call<FilterBlogModel>, response: Response<FilterBlogModel>) {
        if (ApiResponseValidator.isValid(call, "call", response)) {
            // A 2xx reply is expected to carry a body; body()!! throws if it does not.
            activity.featuredSpecialityAdapter.addItems(response.body()!!.blog.items)
        }
    }

    /**
     * Network failures are dropped, with no retry or message.
     */
    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) = Unit
}
