/*
 * Builds a PodCastNextQuery.PodcastImage from three strings read by FIELDS index. !! makes a
 * missing first string throw, while the other two are passed on as read.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SimpleItemAdapter : (ResponseReader) -> PodCastNextQuery.PodcastImage {
     override fun invoke(reader: ResponseReader): PodCastNextQuery.PodcastImage {
          return PodCastNextQuery.PodcastImage(
               reader.readString(PodCastNextQuery.PodcastImage.FIELDS[0])!!,
               reader.readString(PodCastNextQuery.PodcastImage.FIELDS[1]),
               reader.readString(PodCastNextQuery.PodcastImage.FIELDS[2])
          )
     }
}
