/*
 * Supplies the variables of a GetPersonalOppListQuery. valueMap exposes its three inputs by name,
 * and marshaller writes the same three names to the request body.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import app.search.filter.JobsFilterWriter

class FilteredPageVariables(private val variables: GetPersonalOppListQuery) : Operation.Variables() {
     override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { map ->
          map["firstInput"] = variables.firstInput
          map["pageInput"] = variables.pageInput
          map["filterInput"] = variables.filterInput
     }

     override fun marshaller(): InputFieldMarshaller =
          InputFieldMarshaller.invoke { writer ->
               writer.writeInt("firstInput", variables.firstInput)
               writer.writeInt("pageInput", variables.pageInput)
               // The filter input is an object rather than a scalar, so JobsFilterWriter
               // serializes its contents.
               writer.writeObject("filterInput", JobsFilterWriter(variables.filterInput))
          }

}
