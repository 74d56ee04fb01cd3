package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Positional read of OpportunityCriterion.FIELDS; the list at index 3 may be null.
 */
val NestedDataMapper: (ResponseReader) -> OppDetailsQuery.OpportunityCriterion = { reader ->
    val fields = OppDetailsQuery.OpportunityCriterion.FIELDS
    OppDetailsQuery.OpportunityCriterion(
        reader.readString(fields[0])!!,
        reader.readString(fields[1]),
        reader.readString(fields[2]),
        reader.readList(fields[3], ObjectFieldReader)
    )
}
