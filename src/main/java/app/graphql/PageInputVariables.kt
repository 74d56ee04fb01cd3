/*
 * Supplies the four variables of a GetOppOfOrgQuery (firstInput, pageInput, typeInput and orgID)
 * both as marshalled request variables and as a value map, reading them from the query on each
 * call.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PageInputVariables(val input: GetOppOfOrgQuery) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeInt("firstInput", input.firstInput)
        writer.writeInt("pageInput", input.pageInput)
        writer.writeString("typeInput", input.typeInput.rawValue)
        writer.writeInt("orgID", input.orgID)
    }

    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("firstInput", input.firstInput)
        put("pageInput", input.pageInput)
        // The map holds the typeInput object itself, while the marshaller writes its rawValue.
        put("typeInput", input.typeInput)
        put("orgID", input.orgID)
    }
}
