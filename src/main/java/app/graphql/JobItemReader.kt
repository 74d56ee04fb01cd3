package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads by position in Organization2.FIELDS, so the index order here must follow that array.
 */
object JobItemReader : (ResponseReader) -> OppDetailsQuery.Organization2 {
    override fun invoke(reader: ResponseReader): OppDetailsQuery.Organization2 {
        // typename and id are forced non-null; a missing value throws instead of yielding a
        // partial object.
        return OppDetailsQuery.Organization2(
            typename = reader.readString(OppDetailsQuery.Organization2.FIELDS[0]!!)!!,
            id = reader.readCustomType<String>(OppDetailsQuery.Organization2.FIELDS[1]!! as ResponseField.CustomTypeField)!!,
            name = reader.readString(OppDetailsQuery.Organization2.FIELDS[2]!!),
            image = reader.readObject(OppDetailsQuery.Organization2.FIELDS[3]!!) {
                OrganizationImageReader.invoke(it)
            },
            followed = reader.readBoolean(OppDetailsQuery.Organization2.FIELDS[4]!!)
        )
    }

}
