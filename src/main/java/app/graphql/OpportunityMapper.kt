/*
 * Maps one GetFollowersOrgQuery.User by reading RESPONSE_FIELDS by position: a required
 * __typename, a required custom scalar id, an optional nested image parsed by TagReader, and
 * optional first and last names.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object OpportunityMapper : ResponseFieldMapper<GetFollowersOrgQuery.User> {
    override fun map(reader: ResponseReader): GetFollowersOrgQuery.User {
      val __typename = reader.readString(GetFollowersOrgQuery.User.RESPONSE_FIELDS[0])!!
      // Because of the !!, a user without an id fails with a NullPointerException rather than
      // producing a User with a null id.
      val id = reader.readCustomType<String>(GetFollowersOrgQuery.User.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val image = reader.readObject(GetFollowersOrgQuery.User.RESPONSE_FIELDS[2], TagReader)
      val firstName = reader.readString(GetFollowersOrgQuery.User.RESPONSE_FIELDS[3])
      val lastName = reader.readString(GetFollowersOrgQuery.User.RESPONSE_FIELDS[4])
      return GetFollowersOrgQuery.User(__typename, id, image, firstName, lastName)
    }
  }
