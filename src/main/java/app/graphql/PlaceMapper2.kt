/*
 * Reads a GetOppOfOrgQuery.Place from one response object; __typename and the custom scalar id
 * must both be present while name may be null, matching the optional flags in Place.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PlaceMapper2 : ResponseFieldMapper<GetOppOfOrgQuery.Place> {
    override fun map(reader: ResponseReader): GetOppOfOrgQuery.Place {
      val __typename = reader.readString(GetOppOfOrgQuery.Place.FIELDS[0])!!
      val id = reader.readCustomType<String>(GetOppOfOrgQuery.Place.FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(GetOppOfOrgQuery.Place.FIELDS[2])
      return GetOppOfOrgQuery.Place(__typename, id, name)
    }
  }
