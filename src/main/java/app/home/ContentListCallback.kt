/*
 * Builds one home section from a GraphQL list of personal opportunities. onSuccess turns each
 * non-null opportunity into a Blog carrying its image, category, country place and deadline. It
 * then posts that list, with the section's page index, type, titles and key, to ShowListRunnable
 * on the activity's UI thread. Errors reported through ApiCall are only printed.
 */
package app.home

import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response

import app.graphql.GetPersonalOppListQuery
import app.blog2.Blog

class ContentListCallback(val fragment: ForYouFragment, val pageIndex: Int,val type:String,val title:String,val subtitle:String,val key:String) : ApiCall.BaseCallback<GetPersonalOppListQuery.GetPersonalOppListData>() {

    override fun onError(e: AppException) {
        print(e)
    }
    override fun onSuccess( response: Response<GetPersonalOppListQuery.GetPersonalOppListData>) {

        val data=response.data!!
        val items=data.opportunities!!.data
        val mItems:ArrayList<Blog> = arrayListOf()

        // A null or empty list posts nothing, so no section is shown for this page index.
        if(items!=null && items.isNotEmpty()){
            var countryId=""
            var countryName=""
            var catId=""
            var catName=""
            var pic=""
            var folder=""
            for(item in items.filterNotNull()){
                if(item.image!=null){
                    pic=item.image!!.name.toString()
                    folder=item.image!!.folder.toString()
                }
                if(item.category!=null){
                    catName=item.category!!.name.toString()
                    catId=item.category!!.id.toString()
                }
                if(item.country!=null){
                    if(item.country!!.place!=null){
                        countryName=item.country!!.place!!.name.toString()
                        countryId=item.country!!.place!!.id
                    }
                }
                // isPinned and noDeadline must be non-null or the !! throws; a null deadline
                // becomes the text "null" through toString, and the description stays empty.
                mItems.add(
                    Blog(
                        item.id.toString(),
                        item.isPinned!!,
                        item.url.toString(),
                        item.title.toString(),
                        "",
                        countryId,
                        countryName,
                        catId,
                        catName,
                        item.deadline.toString(),
                        pic,
                        folder,item.noDeadline!!
                    ))
            }

            // fragment.activity must still be attached at this point, or the !! throws.
            fragment.activity!!.runOnUiThread(ShowListRunnable( fragment, pageIndex,type,title,subtitle,key,mItems))

        }
    }

}
