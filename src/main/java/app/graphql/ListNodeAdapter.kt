/*
 * Reads a CategoryOppQuery.CategoryListItem: a string at index 0, an int at index 1 and a nested
 * object at index 2 read with ResultMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListNodeAdapter : (ResponseReader) -> CategoryOppQuery.CategoryListItem {
     override fun invoke(reader: ResponseReader): CategoryOppQuery.CategoryListItem {
          // Only the first value is forced with !!, so a missing one throws, while the int and the
          // object are passed on as read.
          return CategoryOppQuery.CategoryListItem(
               reader.readString(CategoryOppQuery.CategoryListItem.FIELDS[0])!!,
               reader.readInt(CategoryOppQuery.CategoryListItem.FIELDS[1]),
               reader.readObject(CategoryOppQuery.CategoryListItem.FIELDS[2], ResultMapper)
          )
     }
}
