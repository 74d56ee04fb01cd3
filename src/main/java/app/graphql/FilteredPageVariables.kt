package app.graphql

import app.graphql.runtime.InputFieldMarshaller
import app.mapping.Operation
import app.search.filter.JobsFilterWriter

class FilteredPageVariables(private val variables: GetPersonalOppListQuery) : Operation.Variables() {
     /**
      * All three entries are stored unconditionally, so none of these variables can be omitted.
      */
     override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { map ->
          map["firstInput"] = variables.first
          map["pageInput"] = variables.page
          map["filterInput"] = variables.filterInput
     }

     override fun marshaller(): InputFieldMarshaller =
          InputFieldMarshaller.invoke { writer ->
               writer.writeCustom("firstInput", variables.first)
               writer.writeCustom("pageInput", variables.page)
               // The filter is written as an object through JobsFilterWriter, without a field name
               // of its own.
               writer.writeObject(JobsFilterWriter(variables.filterInput))
          }

}
