/*
 * Implementers write only onQuerySubmitted; search forwards to it, so both names run the same
 * code.
 */
package app.listeners

/**
 * A search-history page that runs a search for a query typed or picked from its history.
 */
interface SearchQueryListener {
    fun onQuerySubmitted(query: String)
    // The same call under the name the search screen uses.
    fun search(query: String) = onQuerySubmitted(query)
}
