package app.graphql

import app.graphql.runtime.ListItemReader

object ListResultAdapter : (ListItemReader) -> CategoryOppQuery.CategoryListItem {
     override fun invoke(reader: ListItemReader): CategoryOppQuery.CategoryListItem {
          // Throws on a null list element, so every entry must be a present object.
          return reader.readObject(ListNodeAdapter)!!
     }
}
