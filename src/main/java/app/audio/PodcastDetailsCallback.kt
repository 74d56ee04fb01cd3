/*
 * Handles the podcast details response. When it has no GraphQL errors, the podcast from its data
 * is wrapped in a LoadTask and posted to the activity's UI thread; failures are only printed.
 */
package app.audio

import app.graphql.PodCastDetailsQuery
import app.network.ApiCall
import app.errors.AppException
import app.task.LoadTask
import com.nortetra.androidfor9a.controllers.AppController
import com.apollographql.apollo.api.Response

internal class PodcastDetailsCallback(private val activity: PodActivity) :
        ApiCall.BaseCallback<PodCastDetailsQuery.PodcastDetailsData>() {

    override fun onSuccess(response: Response<PodCastDetailsQuery.PodcastDetailsData>) {
        if (!response.hasErrors()) {
            // Both !! calls throw if the response has no data or no podcast even though it
            // reported no errors.
            val details = response.data!!
            val post = details.podcast!!
            if (AppController.language == "ar") {
            }
            if (AppController.language == "ar") {
            }
            activity.runOnUiThread(
                    LoadTask(
                            1,
                            post,
                            activity,
                    ))
        }
    }

    override fun onError(e: AppException) {
        print(e)
    }
}
