package app.graphql

/**
 * Reads one element of a list as an object, using CategoryMapper.
 */
object CategoryFieldMapper : (s2.j_2.a_2) -> GetMainListQuery.ListItem {
  override fun invoke(reader: s2.j_2.a_2): GetMainListQuery.ListItem = reader.a(CategoryMapper)
}
