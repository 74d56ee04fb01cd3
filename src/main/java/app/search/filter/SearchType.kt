/*
 * Picks which kind of result a JobsFilter searches; its rawValue is sent as the type key.
 */
package app.search.filter

enum class SearchType constructor(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
  JOBS("JOBS"),
  EDU("EDU"),
  PROGRAMS("PROGRAMS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
