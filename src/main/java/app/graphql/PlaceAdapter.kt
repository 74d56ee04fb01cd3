/*
 * Reads each opportunities list item as an object through ExtendedCountryMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val PlaceAdapter: (ResponseReader.ListItemReader) -> OpportunitiesQuery2.Opportunity = { reader ->
    reader.readObject(ExtendedCountryMapper)
}
