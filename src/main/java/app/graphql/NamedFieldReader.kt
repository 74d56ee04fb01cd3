/*
 * Lets list readers decode each element as a Description object by delegating to NamedFieldMapper.
 */
package app.graphql

import re.GetOppDetailsQuery.Description
import com.apollographql.apollo.api.internal.ResponseReader

object NamedFieldReader : (ResponseReader.ListItemReader) -> Description {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(NamedFieldMapper)
}
