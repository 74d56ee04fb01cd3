package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a User2 in field order; __typename and id are required, while image, firstName and
 * lastName may be null.
 */
object OpportunityMapper : ResponseFieldMapper<GetFollowersOrgQuery.User2> {
    override fun map(reader: ResponseReader): GetFollowersOrgQuery.User2 {
      val __typename = reader.c(GetFollowersOrgQuery.User2.RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(GetFollowersOrgQuery.User2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The image object is delegated to TagReader and stays null when the field is absent.
      val image = reader.d(GetFollowersOrgQuery.User2.RESPONSE_FIELDS[2], TagReader::map)
      val firstName = reader.c(GetFollowersOrgQuery.User2.RESPONSE_FIELDS[3])
      val lastName = reader.c(GetFollowersOrgQuery.User2.RESPONSE_FIELDS[4])
      return GetFollowersOrgQuery.User2(__typename, id, image, firstName, lastName)
    }
  }
