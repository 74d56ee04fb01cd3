/*
 * Shows one podcast as a single-item home section: a successful GraphQL response becomes one Blog,
 * which is passed to PodcastRunnable on the UI thread.
 */
package app.home

import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response

import app.graphql.PodCastDetailsQuery
import app.blog2.Blog

class PodcastCallback(val fragment: ForYouFragment, val pageIndex: Int,val type:String,val title:String,val subtitle:String) : ApiCall.BaseCallback<PodCastDetailsQuery.PodcastDetailsData>() {

    override fun onError(e: AppException) {
        print(e)
    }
    override fun onSuccess(response: Response<PodCastDetailsQuery.PodcastDetailsData>){

        // A response carrying GraphQL errors is dropped without a section, and onError only
        // prints.
        if(!response.hasErrors()){
            val data=response.data!!
            val podcast=data.podcast
            val mItems:ArrayList<Blog> = arrayListOf()

            // Only the Arabic title and short description are used, and the image folder is fixed
            // to "podcast".
            mItems.add(Blog(
                podcast!!.id.toString(),
                false,
                podcast.shareUrl.toString(),
                podcast.titleAr.toString(),
                podcast.shortDescriptionAr.toString(),
                "",
                "",
                "",
                "",
                "",
                podcast.image!!.name.toString(),
                "podcast",
                false,
            ))
            // When the fragment is detached, activity is null and nothing is posted.
            fragment.activity?.runOnUiThread(PodcastRunnable( fragment, pageIndex,type,title,subtitle,mItems))

        }
    }

}
