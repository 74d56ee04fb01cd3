package app.search.filter

/**
 * Writes each level in list order; an empty list writes no items.
 */
internal class EduLevelListWriter(
  val `value`: List<Int>,
) : s2.e_2.b_2 {
  override fun a(__item_writer__: s2.e_2.a_2): Unit {
    for(`value` in `value`) {
      __item_writer__.a(`value`)
    }
  }
}
