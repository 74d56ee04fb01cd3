/*
 * Builds a PodCastNextQuery.PodcastPrev from one response object by reading PodcastPrev.FIELDS by
 * position, and hands the nested image object at index 8 to NameTripleReader. Reordering that
 * FIELDS array without changing these indices would put values into the wrong properties.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.PodCastNextQuery.PodcastPrev.Companion.FIELDS

object DetailMapper : (ResponseReader) -> PodCastNextQuery.PodcastPrev {
  /**
   * Only typename is asserted non-null, so !! throws when it is missing; every other property
   * accepts null.
   */
  override fun invoke(reader: ResponseReader): PodCastNextQuery.PodcastPrev = PodCastNextQuery.PodcastPrev(
        typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
        titleAr = reader.readString(FIELDS[2]),
        audioFile = reader.readString(FIELDS[3]),
        audioDuration = reader.readString(FIELDS[4]),
        shortDescriptionAr = reader.readString(FIELDS[5]),
        shortDescriptionEn = reader.readString(FIELDS[6]),
        shareUrl = reader.readString(FIELDS[7]),
        image =
            reader.readObject<PodCastNextQuery.PrevImage>(FIELDS[8], NameTripleReader)
    )
}
