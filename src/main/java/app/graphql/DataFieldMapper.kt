/*
 * Acts as the root mapper that GetOppOfOrgQuery.responseFieldMapper returns; it reads the nullable
 * opportunities object and hands its contents to OpportunitiesMapper2.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetOppOfOrgQuery.Data> {
    override fun map(reader: ResponseReader): GetOppOfOrgQuery.Data {
      val opportunities =
          reader.readObject(GetOppOfOrgQuery.Data.FIELDS[0], OpportunitiesMapper2::map)
      return GetOppOfOrgQuery.Data(opportunities)
    }
  }
