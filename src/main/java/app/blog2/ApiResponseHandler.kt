/*
 * Receives the result of an Apollo GraphQL opportunities query and hands it to the listener held
 * by the given BlogRepository. Error-free responses go through as results, and any other response
 * goes through as the localized system error text.
 */
package app.blog2

import app.graphql.OpportunitiesQuery.Data
import com.nortetra.androidfor9a.R
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ApiResponseHandler(val holder: BlogRepository):ApolloCall.Callback<Data>() {
    /**
     * A failure is only printed to standard output, and the listener is not notified.
     */
    override fun onFailure(e: ApolloException) {
        System.out.print(e)
    }


    override fun onResponse(response: Response<Data>) {
       // A response carrying GraphQL errors is not delivered as results, even if it also holds
       // data.
       if(!response.hasErrors())
           holder.callback.onResultsLoaded(response )

        else
           holder.callback.onSearchText(holder.context.getString(R.string.system_error))
    }
}
