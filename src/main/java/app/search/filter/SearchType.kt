package app.search.filter

/**
 * The raw value equals the constant name, including UNKNOWN__; the writer emits it for type.
 */
enum class SearchType constructor(override val rawValue: String) : q2.e_2 {
  JOBS("JOBS"),
  EDU("EDU"),
  PROGRAMS("PROGRAMS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
