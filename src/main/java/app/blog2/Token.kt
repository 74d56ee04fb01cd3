/*
 * Holds a single mutable string value, which stays empty until it is set.
 */
package app.blog2

class Token {
    var value: String = ""
}
