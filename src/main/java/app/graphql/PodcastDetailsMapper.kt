/*
 * Builds PodCastDetailsQuery.PodcastDetails by reading all ten FIELDS entries in index order into
 * the matching constructor positions. Only __typename is asserted non-null with !!. The id custom
 * scalar is cast to String?, the seven strings at indices 2 to 8 may each be null, and image at
 * index 9 is a nested object read through ItemReader that may also be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object PodcastDetailsMapper : (ResponseReader) -> PodCastDetailsQuery.PodcastDetails {
    override fun invoke(reader: ResponseReader) = PodCastDetailsQuery.PodcastDetails(
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[0])!!,
        reader.readCustomType(field = PodCastDetailsQuery.PodcastDetails.FIELDS[1] as ResponseField.CustomTypeField) as String?,
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[2]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[3]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[4]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[5]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[6]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[7]),
        reader.readString(field = PodCastDetailsQuery.PodcastDetails.FIELDS[8]),
        reader.readObject(PodCastDetailsQuery.PodcastDetails.FIELDS[9], ItemReader)
    )
}
