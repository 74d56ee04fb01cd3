/*
 * Builds a GetOppOfOrgQuery.PaginatorInfo from one string, three ints and one boolean read in
 * FIELDS order; every field is required, and any null throws NullPointerException.
 */
package app.graphql

import app.graphql.GetOppOfOrgQuery.PaginatorInfo
import com.apollographql.apollo.api.internal.ResponseReader

object PageInputMapper : (ResponseReader) -> PaginatorInfo {
    override fun invoke(reader: ResponseReader) = PaginatorInfo(
            reader.readString(PaginatorInfo.FIELDS[0])!!,
            reader.readInt(PaginatorInfo.FIELDS[1])!!,
            reader.readInt(PaginatorInfo.FIELDS[2])!!,
            reader.readInt(PaginatorInfo.FIELDS[3])!!,
            reader.readBoolean(PaginatorInfo.FIELDS[4])!!
    )
}
