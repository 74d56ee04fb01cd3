/*
 * Builds OpportunitiesQuery.Opportunities from a required string, a required object read via
 * PaginatorInfoMapper, and a required list read via JobResultAdapter. Every list element is
 * asserted non-null, so any null item throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListMapper : (ResponseReader) -> OpportunitiesQuery.Opportunities {
    override fun invoke(reader: ResponseReader) = OpportunitiesQuery.Opportunities(
        reader.readString(field = OpportunitiesQuery.Opportunities.FIELDS[0])!!,
        reader.readObject(OpportunitiesQuery.Opportunities.FIELDS[1], PaginatorInfoMapper)!!,
        reader.readList(OpportunitiesQuery.Opportunities.FIELDS[2], JobResultAdapter)!!.map { it!! }
    )
}
