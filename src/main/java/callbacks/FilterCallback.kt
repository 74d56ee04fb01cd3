/*
 * Two calls let a listener react to a chip being checked or unchecked.
 */
package callbacks

/**
 * Told by FilterRecyclerView when a chip is checked or unchecked.
 */
interface FilterCallback {
    fun onSelected()
    fun onDeselected()
}
