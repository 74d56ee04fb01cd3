/*
 * Builds a JobListQuery.PaginatorInfo from four fields read by index. Each is forced non-null with
 * !!, so a null total, lastPage or hasMorePages throws NullPointerException during parsing.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object PageInfoReader : (ResponseReader) -> JobListQuery.PaginatorInfo {
    override fun invoke(reader: ResponseReader): JobListQuery.PaginatorInfo {
        return JobListQuery.PaginatorInfo(
            typename = reader.readString(JobListQuery.PaginatorInfo.FIELDS[0])!!,
            total = reader.readInt(JobListQuery.PaginatorInfo.FIELDS[1])!!,
            lastPage = reader.readInt(JobListQuery.PaginatorInfo.FIELDS[2])!!,
            hasMorePages = reader.readBoolean(JobListQuery.PaginatorInfo.FIELDS[3])!!
        )
    }
}
