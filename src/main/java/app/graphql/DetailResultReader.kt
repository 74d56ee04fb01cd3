package app.graphql

import io.ResponseReader

/**
 * List-element adapter that delegates each entry to DetailReader.
 */
object DetailResultReader : Function1<ResponseReader.ObjectScope, PinnedListQuery.OpportunityItem> {
    override fun invoke(reader: ResponseReader.ObjectScope): PinnedListQuery.OpportunityItem {
        return reader.readObject(DetailReader)
    }
}
