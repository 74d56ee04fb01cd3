package app.graphql

import io.ResponseReader

/**
 * Wraps a place object read by PlaceMapper2; a null place stays null.
 */
object ListItemReader : Function1<ResponseReader, GetOppOfOrgQuery.Country2> {
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Country2 {
        return GetOppOfOrgQuery.Country2(
            __typename = reader.readString(GetOppOfOrgQuery.Country2.FIELDS[0])!!, 
            place = reader.readObject(GetOppOfOrgQuery.Country2.FIELDS[1], PlaceMapper2))
    }
}
