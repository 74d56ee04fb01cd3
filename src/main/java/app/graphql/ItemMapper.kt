/*
 * Builds a PodCastNextQuery.PodcastNext by reading FIELDS indices 0 to 9 and passing the nested
 * image at index 9 to SimpleItemAdapter. Compared with DetailMapper, this reader also reads
 * titleEn at index 3, which shifts every later index up by one.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.PodCastNextQuery.PodcastNext.Companion.FIELDS

object ItemMapper : (ResponseReader) -> PodCastNextQuery.PodcastNext {
  /**
   * Only typename is asserted with !!; all the other values pass through as nullable.
   */
  override fun invoke(reader: ResponseReader): PodCastNextQuery.PodcastNext = PodCastNextQuery.PodcastNext(
        typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
        titleAr = reader.readString(FIELDS[2]),
        titleEn = reader.readString(FIELDS[3]),
        audioFile = reader.readString(FIELDS[4]),
        audioDuration = reader.readString(FIELDS[5]),
        shortDescriptionAr = reader.readString(FIELDS[6]),
        shortDescriptionEn = reader.readString(FIELDS[7]),
        shareUrl = reader.readString(FIELDS[8]),
        image = reader.readObject<PodCastNextQuery.PodcastImage>(FIELDS[9], SimpleItemAdapter)
    )
}
