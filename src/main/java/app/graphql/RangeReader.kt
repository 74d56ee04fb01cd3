/*
 * Reads GetPinnedListQuery.PaginatorInfo by index in FIELDS. Unlike CountReader it also reads
 * count, so the indices of the two readers differ.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object RangeReader : Function1<ResponseReader, GetPinnedListQuery.PaginatorInfo> {
    /**
     * Every field is required, so a null typename, total, count or hasMorePages throws
     * NullPointerException. hasMorePages sits at FIELDS[3] here but at RESPONSE_FIELDS[2] in
     * CountReader.
     */
    override fun invoke(reader: ResponseReader): GetPinnedListQuery.PaginatorInfo {
        return GetPinnedListQuery.PaginatorInfo(
            typename = reader.readString(GetPinnedListQuery.PaginatorInfo.FIELDS[0])!!,
            total = reader.readInt(GetPinnedListQuery.PaginatorInfo.FIELDS[1])!!,
            count = reader.readInt(GetPinnedListQuery.PaginatorInfo.FIELDS[2])!!,
            hasMorePages = reader.readBoolean(GetPinnedListQuery.PaginatorInfo.FIELDS[3])!!)
    }
}
