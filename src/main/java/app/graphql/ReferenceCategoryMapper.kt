/*
 * Builds a GetOppDetailsQuery.Place from the re package by reading its FIELDS in order: a required
 * __typename, a required custom scalar id (both enforced with !!), and an optional name.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceCategoryMapper : ResponseFieldMapper<GetOppDetailsQuery.Place> {
    override fun map(reader: ResponseReader): GetOppDetailsQuery.Place {
      val __typename = reader.readString(GetOppDetailsQuery.Place.FIELDS[0])!!
      // readCustomType requires a CustomTypeField, so the cast throws a ClassCastException if
      // FIELDS[1] is declared as any other field kind.
      val id = reader.readCustomType<String>(GetOppDetailsQuery.Place.FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(GetOppDetailsQuery.Place.FIELDS[2])
      return GetOppDetailsQuery.Place(__typename, id, name)
    }
  }
