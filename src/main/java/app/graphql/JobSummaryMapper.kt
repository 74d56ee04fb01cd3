/*
 * Builds OpportunitiesQuery.Place from three FIELDS entries by index: a required string, a
 * required custom-scalar value read as String, and an optional string. FIELDS[1] must be a
 * CustomTypeField, or the cast throws.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object JobSummaryMapper : (ResponseReader) -> OpportunitiesQuery.Place {
    override fun invoke(reader: ResponseReader) = OpportunitiesQuery.Place(
        reader.readString(field = OpportunitiesQuery.Place.FIELDS[0])!!,
        reader.readCustomType<String>(OpportunitiesQuery.Place.FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(field = OpportunitiesQuery.Place.FIELDS[2])
    )
}
