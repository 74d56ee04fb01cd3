/*
 * Maps one organization object from a GetOppDetailsQuery reply by reading each field at its index
 * in Organization.FIELDS, so that array's order must match these reads. __typename and id throw if
 * missing, and the nested image goes through StringTripleAdapter2.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object JobItemReader : (ResponseReader) -> GetOppDetailsQuery.Organization {
    override fun invoke(reader: ResponseReader): GetOppDetailsQuery.Organization {
        return GetOppDetailsQuery.Organization(
            __typename = reader.readString(GetOppDetailsQuery.Organization.FIELDS[0]!!)!!,
            id = reader.readCustomType<String>(GetOppDetailsQuery.Organization.FIELDS[1]!! as ResponseField.CustomTypeField)!!,
            name = reader.readString(GetOppDetailsQuery.Organization.FIELDS[2]!!),
            image = reader.readObject(GetOppDetailsQuery.Organization.FIELDS[3]!!) {
                StringTripleAdapter2.invoke(it)
            },
            is_follower = reader.readBoolean(GetOppDetailsQuery.Organization.FIELDS[4]!!)
        )
    }

}
