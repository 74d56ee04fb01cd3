/*
 * Reads GetFollowersOrgQuery.PaginatorInfo by index in RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountReader : Function1<ResponseReader, GetFollowersOrgQuery.PaginatorInfo> {
    /**
     * All three fields are required, so a null __typename, total or hasMorePages throws
     * NullPointerException instead of yielding a partial object.
     */
    override fun invoke(reader: ResponseReader): GetFollowersOrgQuery.PaginatorInfo {
        return GetFollowersOrgQuery.PaginatorInfo(
            __typename = reader.readString(GetFollowersOrgQuery.PaginatorInfo.RESPONSE_FIELDS[0])!!,
            total = reader.readInt(GetFollowersOrgQuery.PaginatorInfo.RESPONSE_FIELDS[1])!!,
            hasMorePages = reader.readBoolean(GetFollowersOrgQuery.PaginatorInfo.RESPONSE_FIELDS[2])!!)
    }
}
