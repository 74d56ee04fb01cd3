/*
 * Maps a validated career response onto Blog rows, wraps them in a "career" section inserted at
 * the given page, and hides the loading views. A failed call also hides them and shows a system
 * error toast. Careers reuse the Blog type, so fields that have no career counterpart are filled
 * with false or empty strings.
 */
package app.home

import android.view.View
import app.base.BaseActivity
import app.blog2.Blog
import app.blog2.Section
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.CareerModel
import com.nortetra.androidfor9a.models.IdTitle

/**
 * Callback for the career request of [ForYouFragment]: adds the returned careers
 * as a "career" section at [page] and hides the loading views; shows a system
 * error message on failure.
 */
class CareerCallback(
    private val fragment: ForYouFragment,
    private val page: Int,
    private val query: String,
    private val filterValue: String,
    private val filterName: String
) : Callback<CareerModel?> {

    override fun onResponse(call: Call<CareerModel?>, response: Response<CareerModel?>) {
        // Uses isValid, which is also given a name for the response. A rejected response leaves
        // the loading views as they are.
        if (ApiResponseValidator.isValid(call, "call", response, "response")) {
            val careerModel = response.body()!!
            val items = careerModel.career.items
            if (!items.isEmpty()) {
                val blogs = ArrayList<Blog>()
                for (b in items) {
                    // Each career takes the id and name of its first category, cast to IdTitle. An
                    // empty category list throws IndexOutOfBoundsException, and an element of
                    // another type throws ClassCastException.
                    blogs.add(
                        Blog(
                            b.id.toString(), false,
                            b.url, b.title, b.shortDescription, "", "",
                            (b.category[0] as IdTitle).id.toString(),
                            (b.category[0] as IdTitle).name,
                            "", b.images.name, b.images.folder, false
                        )
                    )
                }
                fragment.getAdapter()
                    .insertItem(
                        page,
                        Section(
                            query, "career",
                            page + 1, filterValue, filterName, blogs
                        )
                    )
            }
            fragment.loadingView.visibility = View.GONE
            fragment.getScrollLoadingView().visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<CareerModel?>, t: Throwable) {
        fragment.loadingView.visibility = View.GONE
        fragment.getScrollLoadingView().visibility = View.GONE
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the failure arrives.
        BaseActivity.showToast(fragment.requireContext(), fragment.getString(R.string.system_error))
    }
}
