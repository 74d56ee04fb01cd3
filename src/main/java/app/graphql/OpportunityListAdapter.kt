package app.graphql

/**
 * A null list, or any null item in it, throws NullPointerException, so a partial job list is never
 * returned.
 */
object OpportunityListAdapter : jf.i_2(1), if_.l_2 {
    override fun f(reader: Any?): JobListQuery.Opportunities {
        reader as s2.j_2
        val opportunities: String = reader.c(JobListQuery.Opportunities.FIELDS[0])!!
        val paginatorInfo: JobListQuery.PaginatorInfo = reader.d(JobListQuery.Opportunities.FIELDS[1], PageInfoReader) as JobListQuery.PaginatorInfo
        val data: List<JobListQuery.JobItem> = reader.f(JobListQuery.Opportunities.FIELDS[2], ResultReader)!!.map { it!! }
        return JobListQuery.Opportunities(opportunities, paginatorInfo, data)
    }
}
