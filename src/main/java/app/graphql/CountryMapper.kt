package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The id field is nullable here, so it is not unwrapped; place is read as an object by PlaceMapper
 * and may be null.
 */
object CountryMapper : ResponseFieldMapper<PinnedListQuery.Country2> {
    override fun map(reader: ResponseReader): PinnedListQuery.Country2 {
      val __typename = reader.c(PinnedListQuery.Country2.FIELDS[0])!!
      val id = reader.readCustomType<String>(PinnedListQuery.Country2.FIELDS[1] as ResponseField.CustomTypeField)
      val place = reader.d(PinnedListQuery.Country2.FIELDS[2], PlaceMapper::map)
      return PinnedListQuery.Country2(__typename, id, place)
    }
  }
