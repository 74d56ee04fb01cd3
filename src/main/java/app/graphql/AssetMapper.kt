/*
 * Builds a GetPersonalOppListQuery.Country2 by index. The first string must be non-null, and the
 * second entry is a nested object read through TypedFieldsAdapter that may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetMapper : (ResponseReader) -> GetPersonalOppListQuery.Country2 {
    override fun invoke(reader: ResponseReader) = GetPersonalOppListQuery.Country2(
        reader.readString(field = GetPersonalOppListQuery.Country2.FIELDS[0])!!,
        reader.readObject(GetPersonalOppListQuery.Country2.FIELDS[1], TypedFieldsAdapter)
    )
}
