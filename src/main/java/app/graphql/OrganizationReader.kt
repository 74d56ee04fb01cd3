/*
 * Builds a GetPersonalOppListQuery.Image from __typename, name and folder, read as strings by
 * index. OrganizationDetailsReader uses it for an opportunity's image field.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object OrganizationReader : (ResponseReader) -> GetPersonalOppListQuery.Image {
    override fun invoke(reader: ResponseReader): GetPersonalOppListQuery.Image {
        return GetPersonalOppListQuery.Image(
            typename = reader.readString(GetPersonalOppListQuery.Image.FIELDS[0])!!,
            name = reader.readString(GetPersonalOppListQuery.Image.FIELDS[1]),
            folder = reader.readString(GetPersonalOppListQuery.Image.FIELDS[2])
        )
    }
}
