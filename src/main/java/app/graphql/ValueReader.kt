/*
 * Reads the category object of a GetOppDetailsQuery.Opportunity for SettingsReader, which hands it
 * FIELDS[16].
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one GetOppDetailsQuery.Category; __typename is required, id and name may be null.
 */
object ValueReader : Function1<ResponseReader, GetOppDetailsQuery.Category> {
    /**
     * The argument order must match Category.FIELDS. FIELDS[1] is cast to
     * ResponseField.CustomTypeField so readCustomType can convert id, and the cast throws
     * ClassCastException if that entry is another field kind.
     */
    override fun invoke(reader: ResponseReader): GetOppDetailsQuery.Category {
        return GetOppDetailsQuery.Category(
            __typename = reader.readString(GetOppDetailsQuery.Category.FIELDS[0])!!,
            id = reader.readCustomType(GetOppDetailsQuery.Category.FIELDS[1] as ResponseField.CustomTypeField),
            name = reader.readString(GetOppDetailsQuery.Category.FIELDS[2]))
    }
}
