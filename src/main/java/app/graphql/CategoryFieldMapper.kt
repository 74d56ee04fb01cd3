/*
 * Reads one list element as an object and turns it into a GetMainListQuery.ListItem through
 * CategoryMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CategoryFieldMapper : (ResponseReader.ListItemReader) -> GetMainListQuery.ListItem {
  override fun invoke(reader: ResponseReader.ListItemReader): GetMainListQuery.ListItem = reader.readObject(CategoryMapper)
}
