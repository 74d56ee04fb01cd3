package app.graphql

import s2.j_2

object PageInfoReader : (j_2) -> JobListQuery.PaginatorInfo {
    override fun invoke(reader: j_2): JobListQuery.PaginatorInfo {
        // All four fields are required; any null value throws NullPointerException and fails
        // parsing.
        return JobListQuery.PaginatorInfo(
            __typename = reader.c(JobListQuery.PaginatorInfo.FIELDS[0])!!,
            perPage = reader.a(JobListQuery.PaginatorInfo.FIELDS[1])!!,
            currentPage = reader.a(JobListQuery.PaginatorInfo.FIELDS[2])!!,
            hasMorePages = reader.e(JobListQuery.PaginatorInfo.FIELDS[3])!!
        )
    }
}
