/*
 * Writes every sub-category string with writeString, preserving list order; an empty list writes
 * no items at all.
 */
package app.search.filter

internal class SubCategoryListWriter(
  val `value`: List<String>,
) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(__item_writer__: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter): Unit {
    for(`value` in `value`) {
      __item_writer__.writeString(`value`)
    }
  }
}
