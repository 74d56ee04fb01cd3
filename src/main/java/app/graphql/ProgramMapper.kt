/*
 * Builds a JobListQuery.JobItem from eight FIELDS entries by index. It reads a required string, a
 * custom scalar cast to String?, a nullable Boolean, two nullable strings, and three nullable
 * nested objects read through SimpleFieldsAdapter, ApplicationMapper (which yields Organization2)
 * and ResponseDeserializer.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramMapper : (ResponseReader) -> JobListQuery.JobItem {
    override fun invoke(reader: ResponseReader) =
        JobListQuery.JobItem(
            reader.readString(field = JobListQuery.JobItem.FIELDS[0])!!,
            reader.readCustomType(field = JobListQuery.JobItem.FIELDS[1] as ResponseField.CustomTypeField) as String?,
            reader.readBoolean(field = JobListQuery.JobItem.FIELDS[2]),
            reader.readString(field = JobListQuery.JobItem.FIELDS[3]),
            reader.readString(field = JobListQuery.JobItem.FIELDS[4]),
            reader.readObject(JobListQuery.JobItem.FIELDS[5], SimpleFieldsAdapter),
            reader.readObject(JobListQuery.JobItem.FIELDS[6], ApplicationMapper),
            reader.readObject(JobListQuery.JobItem.FIELDS[7], ResponseDeserializer)
        )
}
