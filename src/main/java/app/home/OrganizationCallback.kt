/*
 * Fills one "org" home section from a Retrofit organization list. onResponse maps each
 * organization to a Blog, inserts the Section into the fragment's adapter at pageIndex, and hides
 * both loading views. onFailure shows a system-error toast.
 */
package app.home

import app.base.BaseActivity.ViewHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import android.view.View
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.OrganizationModel
import app.blog2.Blog
import app.blog2.Section
import app.base.BaseActivity

class OrganizationCallback(val fragment: ForYouFragment, val pageIndex: Int,val type:String,val title:String,val subtitle:String):Callback<OrganizationModel>{
    override fun onFailure(call: Call<OrganizationModel>, t: Throwable) {

        // A fragment with no context is detached, and requireContext would throw there, so the
        // toast is skipped.
        if (fragment.context == null) return
        ViewHelpers.showToast(fragment.requireContext(),fragment.getString(R.string.system_error))
    }

    override fun onResponse( call: Call<OrganizationModel>, response: Response<OrganizationModel>) {

        // An unsuccessful HTTP status changes nothing, so the loading views stay visible.
        if(response.isSuccessful()){
            val data=response.body()!!
            val items=data.organizationItem.items
            if (items.isNotEmpty()) {
                var mItems: ArrayList<Blog> = arrayListOf()
                for (item in items) {

                    // Organizations are never marked pinned here; the name becomes the title, and
                    // the profile picture supplies the image name and folder.
                    mItems.add(
                        Blog(
                            item.id.toString(),
                            false,
                            item.url,
                            item.name,
                            item.description,
                        "",
                        "",
                        item.category.id.toString(),
                        item.category.title.toString(),
                            "",
                            item.profilePic.name,
                            item.profilePic.folder,
                            false
                    )
                    )
                }
                fragment.getAdapter().insertItem(pageIndex,Section(type,"org",pageIndex+1,title,subtitle,mItems))

            }

            // Unlike an empty result in BlogCallback2, any successful response hides the loading
            // views here, even one with no items.
            fragment.loadingView.visibility = View.GONE
            fragment.scrollLoadingView.visibility = View.GONE
        }

    }
}
