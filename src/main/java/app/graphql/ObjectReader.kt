/*
 * Reads one string from a list item reader and returns it unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ObjectReader : (ResponseReader.ListItemReader) -> String {
        override fun invoke(reader: ResponseReader.ListItemReader): String = reader.let { it1 ->
            it1.readString()
        }
}
