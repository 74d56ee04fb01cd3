/*
 * Builds one JobFieldsListItem from a response reader: a required __typename, a nullable count,
 * and the nested jobField object, which is read by PlaceMapper3. A missing __typename throws
 * NullPointerException.
 */
package app.graphql

import app.graphql.JobFieldsQuery.JobField
import app.graphql.JobFieldsQuery.JobFieldsListItem
import com.apollographql.apollo.api.internal.ResponseReader

object JobFieldsListMapper : (ResponseReader) -> JobFieldsListItem {
    override fun invoke(reader: ResponseReader) = JobFieldsListItem(
            reader.readString(JobFieldsListItem.FIELDS[0])!!,
            reader.readInt(JobFieldsListItem.FIELDS[1]),
            reader.readObject<JobField>(JobFieldsListItem.FIELDS[2], PlaceMapper3)
    )
}
