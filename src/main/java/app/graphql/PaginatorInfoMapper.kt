package app.graphql

import app.graphql.OpportunitiesQuery.PaginatorInfo.Companion.FIELDS

/**
 * All four fields are required. A null value throws instead of defaulting to zero or false.
 */
object PaginatorInfoMapper : (s2.j_2) -> OpportunitiesQuery.PaginatorInfo {
  override fun invoke(reader: s2.j_2): OpportunitiesQuery.PaginatorInfo =
      OpportunitiesQuery.PaginatorInfo(
      __typename = reader.c(FIELDS[0])!!,
      count = reader.a(FIELDS[1])!!,
      hasMorePages = reader.e(FIELDS[2])!!,
      currentPage = reader.a(FIELDS[3])!!
  )
}
