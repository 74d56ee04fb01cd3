/*
 * Builds the followers page of GetFollowersOrgQuery from a required __typename, a required
 * paginator object read by CountReader, and a required list whose items are passed to
 * ResultReader2.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object OpportunitiesDataMapper : ResponseFieldMapper<GetFollowersOrgQuery.OrganizationFollowers> {
    override fun map(reader: ResponseReader): GetFollowersOrgQuery.OrganizationFollowers {
      val __typename = reader.readString(GetFollowersOrgQuery.OrganizationFollowers.RESPONSE_FIELDS[0])!!
      val paginatorInfo = reader.readObject(GetFollowersOrgQuery.OrganizationFollowers.RESPONSE_FIELDS[1], CountReader)!!
      // Because of the !! on the list and on each element, a null list or a null entry throws
      // rather than being dropped.
      val `data` = reader.readList(GetFollowersOrgQuery.OrganizationFollowers.RESPONSE_FIELDS[2]) { listItemReader ->
          ResultReader2(listItemReader)}!!.map { it!! }
      return GetFollowersOrgQuery.OrganizationFollowers(__typename, paginatorInfo, `data`)
    }
  }
