/*
 * Maps the GraphQL ID custom scalar onto the Kotlin String class name.
 */
package app.search.filter

enum class FieldType : com.apollographql.apollo.api.ScalarType {
  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  },
  ;
}
