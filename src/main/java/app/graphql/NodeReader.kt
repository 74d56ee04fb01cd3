/*
 * Builds an OpportunitiesQuery.Country2 by reading __typename, which !! requires to be present,
 * and a nullable nested place object parsed by JobSummaryMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object NodeReader : (ResponseReader) -> OpportunitiesQuery.Country2 {
    override fun invoke(reader: ResponseReader): OpportunitiesQuery.Country2 {
        return OpportunitiesQuery.Country2(
            __typename = reader.readString(OpportunitiesQuery.Country2.FIELDS[0])!!,
            place = reader.readObject(OpportunitiesQuery.Country2.FIELDS[1], JobSummaryMapper)
        )
    }
}
