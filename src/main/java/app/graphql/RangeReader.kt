package app.graphql

import io.ResponseReader

/**
 * Pinned-list paging info; count, total and hasMorePages all use !!, so any null among them
 * throws.
 */
object RangeReader : Function1<ResponseReader, PinnedListQuery.PaginatorInfo> {
    override fun invoke(reader: ResponseReader): PinnedListQuery.PaginatorInfo {
        return PinnedListQuery.PaginatorInfo(
            __typename = reader.readString(PinnedListQuery.PaginatorInfo.FIELDS[0])!!, 
            count = reader.readInt(PinnedListQuery.PaginatorInfo.FIELDS[1])!!, 
            total = reader.readInt(PinnedListQuery.PaginatorInfo.FIELDS[2])!!, 
            hasMorePages = reader.readBoolean(PinnedListQuery.PaginatorInfo.FIELDS[3])!!)
    }
}
