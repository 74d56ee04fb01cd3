/*
 * Builds a GetPersonalOppListQuery.Opportunity from eleven fields read by position in its FIELDS
 * array, so the indices must follow that array's order. Nested objects are delegated to
 * NamedItemMapper, OrganizationReader and AssetMapper. Only __typename is forced non-null, and
 * every other value may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader


object OrganizationDetailsReader : (ResponseReader) -> GetPersonalOppListQuery.Opportunity {
    override fun invoke(reader: ResponseReader): GetPersonalOppListQuery.Opportunity {
        // FIELDS[1] must be declared as a custom-type field, or the cast to
        // ResponseField.CustomTypeField throws ClassCastException. The adapter's result must also
        // be a String or null.
        return GetPersonalOppListQuery.Opportunity(
            typename = reader.readString(GetPersonalOppListQuery.Opportunity.FIELDS[0])!!,
            id = reader.readCustomType(GetPersonalOppListQuery.Opportunity.FIELDS[1] as ResponseField.CustomTypeField) as String?,
            isPinned = reader.readBoolean(GetPersonalOppListQuery.Opportunity.FIELDS[2]),
            url = reader.readString(GetPersonalOppListQuery.Opportunity.FIELDS[3]),
            title = reader.readString(GetPersonalOppListQuery.Opportunity.FIELDS[4]),
            category = reader.readObject(GetPersonalOppListQuery.Opportunity.FIELDS[5],NamedItemMapper),
            noDeadline = reader.readBoolean(GetPersonalOppListQuery.Opportunity.FIELDS[6]),
            closed = reader.readBoolean(GetPersonalOppListQuery.Opportunity.FIELDS[7]),
            deadline = reader.readString(GetPersonalOppListQuery.Opportunity.FIELDS[8]),
            image = reader.readObject(GetPersonalOppListQuery.Opportunity.FIELDS[9],OrganizationReader),
            country = reader.readObject(GetPersonalOppListQuery.Opportunity.FIELDS[10],AssetMapper),
        )
    }
}
