/*
 * Builds a JobListQuery.Opportunities from an Apollo ResponseReader; any other argument fails the
 * cast. It reads FIELDS by position: a required string at 0, a paginator object through
 * PageInfoReader at 1, and a list through ResultReader at 2.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object OpportunityListAdapter : (Any?) -> JobListQuery.Opportunities {
    override fun invoke(reader: Any?): JobListQuery.Opportunities {
        reader as ResponseReader
        val opportunities: String = reader.readString(JobListQuery.Opportunities.FIELDS[0])!!
        // A null object fails the cast to the non-null PaginatorInfo type rather than passing on
        // null.
        val paginatorInfo: JobListQuery.PaginatorInfo = reader.readObject(JobListQuery.Opportunities.FIELDS[1], PageInfoReader) as JobListQuery.PaginatorInfo
        // The !! makes a missing list, or any null element in it, throw. The elements are copied
        // into a fresh ArrayList.
        val data: List<JobListQuery.JobItem> = reader.readList(JobListQuery.Opportunities.FIELDS[2], ResultReader)!!.map { it!! }
        return JobListQuery.Opportunities(opportunities, paginatorInfo, ArrayList(data))
    }
}
