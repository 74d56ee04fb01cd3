/*
 * Handles an OpportunitiesQuery2 response: success asserts the response data is non-null and
 * throws if it is absent, while an error prints its message.
 */
package app.opportunity

import app.errors.AppException
import app.graphql.OpportunitiesQuery2
import com.apollographql.apollo.api.Response
import app.network.ApiCall

class DiscardCallback : ApiCall.BaseCallback<OpportunitiesQuery2.Data>() {
    public override fun onSuccess(response: Response<OpportunitiesQuery2.Data>) {
        val `result` = response.data!!
    }

    public override fun onError(e: AppException) {
        print(e.message)
    }
}
