/*
 * Adapts JobFieldsListMapper to list items, so each element of getJobFieldsList is read as an
 * object through it.
 */
package app.graphql

import app.graphql.JobFieldsQuery.JobFieldsListItem
import com.apollographql.apollo.api.internal.ResponseReader

object JobFieldsListReader : (ResponseReader.ListItemReader) -> JobFieldsListItem {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(JobFieldsListMapper)
}
