/*
 * Handles the result of an ApplyOppMutation request: errors are printed to standard output, and a
 * success whose applyToJob is non-null with status true prints a fixed marker.
 */
package com.nortetra.androidfor9a.opportunity.details

import app.network.ApiCall
import app.errors.AppException
import app.graphql.ApplyOppMutation
import com.apollographql.apollo.api.Response

class NotificationCallback : ApiCall.BaseCallback<ApplyOppMutation.ApplyOppData>() {
    override fun onError(e: AppException) {
        System.out.print(e.toString())
     }

    override fun onSuccess(response: Response<ApplyOppMutation.ApplyOppData>) {
        val data = response.data
        val retry = data?.applyToJob
        if(retry != null) {
            if (retry.status == true) {
                System.out.print("NOTTTTIFFFFFYYYYY")
            }
        }
    }

}
