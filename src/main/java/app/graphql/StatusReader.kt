/*
 * Builds an OpportunitiesQuery.Category from __typename, a custom-type id and name, read by index
 * into FIELDS. FIELDS[1] must be a CustomTypeField whose adapter yields a String or null, or the
 * casts throw.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader


object StatusReader : (ResponseReader) -> OpportunitiesQuery.Category {
    override fun invoke(reader: ResponseReader): OpportunitiesQuery.Category {
        return OpportunitiesQuery.Category(
            __typename = reader.readString(OpportunitiesQuery.Category.FIELDS[0])!!,
            id = reader.readCustomType(OpportunitiesQuery.Category.FIELDS[1] as ResponseField.CustomTypeField) as String?,
            name = reader.readString(OpportunitiesQuery.Category.FIELDS[2])
        )
    }
}
