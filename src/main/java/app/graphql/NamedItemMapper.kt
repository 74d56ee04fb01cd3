/*
 * Builds GetPersonalOppListQuery.Category by index. The first string must be non-null. The
 * custom-scalar result is cast to String?, so null passes but a non-String value throws
 * ClassCastException. The last string may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object NamedItemMapper : (ResponseReader) -> GetPersonalOppListQuery.Category {
    override fun invoke(reader: ResponseReader) = GetPersonalOppListQuery.Category(
        reader.readString(field = GetPersonalOppListQuery.Category.FIELDS[0])!!,
        reader.readCustomType(field = GetPersonalOppListQuery.Category.FIELDS[1] as ResponseField.CustomTypeField) as String?,
        reader.readString(field = GetPersonalOppListQuery.Category.FIELDS[2])
    )
}
