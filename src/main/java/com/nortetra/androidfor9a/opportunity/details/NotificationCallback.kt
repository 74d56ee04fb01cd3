package com.nortetra.androidfor9a.opportunity.details

import app.client.GraphQlCall
import app.errors.AppException
import app.graphql.ApplyOppMutation
import app.mapping.ApiResult

/**
 * Result handler for the apply mutation. It only prints to standard output and changes no state,
 * whether it succeeds or fails.
 */
class NotificationCallback : GraphQlCall.BaseCallback<ApplyOppMutation.ApplyOppData>() {
    override fun onError(e: AppException) {
        System.out.print(e.toString())
     }

    override fun onSuccess(response: ApiResult<ApplyOppMutation.ApplyOppData>) {
        val data = response.data
        val retry = data?.applyToJob
        // applyToJob may be absent; success must be exactly true to count.
        if(retry != null) {
            if (retry.success == true) {
                System.out.print("NOTTTTIFFFFFYYYYY")
            }
        }
    }

}
