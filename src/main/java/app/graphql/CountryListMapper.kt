/*
 * Reads each item of a response list as a plain string, one item per call.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountryListMapper : (ResponseReader.ListItemReader) -> String {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readString()
  }
}
