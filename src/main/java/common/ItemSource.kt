/*
 * Declares a nested Provider contract whose getItems returns an untyped, nullable value.
 */
package common

/**
 * Something that hands out the items of the screen it belongs to.
 */
interface ItemSource {
    interface Provider {
        fun getItems(): Any?
    }
}
