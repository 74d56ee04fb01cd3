package app.opportunity

import app.errors.AppException
import app.graphql.OpportunitiesQuery2
import app.mapping.ApiResult
import app.network.ScreenType.BaseCallback

/**
 * Success only asserts the response has data; nothing is updated.
 */
class DiscardCallback : BaseCallback<OpportunitiesQuery2.Data>() {
    public override fun onSuccess(response: ApiResult<OpportunitiesQuery2.Data>) {
        val `result` = response.data!!
    }

    public override fun onError(e: AppException) {
        print(e.message)
    }
}
