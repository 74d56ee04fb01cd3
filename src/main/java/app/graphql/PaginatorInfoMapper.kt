/*
 * Builds an OpportunitiesQuery.PaginatorInfo from four positional reads and asserts every value
 * with !!. Any missing field therefore throws a NullPointerException instead of producing a
 * partial object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.OpportunitiesQuery.PaginatorInfo.Companion.FIELDS

object PaginatorInfoMapper : (ResponseReader) -> OpportunitiesQuery.PaginatorInfo {
  override fun invoke(reader: ResponseReader): OpportunitiesQuery.PaginatorInfo =
      OpportunitiesQuery.PaginatorInfo(
      __typename = reader.readString(FIELDS[0])!!,
      total = reader.readInt(FIELDS[1])!!,
      hasMorePages = reader.readBoolean(FIELDS[2])!!,
      lastPage = reader.readInt(FIELDS[3])!!
  )
}
