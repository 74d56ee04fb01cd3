package app.mapping

/**
 * Wraps a plain function as a converter; parsing goes through Value.from, applying just calls the
 * function.
 */
class FunctionConverter(
    val function: (Value<*>) -> Any
) : Converter<Any> {
    override fun parse(value: String): Value<*> = Value.from(value)
    override fun apply(value: Value<*>): Any = function.invoke(value)
}
