package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Required __typename and id fail with NullPointerException when missing; only name is optional.
 */
object ReferenceCategoryMapper : ResponseFieldMapper<OppDetailsQuery.Place> {
    override fun map(reader: ResponseReader): OppDetailsQuery.Place {
      val __typename = reader.c(OppDetailsQuery.Place.FIELDS[0])!!
      val id = reader.readCustomType<String>(OppDetailsQuery.Place.FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.c(OppDetailsQuery.Place.FIELDS[2])
      return OppDetailsQuery.Place(__typename, id, name)
    }
  }
