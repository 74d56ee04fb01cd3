/*
 * Receives a blog search screen's events: typed text, a chosen filter and a possibly null query
 * response.
 */
package app.util2

import com.nortetra.androidfor9a.models.FilterBlogModel
import com.apollographql.apollo.api.Response
import app.graphql.OpportunitiesQuery

interface BlogSearchListener {
    fun onSearchText(text : String)
    fun onFilterSelected(filter : FilterBlogModel)
    fun onResultsLoaded(result : Response<OpportunitiesQuery.Data>?)
}
