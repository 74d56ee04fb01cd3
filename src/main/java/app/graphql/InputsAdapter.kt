/*
 * Exposes the firstInput, pageInput and typeInput of a GetPinnedListQuery as operation variables,
 * as a map here and through InputsWriter for serialisation.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class InputsAdapter(
    val inputs: GetPinnedListQuery
) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputsWriter(this.inputs)

    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("firstInput", this@InputsAdapter.inputs.firstInput)
            put("pageInput", this@InputsAdapter.inputs.pageInput)
            // The map holds the typeInput value itself, while InputsWriter writes its rawValue
            // string, so the two views differ in type for this key.
            put("typeInput", this@InputsAdapter.inputs.typeInput)
        }
    }
}
