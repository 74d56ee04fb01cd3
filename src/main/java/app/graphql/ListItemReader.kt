/*
 * Reads the country object of a GetOppOfOrgQuery.Data1 for ConfigReader and passes the nested
 * place object to PlaceMapper2.map.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemReader : Function1<ResponseReader, GetOppOfOrgQuery.Country> {
    /**
     * A null __typename throws NullPointerException, while a null place simply stays null.
     */
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Country {
        return GetOppOfOrgQuery.Country(
            __typename = reader.readString(GetOppOfOrgQuery.Country.FIELDS[0])!!,
            place = reader.readObject(GetOppOfOrgQuery.Country.FIELDS[1], PlaceMapper2::map))
    }
}
