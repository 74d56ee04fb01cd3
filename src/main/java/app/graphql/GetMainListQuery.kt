package app.graphql

import app.graphql.runtime.InputFieldMarshaller
import app.graphql.runtime.RequestBody
import app.graphql.runtime.ResponseMapper
import app.graphql.runtime.ResponseReader
import app.mapping.GraphQLQuery
import app.mapping.Operation
import app.mapping.QueryName
import app.mapping.RequestComposer
import app.mapping.ResponseField
import app.mapping.ScalarTypeAdapters
import app.search.filter.FieldType
import app.util.QueryDocument

class GetMainListQuery(
     val modelName: String
) : GraphQLQuery {
     @Transient
     private val variables: Operation.Variables = object : Operation.Variables() {
          override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { map ->
               map["modelName"] = modelName
          }

          override fun marshaller(): InputFieldMarshaller =
               InputFieldMarshaller.invoke { writer ->
                    writer.writeString("modelName", modelName)
               }
     }

     /**
      * Fixed hash used as the operation id; it has to be changed whenever QUERY_DOCUMENT changes,
      * or persisted-query lookups will point at the wrong document.
      */
     override fun operationId(): String =
          "98018923c776b3fde12834d7cb1aa31d6b3bbbac69d53e48873f7852774c6acd"


     override fun queryDocument(): String = QUERY_DOCUMENT

     override fun name(): QueryName = OPERATION
     override fun getVariables() = variables
     override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
     ): RequestBody =
          RequestComposer.composeRequestBody(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

     override fun responseFieldMapper(): ResponseMapper<Data> =
          DataMapper()

     override fun wrapData(data: Data?): Data? = data

     override fun toString(): String =
          "GetMainListQuery(modelName=$modelName)"

     /**
      * Equality and hashCode depend only on modelName, so two queries for the same model are
      * interchangeable, for example as cache keys.
      */
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is GetMainListQuery) return false
          if (modelName != other.modelName) return false
          return true
     }

     override fun hashCode(): Int = modelName.hashCode()

     /**
      * Equality is by list contents, so two responses with equal items in the same order compare
      * equal.
      */
     class Data(val lists: List<ListItem>) : Operation.Data {
          override fun equals(other: Any?): Boolean {
               if (this === other) return true
               if (other !is Data) return false
               if (lists != other.lists) return false
               return true
          }

          override fun hashCode(): Int = lists.hashCode()


          override fun toString(): String = "Data(lists=$lists)"

          companion object {
               /**
                * The argument map binds lists(modelName:) to the modelName variable supplied by
                * valueMap and marshaller.
                */
               val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(
                         type = ResponseField.Type.LIST,
                         responseName = "lists",
                         fieldName = "lists",
                         arguments = mapOf("modelName" to mapOf("kind" to "Variable", "variableName" to "modelName")),
                         optional = false,
                         conditions = emptyList()
                    )
               )
          }
     }


     /**
      * Throws if lists is missing or any element is null, which matches the non-optional field and
      * the non-null ListItem type.
      */
     class DataMapper : ResponseMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = Data(

               lists = responseReader.readList(Data.FIELDS[0], CategoryFieldMapper)!!.map { it!! }
          )
     }

     /**
      * Field order must match ListItem.FIELDS: typename, then id, then titleLocale.
      */
     class ListItem(
          val __typename: String,
          val id: String?,
          val titleLocale: String?
     ) {
          override fun toString(): String =
               "List(__typename=$__typename, id=$id, titleLocale=$titleLocale)"

          override fun equals(other: Any?): Boolean {
               if (this === other) return true
               if (other !is ListItem) return false
               if (__typename != other.__typename) return false
               if (id != other.id) return false
               if (titleLocale != other.titleLocale) return false
               return true
          }

          /**
           * Standard 31-multiplier combination where a null field counts as 0; for example, with
           * id and titleLocale both null the result is hash(__typename) * 961.
           */
          override fun hashCode(): Int {
               var result = __typename.hashCode()
               result = 31 * result + (id?.hashCode() ?: 0)
               result = 31 * result + (titleLocale?.hashCode() ?: 0)
               return result
          }

          companion object {
               /**
                * id is read as the ID custom type and may be null; __typename is required.
                */
               val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename", fieldName = "__typename", optional = false),
                    ResponseField.forCustomType(fieldType = FieldType.ID, optional = true),
                    ResponseField.forString(responseName = "titleLocale", fieldName = "titleLocale", optional = true)
               )
          }
     }

     companion object {
          /**
           * Normalized once and shared by all instances; the text must list the same fields that
           * ListItem.FIELDS reads.
           */
          val QUERY_DOCUMENT: String = QueryDocument.normalize(
               """query getMainList(${'$'}modelName : String!) {
                    |  lists(modelName:${'$'}modelName) {
                    |    __typename
                    |    id
                    |    titleLocale
                    |  }
                    |}""".trimMargin()
          )

          val OPERATION: QueryName = object : QueryName {
               // Must match the operation name declared in QUERY_DOCUMENT.
               override fun name(): String = "getMainList"
          }
     }
}
