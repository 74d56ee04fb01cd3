package app.graphql

import io.ResponseReader

/**
 * Wraps a place object read by ReferenceCategoryMapper; only __typename is required.
 */
object EntryReader : Function1<ResponseReader, OppDetailsQuery.Country2> {
    override fun invoke(reader: ResponseReader): OppDetailsQuery.Country2 {
        return OppDetailsQuery.Country2(
            __typename = reader.readString(OppDetailsQuery.Country2.FIELDS[0])!!, 
            place = reader.readObject(OppDetailsQuery.Country2.FIELDS[1], ReferenceCategoryMapper))
    }
}
