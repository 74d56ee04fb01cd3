/*
 * Defines the getRecent GraphQL query, which fetches the first page of eight opportunities for a
 * section type and an optional category filter. The constructor arguments become the operation
 * variables: the marshaller writes them into the request, and valueMap exposes them as a map.
 * SimpleOperationResponseParser parses responses into Data via responseFieldMapper, which hands
 * the opportunities object to OpportunitiesMapper3. Nested models carry FIELDS arrays whose order
 * the mappers depend on, and Data cannot be written back.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.search.filter.FieldType
import app.search.filter.SearchType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * categoryInput is an Apollo Input, so the variable can be left out entirely; typeInput is
 * required and is always sent.
 */
class OpportunitiesQuery2(val categoryInput: Input<List<Int?>>, val typeInput: SearchType) : Query<OpportunitiesQuery2.Data, OpportunitiesQuery2.Data, Operation.Variables> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OpportunitiesQuery2.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so both input forms share the BufferedSource parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OpportunitiesQuery2.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<OpportunitiesQuery2.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<OpportunitiesQuery2.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags mean autoPersistQueries = false and withQueryDocument = true, so the
     * full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (categoryInput.defined) {
                // A defined Input whose value is null writes an explicit null list; otherwise
                // every element, null entries included, is written in list order.
                writer.writeList("categoryInput", categoryInput.value?.let { value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach { listItemWriter.writeInt(it) }
                    }
                })
            }
            // typeInput is sent as its rawValue string, the form that the OpportunitySection!
            // variable in the query text takes.
            writer.writeString("typeInput", typeInput.rawValue)
        }

        // Follows the marshaller's rule: categoryInput appears only when defined, so an absent
        // filter can be told apart from a null one.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (categoryInput.defined) {
                put("categoryInput", categoryInput.value)
            }
            // Stores the SearchType itself, not its rawValue, so this map differs from what the
            // marshaller writes.
            put("typeInput", typeInput)
        }
    }

    /**
     * Constant operation identifier, the same for every instance whatever its variables.
     */
    override fun operationId(): String = "91a274ed55e9c9bfb4dab37f7f97ed0e1d6d7f73a7fc90a52a0e115a6c162a3d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets the caller choose both flags, for example autoPersistQueries = true with
     * withQueryDocument = false.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(operation = this, scalarTypeAdapters = scalarTypeAdapters,
                    autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument)

    override fun wrapData(data: OpportunitiesQuery2.Data?): OpportunitiesQuery2.Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * opportunities is an optional field, so readObject may return null, and Data then holds null
     * instead of failing.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it.readObject<Opportunities>(Data.FIELDS[0], OpportunitiesMapper3))
    }

    override fun toString(): String =
            "GetRecentQuery(categoryInput=$categoryInput, typeInput=$typeInput)"

    /**
     * Two queries are equal when both variables match; categoryInput is compared with Input's own
     * equals.
     */
    override fun equals(other: Any?): Boolean =
            if (other is OpportunitiesQuery2) {
                categoryInput == other.categoryInput && typeInput == other.typeInput
            } else false

    override fun hashCode(): Int =
            (categoryInput.hashCode() * 31) + typeInput.hashCode()

    /**
     * Root response object; opportunities is null when the response carries no such object.
     */
    class Data(val opportunities: Opportunities?) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        override fun toString(): String =
                "Data(opportunities=$opportunities)"

        override fun equals(other: Any?): Boolean =
                if (other is Data) opportunities == other.opportunities else false

        // A null opportunities hashes to 0, in line with equals, under which two null values
        // compare equal.
        override fun hashCode(): Int = opportunities?.hashCode() ?: 0

        companion object {
            /**
             * The arguments map mirrors the query text: first and page are fixed literals written
             * as the strings "8" and "1", while type and category are Variable references resolved
             * from typeInput and categoryInput.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    forObject(
                            "opportunities",
                            "opportunities",
                            mapOf(
                                    "first" to "8",
                                    "page" to "1",
                                    "input" to mapOf(
                                            "type" to mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "typeInput"
                                            ),
                                            "category" to mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "categoryInput"
                                            )
                                    )
                            ),
                            true,
                            emptyList()
                    )
            )
        }
    }

    /**
     * Page wrapper returned by the opportunities field; data is non-null and holds the page's
     * entries in response order.
     */
    class Opportunities(val typename: String, val data: List<Opportunity>) {
        override fun toString(): String =
                "Opportunities(__typename=$typename, data=$data)"

        override fun equals(other: Any?): Boolean =
                if (other is Opportunities) {
                    typename == other.typename && data == other.data
                } else false

        override fun hashCode(): Int =
                (typename.hashCode() * 31) + data.hashCode()

        companion object {
            // OpportunitiesMapper3 reads FIELDS[1] with readList, so it must stay a list field at
            // that index.
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forList("data", "data", null, false, emptyList())
            )
        }
    }

    /**
     * One opportunity entry; only __typename is required, and the other fields may be missing from
     * the response.
     */
    class Opportunity(
            val typename: String,
            val id: String?,
            val category: Category?,
            val title: String?,
            val image: Image?
    ) {
        override fun toString(): String =
                "Data1(__typename=$typename, id=$id, category=$category, title=$title, " +
                        "image=$image)"

        override fun equals(other: Any?): Boolean =
                if (other is Opportunity) {
                    typename == other.typename && id == other.id && category == other.category &&
                            title == other.title && image == other.image
                } else false

        /**
         * Null members count as 0, which gives typename × 31⁴ + id × 31³ + category × 31² + title
         * × 31 + image; typename "A" (hash 65) with everything else null yields 65 × 923521 =
         * 60028865.
         */
        override fun hashCode(): Int =
                (((((typename.hashCode() * 31) + (id?.hashCode() ?: 0)) * 31 +
                        (category?.hashCode() ?: 0)) * 31) + (title?.hashCode() ?: 0)) * 31 +
                        (image?.hashCode() ?: 0)

        companion object {
            // The index order (__typename, id, category, title, image) must match the positions
            // the reader of Opportunity uses, since it reads fields by position.
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forCustomType("id", "id", null, true,
                            FieldType.ID, emptyList()),
                    forObject("category", "category", null, true, emptyList()),
                    forString("title", "title", null, true, emptyList()),
                    forObject("image", "image", null, true, emptyList())
            )
        }
    }

    /**
     * Category of an opportunity, filled in by CategoryMapper3 from the three FIELDS below.
     */
    class Category(val typename: String, val id: String?, val name: String?) {
        override fun toString(): String = "Category(__typename=$typename, id=$id, name=$name)"

        override fun equals(other: Any?): Boolean =
                if (other is Category) {
                    typename == other.typename && id == other.id && name == other.name
                } else false

        /**
         * For typename "A" (65), id "1" (49) and a null name: (65 × 31 + 49) × 31 + 0 = 2064 × 31
         * = 63984.
         */
        override fun hashCode(): Int =
                ((typename.hashCode() * 31 + (id?.hashCode() ?: 0)) * 31) + (name?.hashCode() ?: 0)

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forCustomType("id", "id", null, true,
                            FieldType.ID, emptyList()),
                    forString("name", "name", null, true, emptyList())
            )
        }
    }

    /**
     * Image made of a name and a folder, both optional.
     */
    class Image(val typename: String, val name: String?, val folder: String?) {
        override fun toString(): String =
                "Image(__typename=$typename, name=$name, folder=$folder)"

        override fun equals(other: Any?): Boolean =
                if (other is Image) {
                    typename == other.typename && name == other.name && folder == other.folder
                } else false

        override fun hashCode(): Int =
                (((typename.hashCode() * 31) + (name?.hashCode() ?: 0)) * 31) + (folder?.hashCode()
                        ?: 0)

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forString("name", "name", null, true, emptyList()),
                    forString("folder", "folder", null, true, emptyList())
            )
        }
    }

    companion object {
        /**
         * Operation name reported with requests; it equals the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getRecent"
        }

        /**
         * Joined with newlines and then minified, so the indentation is cosmetic; the selections
         * must stay aligned with the FIELDS arrays above, and the literals first: 8 and page: 1
         * must stay aligned with the Data.FIELDS arguments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            java.util.StringJoiner(
                "\n"
            )
                .add("query getRecent(\$categoryInput: [Int], \$typeInput: OpportunitySection!) {")
                .add("  opportunities(first: 8, page: 1, input: {type: \$typeInput, category: \$categoryInput}) {")
                .add("    __typename")
                .add("    data {")
                .add("      __typename")
                .add("      id")
                .add("      category {")
                .add("        __typename")
                .add("        id")
                .add("        name")
                .add("      }")
                .add("      title")
                .add("      image {")
                .add("        __typename")
                .add("        name")
                .add("        folder")
                .add("      }")
                .add("    }")
                .add("  }")
                .add("}")
                .toString()
        )
    }
}
