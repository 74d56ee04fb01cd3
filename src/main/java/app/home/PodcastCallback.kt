package app.home

import app.graphql.PodCastDetailsQuery
import app.blog2.Blog

/**
 * Wraps a single podcast's details as a one-item section.
 */
class PodcastCallback(val fragment: ForYouFragment, val pageIndex: Int,val type:String,val title:String,val subtitle:String) : p2.a_2.a_3<PodCastDetailsQuery.Data>() {

    override fun a(e: x2.b_2) {
        print(e)
    }
    override fun b(response: q2.o<PodCastDetailsQuery.Data>){

        // Unlike the other callbacks, this one continues only when a() is false.
        if(!response.a()){
            val data=response.b!!
            val podcast=data.podcast
            val mItems:MutableList<Blog> = mutableListOf()

            // The folder is fixed to "podcast" rather than read from the image.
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
            fragment.activity!!.runOnUiThread(PodcastListRunnable( fragment, pageIndex,type,title,subtitle,mItems))

        }
    }

}
