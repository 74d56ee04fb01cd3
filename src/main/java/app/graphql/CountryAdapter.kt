/*
 * Reads each countries list item as an object through CountryMapper2.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val CountryAdapter: (ResponseReader.ListItemReader) -> GetOpportunityCountriesQuery.GetOpportunityCountriesList = { reader ->
    reader.readObject(CountryMapper2)
}
