/*
 * Turns one response object into a GetPinnedListQuery.Country by reading a required __typename, a
 * nullable custom scalar id and a nested place object.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CountryMapper : ResponseFieldMapper<GetPinnedListQuery.Country> {
    override fun map(reader: ResponseReader): GetPinnedListQuery.Country {
      val __typename = reader.readString(GetPinnedListQuery.Country.FIELDS[0])!!
      val id = reader.readCustomType<String>(GetPinnedListQuery.Country.FIELDS[1] as ResponseField.CustomTypeField)
      // PlaceMapper parses the nested place from its own reader; when the response has no place,
      // the value stays null.
      val place = reader.readObject(GetPinnedListQuery.Country.FIELDS[2], PlaceMapper)
      return GetPinnedListQuery.Country(__typename, id, place)
    }
  }
