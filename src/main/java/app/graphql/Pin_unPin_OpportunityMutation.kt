/*
 * An Apollo mutation that sends pinOpportunity for an integer opportunity id and maps the result
 * into Data. The optional idInput is included only when defined, both in the variable map and in
 * the written request. Every parse overload ends in SimpleOperationResponseParser, and every
 * composeRequestBody overload ends in OperationRequestBodyComposer. Where no adapters are given,
 * ScalarTypeAdapters.DEFAULT is used. The response mapper reads one nullable object through
 * RecordMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * An absent input is left out of both the variable map and the written request. A defined input
 * holding null is still written, as null.
 */
data class Pin_unPin_OpportunityMutation(
    val idInput: Input<Int?> = Input.absent()
) : Mutation<Pin_unPin_OpportunityMutation.Data, Pin_unPin_OpportunityMutation.Data, Operation.Variables> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Pin_unPin_OpportunityMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into an okio Buffer so that it goes through the same
     * BufferedSource parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Pin_unPin_OpportunityMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Pin_unPin_OpportunityMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Pin_unPin_OpportunityMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments are withDataForWrapper and autoPersistQueries, the same flags
     * the three-argument overload lets callers choose.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            // Example: Input.absent() gives an empty map, while a defined input of 42 gives
            // {idInput=42}.
            if (this@Pin_unPin_OpportunityMutation.idInput.defined) {
                result.put("idInput", this@Pin_unPin_OpportunityMutation.idInput.value)
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (this@Pin_unPin_OpportunityMutation.idInput.defined) {
                        // The cast matches the Input<Int?> type, so a defined null reaches
                        // writeInt as null.
                        writer.writeInt("idInput", this@Pin_unPin_OpportunityMutation.idInput.value as Int?)
                    }
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped data are the same type, so wrapping returns its argument unchanged.
     */
    override fun wrapData(data: Pin_unPin_OpportunityMutation.Data?): Pin_unPin_OpportunityMutation.Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // Reads the field described by Data.RESPONSE_FIELDS[0]. A null result gives Data(null)
            // instead of failing.
            val pinOpportunity = reader.readObject(Data.RESPONSE_FIELDS[0], RecordMapper) as PinOpportunity?
            return Data(pinOpportunity)
        }
    }

    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Exposes both flags. The overloads without flags fix them at false and true.
     */
    override fun composeRequestBody(
        withDataForWrapper: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, withDataForWrapper, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * The top-level response. pinOpportunity stays null when the server returns null for that
     * field.
     */
    data class Data(
        val pinOpportunity: PinOpportunity? = null,
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        companion object {
            /**
             * The arguments map binds the server argument opportunity_id to the idInput variable.
             * true marks the field optional, and the empty list means no conditions.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "pinOpportunity",
                    "pinOpportunity",
                    mapOf(
                        "opportunity_id" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "idInput",
                        ),
                    ),
                    true,
                    listOf(),
                )
            )
        }
    }

    /**
     * The selected fields of the result: __typename is required, while status and message may be
     * null.
     */
    data class PinOpportunity(
        val __typename: String,
        val status: Boolean? = null,
        val message: String? = null,
    ) {
        companion object {
            /**
             * The boolean argument marks optionality: false for __typename, true for status and
             * message.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("status", "status", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
            )
        }
    }

    companion object {
        /**
         * The fixed hash string returned by operationId.
         */
        const val OPERATION_ID: String =
            "1d49dd3196f60a8857959a3e8c8e7fb7fbbc10b77f1b9a7cb1eeb27e9957ef46"

        /**
         * Minified once, when the companion is initialised. The \$ escapes keep $idInput literal
         * instead of starting a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation pin_unPin_Opportunity(\$idInput: Int) {\n  pinOpportunity(opportunity_id:\$idInput) {\n    __typename\n    status\n    message\n  }\n}"
        )

        /**
         * Supplies pin_unPin_Opportunity as the operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "pin_unPin_Opportunity"
        }
    }
}
