package app.graphql

import io.InputFieldWriter
import io.Marshaller

/**
 * Serializes the pinned-list variables; type is written as its rawValue string.
 */
class InputsWriter constructor(
    val inputs: PinnedListQuery
) : Marshaller {
    override fun marshal(writer: InputFieldWriter) = with(writer) { 
        writeInt("firstInput", this@InputsWriter.inputs.first)
        writeInt("pageInput", this@InputsWriter.inputs.page)
        writeString("typeInput", this@InputsWriter.inputs.type.rawValue)
    }
}
