package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one pinned opportunity by position in GetPinnedListQuery.Data1.FIELDS; reordering
 * FIELDS without this list shifts every value into the wrong property.
 */
object DetailReader : Function1<ResponseReader, GetPinnedListQuery.Data1> {
    override fun invoke(reader: ResponseReader): GetPinnedListQuery.Data1 {
        // Here deadline is read as a string, unlike GetOppDetailsQuery where it is read as an int, so
        // the two types are not interchangeable.
        return GetPinnedListQuery.Data1(
            typename = reader.readString(GetPinnedListQuery.Data1.FIELDS[0])!!,
            id = reader.readCustomType(GetPinnedListQuery.Data1.FIELDS[1] as ResponseField.CustomTypeField),
            isPinned = reader.readBoolean(GetPinnedListQuery.Data1.FIELDS[2]),
            title = reader.readString(GetPinnedListQuery.Data1.FIELDS[3]),
            noDeadline = reader.readBoolean(GetPinnedListQuery.Data1.FIELDS[4]),
            closed = reader.readBoolean(GetPinnedListQuery.Data1.FIELDS[5]),
            image = reader.readObject(GetPinnedListQuery.Data1.FIELDS[6], ImageMapper2::map),
            url = reader.readString(GetPinnedListQuery.Data1.FIELDS[7]),
            deadline = reader.readString(GetPinnedListQuery.Data1.FIELDS[8]),
            category = reader.readObject(GetPinnedListQuery.Data1.FIELDS[9], CategoryMapper2::map),
            country = reader.readObject(GetPinnedListQuery.Data1.FIELDS[10], CountryMapper::map))
    }
}
