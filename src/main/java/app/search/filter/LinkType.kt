/*
 * Lists the kinds of link, with UNKNOWN__ as the fallback.
 */
package app.search.filter

enum class LinkType constructor(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
  EXTERNAL_LINK("EXTERNAL_LINK"),
  INTERNAL("INTERNAL"),
  POPUP("POPUP"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Does a linear, case-sensitive match on rawValue: "POPUP" gives POPUP, while "popup" or any
     * unlisted string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LinkType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
