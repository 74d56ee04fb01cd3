/*
 * Builds a PodCastNextQuery.PodcastNextPrev from a response reader by reading its three fields in
 * FIELDS order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ComplexItemAdapter : (ResponseReader) -> PodCastNextQuery.PodcastNextPrev {
     override fun invoke(reader: ResponseReader): PodCastNextQuery.PodcastNextPrev {
          // Only the first string is forced with !!, so a missing value throws; the two nested
          // objects are passed on as read.
          return PodCastNextQuery.PodcastNextPrev(
               reader.readString(PodCastNextQuery.PodcastNextPrev.FIELDS[0])!!,
               reader.readObject(PodCastNextQuery.PodcastNextPrev.FIELDS[1], ItemMapper),
               reader.readObject(PodCastNextQuery.PodcastNextPrev.FIELDS[2], DetailMapper)
          )
     }
}
