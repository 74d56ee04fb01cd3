package app.graphql

import s2.j_2

/**
 * Reads one list element as a JobItem using ProgramMapper, and casts the result.
 */
object ResultReader : (j_2.a_2) -> JobListQuery.JobItem {
    override fun invoke(listReader: j_2.a_2): JobListQuery.JobItem {
        return listReader.a(ProgramMapper) as JobListQuery.JobItem
    }
}
