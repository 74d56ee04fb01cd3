/*
 * Builds a JobFieldsQuery.JobField by reading FIELDS by index: a required string, a custom scalar
 * read as String, then an optional string.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

val PlaceMapper3: (ResponseReader) -> JobFieldsQuery.JobField = { reader ->
    val fields = JobFieldsQuery.JobField.FIELDS
    JobFieldsQuery.JobField(
        reader.readString(fields[0])!!,
        reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField),
        reader.readString(fields[2])
    )
}
