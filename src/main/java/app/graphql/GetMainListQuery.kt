/*
 * Defines the Apollo query getMainList. It sends one string variable, modelName, and reads back a
 * non-null list of items, each with __typename, id and titleLocale. Every parse overload ends in
 * SimpleOperationResponseParser with this query, which gets a DataMapper from responseFieldMapper.
 * DataMapper then reads the lists field through CategoryFieldMapper. Request bodies come from
 * OperationRequestBodyComposer, and the overloads without flags send the full query document
 * without persisted-query mode. Equality and hashing rest only on modelName, so two queries for
 * the same model compare equal.
 */
package app.graphql

import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.search.filter.FieldType
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

class GetMainListQuery(
     val modelName: String
) : Query<GetMainListQuery.Data, GetMainListQuery.Data, Operation.Variables> {
     override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetMainListQuery.Data> =
         SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

     /**
      * Copies the bytes into a fresh Buffer so that the BufferedSource overload handles them,
      * keeping a single parsing path.
      */
     override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetMainListQuery.Data> =
         parse(Buffer().write(byteString), scalarTypeAdapters)

     override fun parse(source: BufferedSource): Response<GetMainListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

     override fun parse(byteString: ByteString): Response<GetMainListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

     /**
      * Passes false for autoPersistQueries and true for withQueryDocument, matching the argument
      * order of the three-flag overload below.
      */
     override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
         OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

     override fun composeRequestBody(): ByteString =
         OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

     /**
      * Marked transient so that any Java serialization of the query skips this anonymous object,
      * which reads modelName from the enclosing query.
      */
     @Transient
     private val variables: Operation.Variables = object : Operation.Variables() {
          override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { map ->
               map["modelName"] = modelName
          }

          // Writes the same single key as valueMap, and that key must match the $modelName
          // variable declared in QUERY_DOCUMENT.
          override fun marshaller(): InputFieldMarshaller =
               InputFieldMarshaller.invoke { writer ->
                    writer.writeString("modelName", modelName)
               }
     }

     /**
      * A fixed identifier returned as is, and nothing here derives it from QUERY_DOCUMENT.
      */
     override fun operationId(): String =
          "98018923c776b3fde12834d7cb1aa31d6b3bbbac69d53e48873f7852774c6acd"


     override fun queryDocument(): String = QUERY_DOCUMENT

     override fun name(): OperationName = OPERATION
     override fun variables() = variables
     override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
     ): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

     override fun responseFieldMapper(): ResponseFieldMapper<Data> =
          DataMapper()

     /**
      * Data serves as both the raw and the wrapped type, so wrapping hands back the same object,
      * null included.
      */
     override fun wrapData(data: Data?): Data? = data

     override fun toString(): String =
          "GetMainListQuery(modelName=$modelName)"

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is GetMainListQuery) return false
          if (modelName != other.modelName) return false
          return true
     }

     override fun hashCode(): Int = modelName.hashCode()

     class Data(val lists: List<ListItem>) : Operation.Data {
          // Response data is only read here; writing it back (to a normalized cache) is not supported.
          override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
              throw UnsupportedOperationException("writing response data is not supported")
          }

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
                * The argument map binds the field argument modelName to the operation variable of
                * the same name, so the server takes its value from the variables that valueMap and
                * marshaller send.
                */
               val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList(
                         responseName = "lists",
                         fieldName = "lists",
                         arguments = mapOf("modelName" to mapOf("kind" to "Variable", "variableName" to "modelName")),
                         optional = false,
                         conditions = emptyList()
                    )
               )
          }
     }


     class DataMapper : ResponseFieldMapper<Data> {
          /**
           * readList's !! throws if lists is null, and it!! throws on any null element, so the
           * result never holds nulls. An empty list passes through as an empty list.
           */
          override fun map(responseReader: ResponseReader): Data = Data(

               lists = responseReader.readList(Data.FIELDS[0], CategoryFieldMapper)!!.map { it!! }
          )
     }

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
           * A 31-multiplier hash in which null fields count as 0. For example, with id and
           * titleLocale both null and h the hash of __typename, the result is 31*31*h = 961h.
           */
          override fun hashCode(): Int {
               var result = __typename.hashCode()
               result = 31 * result + (id?.hashCode() ?: 0)
               result = 31 * result + (titleLocale?.hashCode() ?: 0)
               return result
          }

          companion object {
               /**
                * This order fixes the read indices: 0 is __typename, 1 is id read as the
                * FieldType.ID custom scalar, and 2 is titleLocale.
                */
               val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename", fieldName = "__typename", null, optional = false, null),
                    ResponseField.forCustomType("id", "id", null, optional = true, scalarType = FieldType.ID, null),
                    ResponseField.forString(responseName = "titleLocale", fieldName = "titleLocale", null, optional = true, null)
               )
          }
     }

     companion object {
          /**
           * Minified once when the companion is initialized. trimMargin strips the leading |
           * markers, and ${'$'} yields a literal dollar sign in the text.
           */
          val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
               """query getMainList(${'$'}modelName : String!) {
                    |  lists(modelName:${'$'}modelName) {
                    |    __typename
                    |    id
                    |    titleLocale
                    |  }
                    |}""".trimMargin()
          )

          val OPERATION: OperationName = object : OperationName {
               override fun name(): String = "getMainList"
          }
     }
}
