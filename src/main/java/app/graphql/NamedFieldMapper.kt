/*
 * Builds a GetOppDetailsQuery.Description by reading its first three FIELDS as strings; only the
 * first is required, and a null there throws NullPointerException.
 */
package app.graphql

import re.GetOppDetailsQuery.Description
import com.apollographql.apollo.api.internal.ResponseReader

object NamedFieldMapper : (ResponseReader) -> Description {
    override fun invoke(reader: ResponseReader): Description = Description(
            reader.readString(Description.FIELDS[0])!!,
            reader.readString(Description.FIELDS[1]),
            reader.readString(Description.FIELDS[2])
    )
}
