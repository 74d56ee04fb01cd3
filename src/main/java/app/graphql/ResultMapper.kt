/*
 * Builds a CategoryOppQuery.OpportunityType by reading OpportunityType.FIELDS by position and
 * delegating the image object at index 4 to ImageMapper. Only typename is asserted non-null; id,
 * titleLocale, icon and image may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.CategoryOppQuery.OpportunityType.Companion.FIELDS

object ResultMapper : (ResponseReader) -> CategoryOppQuery.OpportunityType {
  override fun invoke(reader: ResponseReader): CategoryOppQuery.OpportunityType =
      CategoryOppQuery.OpportunityType(
      typename = reader.readString(FIELDS[0])!!,
      id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
      titleLocale = reader.readString(FIELDS[2]),
      icon = reader.readString(FIELDS[3]),
      image = reader.readObject<CategoryOppQuery.CategoryImage>(FIELDS[4], ImageMapper)
  )
}
