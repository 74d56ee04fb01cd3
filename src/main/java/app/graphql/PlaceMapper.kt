/*
 * Builds a GetPinnedListQuery.Place from Place.FIELDS by index. typename and id are non-optional
 * there, so the !! assertions match the field definitions, and only name may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.GetPinnedListQuery.Place.Companion.FIELDS

object PlaceMapper : (ResponseReader) -> GetPinnedListQuery.Place {
  override fun invoke(reader: ResponseReader): GetPinnedListQuery.Place = GetPinnedListQuery.Place(
        typename = reader.readString(FIELDS[0])!!,
        name = reader.readString(FIELDS[1]),
        id = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
    )
}
