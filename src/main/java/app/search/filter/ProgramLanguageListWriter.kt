/*
 * Passes each program-language Int to writeInt in order; the written list has one item per
 * element, including duplicates.
 */
package app.search.filter

internal class ProgramLanguageListWriter(
  val `value`: List<Int>,
) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(__item_writer__: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter): Unit {
    for(`value` in `value`) {
      __item_writer__.writeInt(`value`)
    }
  }
}
