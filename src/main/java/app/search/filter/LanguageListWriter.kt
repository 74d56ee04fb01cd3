/*
 * Writes each language Int as a list item with writeInt, in list order; an empty list writes none.
 */
package app.search.filter

internal class LanguageListWriter(
  val `value`: List<Int>,
) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(__item_writer__: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter): Unit {
    for(`value` in `value`) {
      __item_writer__.writeInt(`value`)
    }
  }
}
