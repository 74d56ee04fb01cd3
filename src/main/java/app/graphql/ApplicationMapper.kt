package app.graphql

import app.mapping.ResponseField
import app.fields.FieldReader

/**
 * Field order must match JobListQuery.Organization2.FIELDS; a null custom-type value at index 1
 * makes the non-null String cast throw.
 */
internal object ApplicationMapper : (FieldReader) -> JobListQuery.Organization2 {
    override fun invoke(reader: FieldReader) = JobListQuery.Organization2(
        reader.readString(field = JobListQuery.Organization2.FIELDS[0])!!,
        reader.readCustomType(field = JobListQuery.Organization2.FIELDS[1] as ResponseField.CustomTypeField) as String,
        reader.readObject(field = JobListQuery.Organization2.FIELDS[2], mapper = PodcastNextPrevMapper),
        reader.readString(field = JobListQuery.Organization2.FIELDS[3])
    )
}
