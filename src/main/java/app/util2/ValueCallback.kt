/*
 * Single-method callback that passes one string to its receiver.
 */
package app.util2

interface ValueCallback {
    fun onValue(value : String)
}
