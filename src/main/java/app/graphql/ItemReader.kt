/*
 * Builds a PodCastDetailsQuery.PodcastImage from three string fields read by index from FIELDS.
 * Only the first value, __typename, is forced non-null with !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object ItemReader : (ResponseReader) -> PodCastDetailsQuery.PodcastImage {
    override fun invoke(reader: ResponseReader): PodCastDetailsQuery.PodcastImage {
        return PodCastDetailsQuery.PodcastImage(
            typename = reader.readString(PodCastDetailsQuery.PodcastImage.FIELDS[0])!!,
            modelName = reader.readString(PodCastDetailsQuery.PodcastImage.FIELDS[1]),
            name = reader.readString(PodCastDetailsQuery.PodcastImage.FIELDS[2])
        )
    }
}
