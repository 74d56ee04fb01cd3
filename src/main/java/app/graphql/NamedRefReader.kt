/*
 * Reads a Place object of GetOpportunityCountriesQuery by field index in Place.RESPONSE_FIELDS.
 * __typename and id must be present or the !! throws, id passes through the custom-type reader,
 * and name may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object NamedRefReader : (ResponseReader) -> GetOpportunityCountriesQuery.Place {
    override fun invoke(reader: ResponseReader): GetOpportunityCountriesQuery.Place {
        return GetOpportunityCountriesQuery.Place(
            __typename = reader.readString(GetOpportunityCountriesQuery.Place.RESPONSE_FIELDS[0]!!)!!,
            id = reader.readCustomType<String>(GetOpportunityCountriesQuery.Place.RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField)!!,
            name = reader.readString(GetOpportunityCountriesQuery.Place.RESPONSE_FIELDS[2]!!)
        )
    }
}
