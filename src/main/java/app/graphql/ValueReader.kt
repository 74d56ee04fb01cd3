package app.graphql

import graphql.ResponseField
import io.ResponseReader

/**
 * Maps one OppDetailsQuery.Category; __typename is required, id and name may be null.
 */
object ValueReader : Function1<ResponseReader, OppDetailsQuery.Category> {
    override fun invoke(reader: ResponseReader): OppDetailsQuery.Category {
        return OppDetailsQuery.Category(
            __typename = reader.readString(OppDetailsQuery.Category.FIELDS[0])!!, 
            id = reader.readCustomType(OppDetailsQuery.Category.FIELDS[1] as ResponseField.CustomType), 
            name = reader.readString(OppDetailsQuery.Category.FIELDS[2]))
    }
}
