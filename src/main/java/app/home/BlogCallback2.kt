/*
 * Turns a Retrofit response of filtered blog items into one home section of the ForYouFragment.
 * onResponse maps each item to a Blog and inserts a Section of kind "speciality" into the
 * fragment's adapter at pageIndex. It then hides the fragment's loading and scroll-loading views.
 */
package app.home

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import android.view.View
import com.nortetra.androidfor9a.models.FilterBlogModel
import app.blog2.Blog
import app.blog2.Section

class BlogCallback2(
    private val fragment: ForYouFragment,
    private val pageIndex: Int,
    private val type: String,
    private val title: String,
    private val subtitle: String
):Callback<FilterBlogModel> {
    override fun onResponse(call: Call<FilterBlogModel>, response: Response<FilterBlogModel>?) {

        val data=response!!.body()!!
        val items=data.blog.items
        val mItems:ArrayList<Blog> = arrayListOf()

        // An empty item list inserts nothing and leaves both loading views as they are.
        if (items.isNotEmpty()) {
            for (item in items) {

                // Each item needs at least one category, because only the first category's id and
                // title are kept; the pinned flag passes through unchanged.
                mItems.add(
                    Blog(
                        item.id.toString(),
                        item.isPinned,
                        item.url,
                    item.title,
                    item.description,
                    "",
                    "",
                        item.categories[0].id.toString(),
                        item.categories[0].title,
                        "",
                        item.image.name,
                        item.image.folder,
                        false
                )
                )
            }
            fragment.getAdapter().insertItem(pageIndex,Section(type,"speciality",pageIndex+1,title,subtitle,mItems))

            fragment.loadingView.visibility = View.GONE
            fragment.scrollLoadingView.visibility = View.GONE
        }

    }

    override fun onFailure(call: Call<FilterBlogModel>, t: Throwable) {
    }
    }
