package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Unwraps one list element as an object using NestedDataMapper.
 */
val NestedDataAdapter: (ResponseReader.ListItemReader) -> OppDetailsQuery.OpportunityCriterion = { reader ->
    reader.readObject(NestedDataMapper)
}
