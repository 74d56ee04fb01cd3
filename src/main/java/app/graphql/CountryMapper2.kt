/*
 * Builds one GetOpportunityCountriesList from a response object by reading RESPONSE_FIELDS by
 * index, so indexes 0 to 3 must follow that array's order; a null __typename makes the !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val CountryMapper2: (ResponseReader) -> GetOpportunityCountriesQuery.GetOpportunityCountriesList = { reader ->
    val fields = GetOpportunityCountriesQuery.GetOpportunityCountriesList.RESPONSE_FIELDS
    GetOpportunityCountriesQuery.GetOpportunityCountriesList(
        reader.readString(fields[0])!!,
        reader.readInt(fields[1]),
        reader.readString(fields[2]),
        reader.readObject(fields[3], NamedRefReader)
    )
}
