package app.audio

import app.graphql.PodCastDetailsQuery
import app.tasks.PodcastRunnable
import com.nortetra.androidfor9a.controllers.AppController
import app.mapping.o

internal class PodcastDetailsCallback(private val activity: PodActivity) :
        p2.a_2.a_3<PodCastDetailsQuery.Data>() {

    /**
     * The non-null assertions throw if the response has no data or no podcast.
     */
    override fun b(response: o<PodCastDetailsQuery.Data>) {
        if (!response.a()) {
            val details = response.b!!
            val post = details.podcast!!
            if (AppController.language == "ar") {
            }
            if (AppController.language == "ar") {
            }
            // The view update is posted to the UI thread because this callback may run elsewhere.
            activity.runOnUiThread(
                    PodcastRunnable(
                            1,
                            post,
                            activity,
                    ))
        }
    }

    override fun a(e: x2.b_2) {
        print(e)
    }
}
