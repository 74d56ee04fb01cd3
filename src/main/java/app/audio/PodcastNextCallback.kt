/*
 * Takes the neighbour query result and sets up the previous and next arrows on the podcast screen.
 * For each neighbour that exists, the arrow gets the gray tint and a cover URL is built when the
 * image has a name. A click on that arrow sends a details query through PodcastDetailsCallback,
 * which reloads this same screen. A missing neighbour gets the disabled tint and no new click
 * handler, and error responses change nothing.
 */
package app.audio

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.graphql.PodCastDetailsQuery
import app.graphql.PodCastNextQuery
import app.ui.Constants
import com.nortetra.androidfor9a.R
import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.api.Response

internal class PodcastNextCallback(private val activity: PodActivity) :
        ApiCall.BaseCallback<PodCastNextQuery.Data>() {
    override fun onSuccess(response: Response<PodCastNextQuery.Data>) {
        if (!response.hasErrors()) {
            // These !! calls throw when the data or its podcastNextPrev is absent even though no
            // errors were reported.
            val podNext = response.data!!
            val nextPrev = podNext.podcastNextPrev!!
            val next = nextPrev.next
            val prev = nextPrev.prev
            // Cover URLs stay empty unless the neighbour's image has a name.
            var pImage = ""
            var nImage = ""
            if (prev != null) {
                (activity.findCachedViewById(R.id.prev_podcast) as ImageView).setColorFilter(
                        ContextCompat.getColor(activity, R.color.dark_gray_text),
                        PorterDuff.Mode.SRC_IN)
                // The image itself is asserted non-null; only its name is checked.
                val prevImage = prev.image!!
                if (prevImage.name != null) {
                    pImage = Constants.buildImageUrl(
                            "300", "200", "100",
                            prevImage.name.toString(), prevImage.modelName.toString())
                }
                // The arrow opens the neighbour: its details are loaded into this screen.
                val prevItem = PodcastItem(prev.id.toString(), prev.audioFile.toString(),
                        prev.shareUrl.toString(), prev.titleAr.toString(), pImage,
                        "prev.description()", prev.audioDuration.toString())
                (activity.findCachedViewById(R.id.prev_podcast) as ImageView).setOnClickListener { ApiCall(activity.graphQlClient.query(PodCastDetailsQuery(prevItem.id))).enqueue(PodcastDetailsCallback(activity)) }
            } else {
                (activity.findCachedViewById(R.id.prev_podcast) as ImageView).setColorFilter(
                        ContextCompat.getColor(activity, R.color.disable_button),
                        PorterDuff.Mode.SRC_IN)
            }
            // The same steps as the previous side, except that modelName is asserted non-null
            // instead of being converted with toString().
            if (next != null) {
                (activity.findCachedViewById(R.id.next_podcast) as ImageView).setColorFilter(
                        ContextCompat.getColor(activity, R.color.dark_gray_text),
                        PorterDuff.Mode.SRC_IN)
                val nextImage = next.image!!
                if (nextImage.name != null) {
                    nImage = Constants.buildImageUrl(
                            "300", "200", "100",
                            nextImage.name.toString(), nextImage.modelName!!)
                }
                // The click handler below captures this item and queries details by its id.
                val nextItem = PodcastItem(next.id.toString(), next.audioFile.toString(),
                        next.shareUrl.toString(), next.titleAr.toString(), nImage,
                        "next.description()", next.audioDuration.toString())
                (activity.findCachedViewById(R.id.next_podcast) as ImageView).setOnClickListener { ApiCall(activity.graphQlClient.query(PodCastDetailsQuery(nextItem.id))).enqueue(PodcastDetailsCallback(activity)) }
            } else {
                (activity.findCachedViewById(R.id.next_podcast) as ImageView).setColorFilter(
                        ContextCompat.getColor(activity, R.color.disable_button),
                        PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Failures are printed to standard output, and the arrows keep whatever tint and handlers they
     * already had.
     */
    override fun onError(e: AppException) {
        print(e)
    }
}
