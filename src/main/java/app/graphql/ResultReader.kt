/*
 * Reads one list element as an object through ProgramMapper and casts the result to
 * JobListQuery.JobItem.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object ResultReader : (ResponseReader.ListItemReader) -> JobListQuery.JobItem {
    override fun invoke(listReader: ResponseReader.ListItemReader): JobListQuery.JobItem {
        return listReader.readObject(ProgramMapper) as JobListQuery.JobItem
    }
}
