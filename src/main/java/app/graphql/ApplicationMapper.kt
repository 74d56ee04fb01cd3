/*
 * Builds a JobListQuery.Organization2 by reading its four FIELDS entries by index, in constructor
 * order. The first two must be present, or the !! assertion throws. The third is a nested object
 * read through imageReader, and the fourth may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ApplicationMapper : (ResponseReader) -> JobListQuery.Organization2 {
    override fun invoke(reader: ResponseReader) = JobListQuery.Organization2(
        reader.readString(field = JobListQuery.Organization2.FIELDS[0])!!,
        reader.readCustomType<String>(JobListQuery.Organization2.FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(JobListQuery.Organization2.FIELDS[2], imageReader),
        reader.readString(field = JobListQuery.Organization2.FIELDS[3])
    )
}
