/*
 * Builds a CategoryOppQuery.CategoryImage from three positional FIELDS reads, and ResultMapper
 * uses it as its nested reader. A missing __typename throws, while name and folder may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.CategoryOppQuery.CategoryImage.Companion.FIELDS

object ImageMapper : (ResponseReader) -> CategoryOppQuery.CategoryImage {
  override fun invoke(reader: ResponseReader): CategoryOppQuery.CategoryImage =
      CategoryOppQuery.CategoryImage(
      typename = reader.readString(FIELDS[0])!!,
      name = reader.readString(FIELDS[1]),
      folder = reader.readString(FIELDS[2])
  )
}
