package app.graphql

import app.graphql.PrevImage
import com.apollographql.apollo.api.internal.ResponseReader

object NameTripleReader : (ResponseReader) -> PrevImage {
        /**
         * Only __typename is required; name and folder may be null and are passed through as is.
         */
        override fun invoke(reader: ResponseReader): PrevImage = reader.let { it1 ->
            PrevImage(
                __typename = it1.readString(PrevImage.RESPONSE_FIELDS[0])!!,
                name = it1.readString(PrevImage.RESPONSE_FIELDS[1]),
                folder = it1.readString(PrevImage.RESPONSE_FIELDS[2])
            )
        }
}
