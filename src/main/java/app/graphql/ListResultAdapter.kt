/*
 * Reads each element of a category item list as a nested object through ListNodeAdapter.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListResultAdapter : (ResponseReader.ListItemReader) -> CategoryOppQuery.CategoryListItem {
     override fun invoke(reader: ResponseReader.ListItemReader): CategoryOppQuery.CategoryListItem {
          // !! makes a null element throw instead of entering the list.
          return reader.readObject(ListNodeAdapter)!!
     }
}
