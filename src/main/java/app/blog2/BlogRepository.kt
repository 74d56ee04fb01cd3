/*
 * Builds query strings for two endpoints from filter values and sends them through the ApiRetrofit
 * instance from ServiceLocator. searchBlogs enqueues a SearchCallback, and loadSpecialties
 * enqueues a SpecialtyCallback. Both callbacks read context and callback from this repository to
 * reach the listener, so these must stay usable until a request completes. An exception thrown
 * while building or enqueueing a request is caught and only printed.
 */
package app.blog2

import android.content.Context
import app.util2.BlogSearchListener
import app.util2.ServiceLocator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class BlogRepository constructor(mContext: Context, callback: BlogSearchListener) {
    /**
     * Used by the callbacks for string resources and toasts.
     */
    public  var context:Context
    /**
     * Receives results and error text from both request callbacks.
     */
    public var callback: BlogSearchListener
    init {
        context=mContext
        this.callback=callback
    }

    /**
     * For example, term "a b", feature "", type "2" and page_order "3" give
     * "learn/all?full=0&term=a+b&type=2&page=3", because empty filters are dropped.
     */
    fun searchBlogs(    term: String,     feature:String, type:String,  page_order:String) {
            try{
                var urlRequest = ""
                // The condition always holds, so full=0 is always the first parameter and every
                // later one can start with &.
                if ("0".toString().length > 0) {
                    urlRequest = "?full=0"
                }
                if (term.toString().length > 0) {
                    // URL-encodes the term as UTF-8 (a space becomes +). If encoding throws, an
                    // empty term parameter is still appended.
                    val encodedTerm = try {
                        URLEncoder.encode(term, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        ""
                    }
                    urlRequest += "&term=" + encodedTerm
                }
                // Type, feature and page values are inserted as given, without encoding.
                if (type.toString().length > 0) {
                    urlRequest += "&type=$type"
                }
                if (feature.length > 0) {
                    urlRequest += "&featured=$feature"
                }
                if (page_order.length > 0) {
                    urlRequest += "&page=$page_order"
                }
                // If the locator returns something other than ApiRetrofit, the cast throws and the
                // catch below handles it.
                val call = (ServiceLocator.getInstance().getApi() as ApiRetrofit).searchBlog("learn/all" + urlRequest)
                call.enqueue(SearchCallback(this))
            }
           catch (e: java.lang.Exception) {
                // Prints a fixed message and nothing reaches the listener.
                System.out.print("حدث خطأ ما يرجى المحاولة مرة أخرى")
            }
    }


    /**
     * A type of "0" counts as no type. For example, type "0", cost "5" and page "2", with the rest
     * empty, give "speciality?count=10&page=2&cost=5".
     */
    public fun loadSpecialties(term: String,type:String,cost:String,skills:String,market:String,page:String) {
        try{
            var urlRequest = ""
            if (type.length != 0 && type != "0") {
                urlRequest = "&type=$type"
            }
            if (cost.length != 0) {
                urlRequest += "&cost=$cost"
            }
            if (skills.length != 0) {
                urlRequest += "&skills=$skills"
            }
            // The term is encoded the same way as in searchBlogs.
            if (term.length != 0) {
                val encodedTerm = try {
                    URLEncoder.encode(term, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    ""
                }
                urlRequest += "&term=" + encodedTerm
            }
            if (market.length != 0) {
                urlRequest += "&market=$market"
            }
            // The page comes right after the count, before the other filters.
            if (page.length != 0) {
                urlRequest = "&page=$page" + urlRequest
            }

            // The page size is fixed at 10 and becomes the first parameter after the ?.
            urlRequest="speciality?count=10"+urlRequest
            val call = (ServiceLocator.getInstance().getApi() as ApiRetrofit).speciality(urlRequest)
            call.enqueue(SpecialtyCallback(this))
        }
        catch (e: java.lang.Exception) {
            // Prints the localized system error, and the listener is not notified.
            System.out.print(context.getString(R.string.system_error))
        }
    }


}
