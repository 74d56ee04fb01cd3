package app.graphql

import app.mapping.ResponseField
import app.fields.FieldReader

/**
 * Index 1 is cast to non-null String, so a missing value there throws, unlike the optional string
 * at index 2.
 */
internal object JobSummaryMapper : (FieldReader) -> OpportunitiesQuery.Place {
    override fun invoke(reader: FieldReader) = OpportunitiesQuery.Place(
        reader.readString(field = OpportunitiesQuery.Place.FIELDS[0])!!,
        reader.readCustomType(field = OpportunitiesQuery.Place.FIELDS[1] as ResponseField.CustomTypeField) as String,
        reader.readString(field = OpportunitiesQuery.Place.FIELDS[2])
    )
}
