/*
 * Sends a GraphQL query for the country entries tied to one modelName and turns the JSON reply
 * into typed Data. Every parse overload ends in SimpleOperationResponseParser with this query. The
 * parser gets a DataResponseMapper from responseFieldMapper, which reads the list through
 * CountryAdapter and CountryMapper2. The inner Variables class reads modelName from the enclosing
 * query both for valueMap and for writing the request. Equality and hashing depend only on
 * modelName.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.search.filter.FieldType

class GetOpportunityCountriesQuery(
    val modelName: String
) : Query<GetOpportunityCountriesQuery.Data, GetOpportunityCountriesQuery.Data, Operation.Variables> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOpportunityCountriesQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into an okio Buffer so that it goes through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOpportunityCountriesQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<GetOpportunityCountriesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<GetOpportunityCountriesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Going by the flag order of the three-argument overload, false turns off automatic persisted
     * queries and true includes the query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = Variables()

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper is built on each call. It holds no state, so separate instances behave the
     * same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

    /**
     * Data is both the response type and the wrapped type, so the data passes through unchanged,
     * and null stays null.
     */
    override fun wrapData(data: GetOpportunityCountriesQuery.Data?): GetOpportunityCountriesQuery.Data? = data

    /**
     * Request body building is handed to OperationRequestBodyComposer.compose with the same flags Apollo passes in.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun toString(): String = "GetOpportunityCountriesQuery(modelName=$modelName)"

    /**
     * Only modelName is compared. Two queries for the same model are therefore equal, and this
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOpportunityCountriesQuery) return false
        if (modelName != other.modelName) return false
        return true
    }

    override fun hashCode(): Int = modelName.hashCode()

    data class Data(
        val getOpportunityCountriesList: List<GetOpportunityCountriesList>
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            // ResponseFieldMarshaller.invoke wraps this block, so the exception is raised when
            // marshal runs on the returned marshaller, not when marshaller() is called.
            throw UnsupportedOperationException("writing response data is not supported")
        }

        companion object {
            /**
             * The "for" argument is bound to the variable modelName rather than to a fixed value.
             * The false flag marks the list as non-null, which DataResponseMapper relies on.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forList("getOpportunityCountriesList", "getOpportunityCountriesList", mapOf("for" to mapOf("kind" to "Variable", "variableName" to "modelName")), false, listOf())
                )
        }
    }

    /**
     * CountryMapper2 reads RESPONSE_FIELDS by position, so reordering these entries or the
     * constructor parameters breaks that mapping. Only __typename is required.
     */
    data class GetOpportunityCountriesList(
        val __typename: String,
        val count: Int?,
        val country: String?,
        val place: Place?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forInt("count", "count", null, true, listOf()),
                    ResponseField.forString("country", "country", null, true, listOf()),
                    ResponseField.forObject("place", "place", null, true, listOf())
                )
        }
    }

    /**
     * The id entry is declared as a custom scalar rather than a plain string, so its value is read
     * through the scalar type adapters.
     */
    data class Place(
        val __typename: String,
        val id: String,
        val name: String?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, listOf()),
                    ResponseField.forString("name", "name", null, true, listOf())
                )
        }
    }

    inner class Variables : Operation.Variables() {
        /**
         * A fresh map with the single entry modelName is built on each call, so callers can change
         * the returned map without affecting this query.
         */
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { put("modelName", modelName) }

        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()

        inner class VariablesMarshaller : InputFieldMarshaller {
            // The key "modelName" has to match the $modelName variable declared in QUERY_DOCUMENT,
            // or the server would not bind the argument.
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("modelName", modelName)
            }
        }
    }

    class DataResponseMapper : ResponseFieldMapper<Data> {
        /**
         * Each list element goes through CountryAdapter. The two !! operators throw if the list
         * itself is null or if any item is null, so a reply of [{...}, null] fails instead of
         * being filtered.
         */
        override fun map(reader: ResponseReader): Data = Data(
            getOpportunityCountriesList = reader.readList(Data.RESPONSE_FIELDS[0], CountryAdapter)!!.map { it!! }
        )
    }

    companion object {
        /**
         * A fixed identifier is returned by operationId(); nothing here computes it from
         * QUERY_DOCUMENT, so it must be kept in step with that text by hand.
         */
        const val OPERATION_ID: String = "1a330a809e0c37d88200ab40d565bf718f413f50be6e0c27664a84c081648f3c"

        /**
         * The ${'$'} form puts a literal dollar sign into the Kotlin raw string, which would
         * otherwise start a template. The text is minified once, when the companion is
         * initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query getOpportunityCountries(${'$'}modelName : String!) {
              getOpportunityCountriesList(for:${'$'}modelName) {
                __typename
                count
                country
                place {
                  __typename
                  id
                  name
                }
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // This name is the same as the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "getOpportunityCountries"
        }
    }
}
