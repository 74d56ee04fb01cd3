/*
 * Maps one GetFollowersOrgQuery.FollowerEdge from a required __typename and a nested user object
 * parsed by OpportunityMapper.map; a missing __typename throws a NullPointerException through the
 * !! operator.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataWrapperMapper : ResponseFieldMapper<GetFollowersOrgQuery.FollowerEdge> {
    override fun map(reader: ResponseReader): GetFollowersOrgQuery.FollowerEdge {
      val __typename = reader.readString(GetFollowersOrgQuery.FollowerEdge.RESPONSE_FIELDS[0])!!
      val user = reader.readObject(GetFollowersOrgQuery.FollowerEdge.RESPONSE_FIELDS[1], OpportunityMapper::map)
      return GetFollowersOrgQuery.FollowerEdge(__typename, user)
    }
  }
