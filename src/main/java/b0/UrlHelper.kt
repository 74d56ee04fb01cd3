/*
 * Joins three parts into one string.
 */
package b0

import java.net.URLEncoder

/**
 * Builds a relative request address from its parts; the last part is a query value and goes in
 * URL-encoded, so "&", "#" or spaces in a typed term stay part of the term.
 */
object UrlHelper {

    @JvmStatic
    fun build(type: String, path: String, term: String): String {
        // Only term is encoded: build("a/", "find?q=", "C & D") gives "a/find?q=C+%26+D", because
        // URLEncoder writes a space as "+".
        return type + path + URLEncoder.encode(term, "UTF-8")
    }
}
