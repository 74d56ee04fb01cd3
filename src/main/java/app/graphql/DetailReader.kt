package app.graphql

import graphql.ResponseField
import io.ResponseReader

/**
 * Reads one pinned opportunity by position in PinnedListQuery.OpportunityItem.FIELDS; reordering
 * FIELDS without this list shifts every value into the wrong property.
 */
object DetailReader : Function1<ResponseReader, PinnedListQuery.OpportunityItem> {
    override fun invoke(reader: ResponseReader): PinnedListQuery.OpportunityItem {
        // Here deadline is read as a string, unlike OppDetailsQuery where it is read as an int, so
        // the two types are not interchangeable.
        return PinnedListQuery.OpportunityItem(
            __typename = reader.readString(PinnedListQuery.OpportunityItem.FIELDS[0])!!, 
            id = reader.readCustomType(PinnedListQuery.OpportunityItem.FIELDS[1] as ResponseField.CustomType), 
            isPinned = reader.readBoolean(PinnedListQuery.OpportunityItem.FIELDS[2]), 
            title = reader.readString(PinnedListQuery.OpportunityItem.FIELDS[3]), 
            noDeadline = reader.readBoolean(PinnedListQuery.OpportunityItem.FIELDS[4]), 
            closed = reader.readBoolean(PinnedListQuery.OpportunityItem.FIELDS[5]), 
            image = reader.readObject(PinnedListQuery.OpportunityItem.FIELDS[6], ImageMapper2), 
            url = reader.readString(PinnedListQuery.OpportunityItem.FIELDS[7]), 
            deadline = reader.readString(PinnedListQuery.OpportunityItem.FIELDS[8]), 
            category = reader.readObject(PinnedListQuery.OpportunityItem.FIELDS[9], CategoryMapper2), 
            country = reader.readObject(PinnedListQuery.OpportunityItem.FIELDS[10], CountryMapper))
    }
}
