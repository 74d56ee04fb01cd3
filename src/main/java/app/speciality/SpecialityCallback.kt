/*
 * Fills the featured row: when ApiResponseValidator accepts a reply, its blog items are appended
 * to the fragment's featuredSpecialityAdapter.
 */
package app.speciality

import com.nortetra.androidfor9a.models.FilterBlogModel

import net.ApiResponseValidator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialityCallback(private val fragment: SpecialityFragment) : Callback<FilterBlogModel> {
    override fun onResponse(call: Call<FilterBlogModel>,
                            response: Response<FilterBlogModel>) {
        if (ApiResponseValidator.validate(call, "call", response)) {
            fragment.featuredSpecialityAdapter.addItems(response.body()!!.blog.items)
        }
    }

    /**
     * A failed request is ignored, and the featured row keeps whatever it already shows.
     */
    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) = Unit
}
