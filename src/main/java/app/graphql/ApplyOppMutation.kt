/*
 * Describes the applyOpp GraphQL mutation for the Apollo runtime. It carries an optional integer
 * idInput, turns it into request variables and a request body, and parses the JSON reply into
 * ApplyOppData. The composeRequestBody overloads pass this object to OperationRequestBodyComposer,
 * which takes the name, id, document and variables from it. Every parse overload ends in
 * SimpleOperationResponseParser, which reads through responseFieldMapper(): ApplyOppDataFetcher
 * reads applyToJob, and ApplyToJobMapper reads that object's fields by index. The variable name
 * idInput must agree in the document, the FIELDS argument map, valueMap and the marshaller.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * With the default Input.absent(), idInput is left out of both valueMap and the written variables.
 * An Input that is defined but holds null is written as null instead.
 */
data class ApplyOppMutation(
    private val idInput: Input<Int> = Input.absent()
) : Mutation<ApplyOppMutation.ApplyOppData, ApplyOppMutation.ApplyOppData, Operation.Variables> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ApplyOppMutation.ApplyOppData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so byte input takes the same stream path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ApplyOppMutation.ApplyOppData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Default adapters are enough here because the mutation reads and writes only Int, String and
     * Boolean.
     */
    override fun parse(source: BufferedSource): Response<ApplyOppMutation.ApplyOppData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<ApplyOppMutation.ApplyOppData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional false and true are autoPersistQueries and withQueryDocument, as named in the
     * three-argument overload, so the full document is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The value is typed Any? because a defined Input may still hold null.
        override fun valueMap() =  mutableMapOf<String, Any?>().apply {
            if (idInput.defined) this["idInput"] = idInput.value
        }

        // Mirrors valueMap: the JSON variable is written only when the Input is defined.
        override fun marshaller() = InputFieldMarshaller { writer ->
            if (idInput.defined) {
                writer.writeInt("idInput", idInput.value as Int?)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name() = OPERATION_NAME

    /**
     * Fixed identifier that is not computed from OPERATION_DOCUMENT here, so editing the document
     * leaves it unchanged.
     */
    override fun operationId() = "3367f1e5a4fe87cfe6433bc92b36be862fc65f720084a56bbb6661c48b9127f6"

    override fun queryDocument() = OPERATION_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<ApplyOppData> = ApplyOppDataFetcher()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun wrapData(data: ApplyOppMutation.ApplyOppData?): ApplyOppMutation.ApplyOppData? = data as ApplyOppData?

    data class ApplyOppData(
        val applyToJob: ApplyToJob?
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        override fun toString() = "Data(applyToJob=$applyToJob)"

        companion object {
            /**
             * Single entry for applyToJob. It is optional, so a null reply stays null, and its
             * opportunity_id argument is bound to the idInput variable.
             */
            internal val FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "applyToJob", fieldName = "applyToJob",
                    arguments = mapOf("opportunity_id" to mapOf(
                        "kind" to "Variable", "variableName" to "idInput")
                    ), optional = true, conditions = listOf()
                )
            )
        }
    }

    /**
     * A null applyToJob object in the reply gives a null applyToJob instead of calling
     * ApplyToJobMapper.
     */
    internal class ApplyOppDataFetcher : ResponseFieldMapper<ApplyOppData> {
        override fun map(reader: ResponseReader) = ApplyOppData(
            applyToJob = reader.readObject(
                field = ApplyOppData.FIELDS[0],
                ApplyToJobMapper
            )
        )
    }

    data class ApplyToJob(
        val typename: String,
        val status: Boolean?
    ) {
        override fun toString() = "ApplyToJob(__typename=$typename, status=$status)"

        companion object {
            /**
             * ApplyToJobMapper reads these by index (0 is __typename, 1 is status), so reordering
             * them would swap the values it reads.
             */
            internal val FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename", fieldName = "__typename",
                    arguments = null, optional = false, conditions = listOf()
                ),
                ResponseField.forBoolean(
                    responseName = "status", fieldName = "status", arguments = null,
                    optional = true, conditions = listOf()
                )
            )
        }
    }

    companion object {
        /**
         * The backslashes stop Kotlin string templates, so the sent text holds a literal $idInput.
         * The type Int has no !, which allows the variable to be absent.
         */
        val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation applyOpp(\$idInput: Int) {\n" +
                    "  applyToJob(opportunity_id:\$idInput) {\n" +
                    "    __typename\n" +
                    "    status\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Must equal the name after the mutation keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "applyOpp"
        }
    }
}
