/*
 * Reads a GetOppDetailsQuery.Country. __typename is required and throws NullPointerException when
 * null, while the nested place object is delegated to ReferenceCategoryMapper.map and may be null.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

object EntryReader : Function1<ResponseReader, GetOppDetailsQuery.Country> {
    override fun invoke(reader: ResponseReader): GetOppDetailsQuery.Country {
        return GetOppDetailsQuery.Country(
            __typename = reader.readString(GetOppDetailsQuery.Country.FIELDS[0])!!,
            place = reader.readObject(GetOppDetailsQuery.Country.FIELDS[1], ReferenceCategoryMapper::map))
    }
}
