/*
 * Passes each job-type string to writeString in order, so the input list holds the same strings in
 * the same sequence.
 */
package app.search.filter

internal class JobTypeListWriter(
  val `value`: List<String>,
) : com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter {
  override fun write(__item_writer__: com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter): Unit {
    for(`value` in `value`) {
      __item_writer__.writeString(`value`)
    }
  }
}
