package app.graphql

import graphql.Operation
import io.Marshaller

/**
 * Exposes the pinned-list variables under the "...Input" keys that InputsWriter also writes.
 */
class InputsAdapter(
    val inputs: PinnedListQuery
) : Operation.Variables() {
    override fun createWriter(): Marshaller = InputsWriter(this.inputs)

    override fun toMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("firstInput", this@InputsAdapter.inputs.first)
            put("pageInput", this@InputsAdapter.inputs.page)
            // The map holds the type object itself, while the writer sends its rawValue.
            put("typeInput", this@InputsAdapter.inputs.type)
        }
    }
}
