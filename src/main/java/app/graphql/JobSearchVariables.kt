/*
 * Supplies the variables of a JobListQuery. firstInput and pageInput are always sent, while the
 * six optional inputs are included only when their defined flag is set. An undefined input is
 * therefore left out entirely, whereas a defined one with a null value still goes out as null.
 * valueMap and marshaller follow the same rule with the same names, and the nested ListWriter
 * classes write list inputs element by element.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

class JobSearchVariables(private val variables: JobListQuery) : Operation.Variables() {
     /**
      * The map admits null values so a defined-but-null input keeps its key. For example,
      * categoryInput defined as null gives {categoryInput=null}, while an undefined one adds no
      * key.
      */
     override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
          map["firstInput"] = variables.firstInput
          map["pageInput"] = variables.pageInput
          variables.categoryInput
               .let { input ->
                    if (input.defined) {
                         map["categoryInput"] = input.value
                    }
               }
          variables.countryInput
               .let { input ->
                    if (input.defined) {
                         map["countryInput"] = input.value
                    }
               }
          variables.jobTypeInput
               .let { input ->
                    if (input.defined) {
                         map["jobTypeInput"] = input.value
                    }
               }
          variables.remoteInput
               .let { input ->
                    if (input.defined) {
                         map["remoteInput"] = input.value
                    }
               }
          variables.experienceInput
               .let { input ->
                    if (input.defined) {
                         map["experienceInput"] = input.value
                    }
               }
          variables.term
               .let { input ->
                    if (input.defined) {
                         map["term"] = input.value

                    }
               }
     }

     /**
      * Writes the inputs in the same order as valueMap. A list input is wrapped in its writer only
      * when its value is non-null, and otherwise writeList receives null.
      */
     override fun marshaller(): InputFieldMarshaller =
          InputFieldMarshaller.invoke { writer ->
               writer.writeInt("firstInput", variables.firstInput)
               writer.writeInt("pageInput", variables.pageInput)
               variables.categoryInput
                    .let { input ->
                         if (input.defined) {
                              writer.writeList("categoryInput", input.value?.let { IntListWriter(it) })
                         }
                    }
               variables.countryInput
                    .let { input ->
                         if (input.defined) {
                              writer.writeList("countryInput", input.value?.let { CountryListWriter(it) })
                         }
                    }
               variables.jobTypeInput
                    .let { input ->
                         if (input.defined) {
                              writer.writeList("jobTypeInput", input.value?.let { JobTypeListWriter(it) })
                         }
                    }
               variables.remoteInput
                    .let { input ->
                         if (input.defined) {
                              // remoteInput, experienceInput and term are single scalars, so they
                              // go through writeBoolean and writeString rather than through a list
                              // writer.
                              writer.writeBoolean("remoteInput", input.value)
                         }
                    }
               variables.experienceInput
                    .let { input ->
                         if (input.defined) {
                              writer.writeString("experienceInput", input.value)
                         }
                    }
               variables.term
                    .let { input ->
                         if (input.defined) {
                              writer.writeString("term", input.value)

                         }
                    }
          }

     /**
      * Writes each job type as a string in list order, and an empty list writes an empty list.
      */
     class JobTypeListWriter(private val list: List<String>) : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
               list.forEach { listItem ->
                    listItemWriter.writeString(listItem)
               }
          }
     }

     /**
      * Same element-by-element string writing as JobTypeListWriter, used for countryInput.
      */
     class CountryListWriter(private val list: List<String>) : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
               list.forEach { listItem ->
                    listItemWriter.writeString(listItem)
               }
          }
     }

     /**
      * Used for categoryInput, so categories go out as ints while countries and job types go as
      * strings.
      */
     class IntListWriter(private val list: List<Int>) : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
               list.forEach { listItem ->
                    listItemWriter.writeInt(listItem)
               }
          }
     }
}
