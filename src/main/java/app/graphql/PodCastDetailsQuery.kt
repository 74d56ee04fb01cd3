/*
 * Describes the PodCastDetails GraphQL query for the Apollo runtime. It takes a podcast id, always
 * sends it as the idInput variable of custom scalar type FieldType.ID, and parses the reply into
 * PodcastDetailsData holding one optional PodcastDetails with an optional PodcastImage. Request
 * bodies come from OperationRequestBodyComposer, using this object's name, id, document and
 * variables. Parsing goes through SimpleOperationResponseParser and responseFieldMapper():
 * PodcastDetailsDataFetcher reads the Podcast field, and PodcastDetailsMapper reads each detail by
 * its index in PodcastDetails.FIELDS. The FIELDS order, the constructor order and the selection in
 * OPERATION_DOCUMENT therefore have to agree.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.search.filter.FieldType
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * idInput is a required non-null String with no default, so it is sent with every request, and
 * instances compare equal by it.
 */
data class PodCastDetailsQuery(
    private val idInput :String
) : Query<PodCastDetailsQuery.PodcastDetailsData, PodCastDetailsQuery.PodcastDetailsData, Operation.Variables> {
    /**
     * Every parse overload ends here, and the data is mapped through responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PodCastDetailsQuery.PodcastDetailsData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Byte input is wrapped in an okio Buffer so it reuses the stream path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PodCastDetailsQuery.PodcastDetailsData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * These single-argument forms fall back to ScalarTypeAdapters.DEFAULT; use the two-argument
     * forms to supply a particular adapter for FieldType.ID.
     */
    override fun parse(source: BufferedSource): Response<PodCastDetailsQuery.PodcastDetailsData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<PodCastDetailsQuery.PodcastDetailsData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false and true are autoPersistQueries and withQueryDocument, as named in the three-argument
     * overload, so the whole document is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Always holds the single key idInput, which matches the variable name in
        // OPERATION_DOCUMENT and in the FIELDS argument map.
        override fun valueMap() =  mutableMapOf<String, Any>().apply {
            this["idInput"]= idInput

        }

        // Written as a custom scalar of FieldType.ID, the same type used for the id entry of
        // PodcastDetails.FIELDS, so its JSON form comes from the ScalarTypeAdapters that compose
        // the body.
        override fun marshaller() = InputFieldMarshaller { writer ->
                writer.writeCustom("idInput", FieldType.ID, idInput)

        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name() = OPERATION_NAME

    /**
     * Fixed identifier that is not computed from OPERATION_DOCUMENT here, so editing the document
     * leaves it unchanged.
     */
    override fun operationId() = "dc64806b18c537cea98f23b4ec4505eaf34c0d972e4d769b1dc22046f58fc51e"

    override fun queryDocument() = OPERATION_DOCUMENT

    /**
     * A new fetcher is made on each call; it holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<PodcastDetailsData> = PodcastDetailsDataFetcher()

    /**
     * Passes the caller's flags straight through, whereas the shorter overloads fix them to false
     * and true.
     */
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

    /**
     * Returns the parsed data unchanged, since it is already the wrapped type.
     */
    override fun wrapData(data: PodCastDetailsQuery.PodcastDetailsData?): PodCastDetailsQuery.PodcastDetailsData? = data as PodcastDetailsData?

    data class PodcastDetailsData(
        val podcast: PodcastDetails?
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        // Labels itself Data, not with the class name.
        override fun toString() = "Data(podcast=$podcast)"

        companion object {
            /**
             * The reply holds the object under the key Podcast, with a capital P as in the
             * document. The entry is optional, so a null reply gives a null podcast, and its id
             * argument is bound to idInput.
             */
            internal val FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "Podcast", fieldName = "Podcast",
                    arguments = mapOf("id" to mapOf(
                        "kind" to "Variable", "variableName" to "idInput")
                    ), optional = true, conditions = listOf())
            )
        }
    }

    /**
     * Delegates to PodcastDetailsMapper; podcast is null when the reply's Podcast is null.
     */
    internal class PodcastDetailsDataFetcher : ResponseFieldMapper<PodcastDetailsData> {
        override fun map(reader: ResponseReader) = PodcastDetailsData(
            podcast= reader.readObject(
                field = PodcastDetailsData.FIELDS[0],
                PodcastDetailsMapper))
    }

    data class PodcastDetails(
        val typename: String,
        @JvmField
        val id: String?,
        @JvmField
        val titleAr: String?,
        val titleEn: String?,
        @JvmField
        val audioFile: String?,
        val audioDuration: String?,
        @JvmField
        val shortDescriptionAr: String?,
        val shortDescriptionEn: String?,
        @JvmField
        val shareUrl: String?,
        @JvmField
        val image: PodcastImage?
    ) {
        /**
         * Labels each value with its snake_case JSON key, not the Kotlin property name.
         */
        override fun toString() =
            "Podcast(__typename=$typename, id=$id, title_ar=$titleAr, title_en=$titleEn, audio_file=$audioFile, " +
                    "audio_duration=$audioDuration, short_description_ar=$shortDescriptionAr, " +
                    "short_description_en=$shortDescriptionEn, share_url=$shareUrl, image=$image)"

        companion object {
            /**
             * Ten entries, index 0 to 9: the required __typename, id as a FieldType.ID custom
             * scalar, seven optional strings, and the optional image object last.
             * PodcastDetailsMapper casts index 1 to CustomTypeField, so that entry must stay a
             * custom-type field.
             */
            internal val FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename", fieldName = "__typename",
                    arguments = null, optional = false, conditions = listOf()
                ),
                ResponseField.forCustomType(
                    responseName = "id", fieldName = "id", arguments = null,
                    optional = true, conditions = listOf(),scalarType = FieldType.ID
                ),
                ResponseField.forString(
                    responseName = "title_ar", fieldName = "title_ar", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "title_en", fieldName = "title_en", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "audio_file", fieldName = "audio_file", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "audio_duration", fieldName = "audio_duration", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "short_description_ar", fieldName = "short_description_ar", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "short_description_en", fieldName = "short_description_en", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "share_url", fieldName = "share_url", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forObject(
                    responseName = "image", fieldName = "image", arguments = null,
                    optional = true, conditions = listOf())
            )
        }
    }

    /**
     * Nested image of a podcast, in which only __typename is required.
     */
    data class PodcastImage(
        val typename: String,
        @JvmField
        val modelName: String?,
        @JvmField
        val name: String?
    ) {
        override fun toString() = "Image(__typename=$typename, modelName=$modelName, name=$name)"

        companion object {
            /**
             * Index 0 is __typename, 1 is modelName and 2 is name, matching the order of the image
             * selection in the document.
             */
            internal val FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename", fieldName = "__typename",
                    arguments = null, optional = false, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "modelName", fieldName = "modelName", arguments = null,
                    optional = true, conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "name", fieldName = "name", arguments = null,
                    optional = true, conditions = listOf()
                ))
        }
    }

    companion object {
        /**
         * The selection order matches PodcastDetails.FIELDS. The backslashes keep Kotlin from
         * reading $idInput as a template, and ID! makes the variable required, which fits the
         * non-null idInput.
         */
        val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "query PodCastDetails(\$idInput: ID!) {\n" +
                    "  Podcast(id:\$idInput) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    title_ar\n" +
                    "    title_en\n" +
                    "    audio_file\n" +
                    "    audio_duration\n" +
                    "    short_description_ar\n" +
                    "    short_description_en\n" +
                    "    share_url\n" +
                    "    image {\n" +
                    "      __typename\n" +
                    "      modelName\n" +
                    "      name\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Must equal the name after the query keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "PodCastDetails"
        }
    }
}
