package app.search.filter

/**
 * Writes each subcategory string through b, in list order.
 */
internal class SubCategoryListWriter(
  val `value`: List<String>,
) : s2.e_2.b_2 {
  override fun a(__item_writer__: s2.e_2.a_2): Unit {
    for(`value` in `value`) {
      __item_writer__.b(`value`)
    }
  }
}
