/*
 * Adapts a custom GraphQL scalar: decoding runs the supplied function on the raw value, and
 * encoding wraps the value back with fromRawValue.
 */
package app.mapping

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class FunctionConverter(
    val function: (CustomTypeValue<*>) -> Any
) : CustomTypeAdapter<Any> {
    override fun encode(value: Any): CustomTypeValue<*> = CustomTypeValue.fromRawValue(value)
    override fun decode(value: CustomTypeValue<*>): Any = function.invoke(value)
}
