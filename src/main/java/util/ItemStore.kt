/*
 * Lets callers fetch a screen's items as an untyped, nullable value.
 */
package util

/**
 * A screen that holds a list of items.
 */
interface ItemStore {
    fun getItems(): Any?
}
