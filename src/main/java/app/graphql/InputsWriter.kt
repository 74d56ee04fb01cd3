/*
 * Serialises the variables of a GetPinnedListQuery: firstInput and pageInput as integers and
 * typeInput as a string.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class InputsWriter constructor(
    val inputs: GetPinnedListQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) = with(writer) { 
        writeInt("firstInput", this@InputsWriter.inputs.firstInput)
        writeInt("pageInput", this@InputsWriter.inputs.pageInput)
        // typeInput is dereferenced without a null check and written as its rawValue string rather
        // than as the object.
        writeString("typeInput", this@InputsWriter.inputs.typeInput.rawValue)
    }
}
