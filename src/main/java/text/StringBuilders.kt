/*
 * Builders start at of or one of its aliases and end in finish, which returns the text. For
 * example, finish(of("Item(id="), 5, ')') gives "Item(id=5)". combine adds before multiplying:
 * hash 1, a value hashing to 5 and prime 31 give (1 + 5) * 31 = 186, and the product wraps on Int
 * overflow.
 */
package text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * String building and small formatting steps shared by toString, hashCode and adapter code.
 */
object StringBuilders {

    /** A new builder that starts with [start]. */
    @JvmStatic
    fun of(start: String): StringBuilder = StringBuilder(start)

    /** Same as of, under the names some callers use. */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = of(start)

    /**
     * A third name for of.
     */
    @JvmStatic
    fun create(start: String): StringBuilder = of(start)

    /** Appends [value] and [end] to [builder] and returns the text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: Char): String {
        // A null value is written as the text "null".
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /**
     * Same as the Char overload, but with closing text of any length.
     */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: String): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun build(prefix: String, value: Any?): String = prefix + value

    /** Adds [value]'s hash to the running hash [hash], then multiplies by [prime]. */
    @JvmStatic
    fun combine(value: Any, hash: Int, prime: Int): Int = (hash + value.hashCode()) * prime

    /** Inflates [layout] for [parent]; [parentName] names the parent argument. */
    @JvmStatic
    fun inflate(parent: ViewGroup, parentName: String, @LayoutRes layout: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        checkNotNull(parent) { "Parameter specified as non-null is null: $parentName" }
        // The inflater comes from parent's context, so that context's theme applies. With
        // attachToRoot true the returned view is root, not the inflated layout.
        return LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
    }
}
