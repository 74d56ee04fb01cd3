/*
 * Reads one GetOppOfOrgQuery.Opportunities page in FIELDS order: first __typename, then
 * paginatorInfo through PageInputMapper, then the data list, whose items go to ConfigResultReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object OpportunitiesMapper2 : ResponseFieldMapper<GetOppOfOrgQuery.Opportunities> {
    override fun map(reader: ResponseReader): GetOppOfOrgQuery.Opportunities {
      val __typename = reader.readString(GetOppOfOrgQuery.Opportunities.FIELDS[0])!!
      val paginatorInfo = reader.readObject(GetOppOfOrgQuery.Opportunities.FIELDS[1], PageInputMapper)!!
      // The !! on the list and on each element enforces the non-null data declared in
      // Opportunities; an empty response list maps to an empty list.
      val `data` = reader.readList(GetOppOfOrgQuery.Opportunities.FIELDS[2]) { listItemReader ->
          ConfigResultReader(listItemReader)}!!.map { it!! }
      return GetOppOfOrgQuery.Opportunities(__typename, paginatorInfo, `data`)
    }
  }
