/*
 * Adapts DetailReader to list items, so each element of the pinned list is read as a
 * GetPinnedListQuery.Data1.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object DetailResultReader : Function1<ResponseReader.ListItemReader, GetPinnedListQuery.Data1> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetPinnedListQuery.Data1 {
        return reader.readObject(DetailReader)
    }
}
