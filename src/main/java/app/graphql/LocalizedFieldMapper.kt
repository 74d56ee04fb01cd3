/*
 * Builds a GetOppDetailsQuery.Image from three string fields read in FIELDS order; a null first
 * field throws NullPointerException.
 */
package app.graphql

import re.GetOppDetailsQuery.Image
import com.apollographql.apollo.api.internal.ResponseReader

object LocalizedFieldMapper : (ResponseReader) -> Image {
    override fun invoke(reader: ResponseReader) = Image(
            reader.readString(Image.FIELDS[0])!!,
            reader.readString(Image.FIELDS[1]),
            reader.readString(Image.FIELDS[2])
    )
}
