/*
 * Builds a PrevImage from the three FIELDS entries; typename must be non-null, while name and
 * modelName may be null.
 */
package app.graphql

import app.graphql.PodCastNextQuery.PrevImage
import com.apollographql.apollo.api.internal.ResponseReader

object NameTripleReader : (ResponseReader) -> PrevImage {
        override fun invoke(reader: ResponseReader): PrevImage = reader.let { it1 ->
            PrevImage(
                typename = it1.readString(PrevImage.FIELDS[0])!!,
                name = it1.readString(PrevImage.FIELDS[1]),
                modelName = it1.readString(PrevImage.FIELDS[2])
            )
        }
}
