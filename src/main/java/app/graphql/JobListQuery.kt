/*
 * Defines an Apollo GraphQL query that fetches one page of job opportunities, filtered by the
 * inputs given to the constructor, and maps the reply into nested read-only objects. The class
 * supplies the query text, operation name and id, a variables object built by JobSearchVariables,
 * and request bodies. Replies enter through parse and go to SimpleOperationResponseParser, which
 * builds Data with the ResponseMapper from responseFieldMapper. The nested classes mirror the
 * selection set from Opportunities down to Place, and each has a FIELDS array that must stay in
 * step with QUERY_DOCUMENT. Data is only read, never written back.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.search.filter.FieldType
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * pageInput is the only required argument, matching $pageInput: Int! in the document. Each filter
 * is an Input, so a filter that was never set can be told apart from one explicitly set to null.
 */
class JobListQuery(
    val pageInput: Int,
    val categoryInput: Input<List<Int>>,
    val countryInput: Input<List<String>>,
    val jobTypeInput: Input<List<String>>,
    val remoteInput: Input<Boolean>,
    val experienceInput: Input<String>,
    val term: Input<String>
) : Query<JobListQuery.Data, JobListQuery.Data, Operation.Variables> {
    /**
     * Parses a raw reply with the given scalar adapters; every other parse overload ends up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<JobListQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<JobListQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next fall back to ScalarTypeAdapters.DEFAULT when the caller has no
     * adapters of its own.
     */
    override fun parse(source: BufferedSource): Response<JobListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<JobListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes a body with autoPersistQueries false and withQueryDocument true, so the query text
     * is included in the request.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Page size, fixed at 10 and not a constructor argument. QUERY_DOCUMENT and Data.FIELDS feed a
     * variable named firstInput into the first argument of opportunities. Because it is a constant
     * it never makes two queries unequal, although equals, hashCode and toString include it.
     */
    val firstInput = 10

    @Transient
    private val variables: Operation.Variables = JobSearchVariables(this)

    /**
     * Returns a fixed identifier string that does not depend on the constructor arguments, so
     * every instance reports the same value.
     */
    override fun operationId(): String = "f3f8e07623eb179bd8c5ae87206eb7fe394bb5605965fd13c3f4625a55b4c2fd"

    /**
     * Returns the minified document that the companion object builds once.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Full-control overload: the caller decides whether automatic persisted queries are used and
     * whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }


    /**
     * Returns the instance created at construction instead of building a new one on each call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is already the type that callers receive, so nothing is wrapped and null passes through
     * unchanged.
     */
    override fun wrapData(data: JobListQuery.Data?): JobListQuery.Data? {
        return data
    }

    /**
     * Creates a new ResponseMapper on each call; the mapper holds no state, so the instances are
     * interchangeable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /**
     * Reports getJobList, the same name that the query declares in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Two queries are equal only when every argument matches, and the Input filters are compared
     * with Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JobListQuery) {
            return false
        }
        if (firstInput != other.firstInput) {
            return false
        }
        if (pageInput != other.pageInput) {
            return false
        }
        if (categoryInput != other.categoryInput) {
            return false
        }
        if (countryInput != other.countryInput) {
            return false
        }
        if (jobTypeInput != other.jobTypeInput) {
            return false
        }
        if (remoteInput != other.remoteInput) {
            return false
        }
        if (experienceInput != other.experienceInput) {
            return false
        }
        if (term != other.term) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in the same order as equals with the multiply-by-31 step, and wraps
     * silently on Int overflow. For example, firstInput 10 and pageInput 2 give 31 * 10 + 2 = 312
     * before the Input hashes are folded in.
     */
    override fun hashCode(): Int {
        var result = firstInput
        result = 31 * result + pageInput
        result = 31 * result + (categoryInput.hashCode())
        result = 31 * result + countryInput.hashCode()
        result = 31 * result + jobTypeInput.hashCode()
        result = 31 * result + remoteInput.hashCode()
        result = 31 * result + experienceInput.hashCode()
        result = 31 * result + term.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetJobListQuery(" + "firstInput=" + firstInput + ", " + "pageInput=" + pageInput + ", " + "categoryInput=" + categoryInput + ", " + "countryInput=" + countryInput + ", " + "jobTypeInput=" + jobTypeInput + ", " + "remoteInput=" + remoteInput + ", " + "experienceInput=" + experienceInput + ", " + "term=" + term + ")"
    }

    /**
     * Top-level reply. opportunities may be null, which matches the optional flag true in its
     * FIELDS entry.
     */
    class Data(val opportunities: Opportunities?) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (opportunities != other.opportunities) {
                return false
            }
            return true
        }

        /**
         * A null opportunities hashes to 0, so two replies without opportunities hash alike and
         * also compare equal.
         */
        override fun hashCode(): Int {
            return opportunities?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(" + "opportunities=" + opportunities + ")"
        }

        companion object {
            /**
             * ResponseMapper reads index 0, so this entry must stay first. Its argument map
             * mirrors the opportunities call in QUERY_DOCUMENT: each entry of kind Variable names
             * the operation variable that fills that argument, while type carries the literal enum
             * value JOBS. The map and the document must be renamed together.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "opportunities",
                    "opportunities",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "firstInput"
                        ),

                        "page" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageInput"
                        ),

                        "input" to mapOf(
                            "type" to "JOBS",

                            "category" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "categoryInput"
                            ),

                            "country" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "countryInput"
                            ),

                            "job_type" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "jobTypeInput"
                            ),

                            "remote" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "remoteInput"
                            ),

                            "years_of_experience" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "experienceInput"
                            ),

                            "term" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "term"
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
     * One page of results. paginatorInfo and the data list are required, matching their
     * non-optional FIELDS entries.
     */
    class Opportunities(
        val typename: String,
        val paginatorInfo: PaginatorInfo,
        data: ArrayList<JobItem>
    ) {
        /**
         * Exposes the constructor's ArrayList as a read-only List without copying it, so later
         * changes a caller makes to that ArrayList show up here.
         */
        val data: List<JobItem> = data

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Opportunities) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (paginatorInfo != other.paginatorInfo) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (paginatorInfo.hashCode())
            result = 31 * result + (data.hashCode())
            return result
        }

        override fun toString(): String {
            return "Opportunities(" + "__typename=" + typename + ", " + "paginatorInfo=" + paginatorInfo + ", " + "data=" + data + ")"
        }

        companion object {
            /**
             * Describes __typename, paginatorInfo and data, and marks all three as required with
             * false.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paginatorInfo", "paginatorInfo", null, false, null),
                ResponseField.forList("data", "data", null, false, null)
            )
        }
    }

    class PaginatorInfo(
        @JvmField
        val total: Int,
        @JvmField
        val lastPage: Int,
        val typename: String,
        val hasMorePages: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PaginatorInfo) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (total != other.total) {
                return false
            }
            if (lastPage != other.lastPage) {
                return false
            }
            if (hasMorePages != other.hasMorePages) {
                return false
            }
            return true
        }

        /**
         * hasMorePages is folded in as 1 or 0. For example, with a typename hash h, total 25 and
         * lastPage 3, the value before that step is 31 * (31 * h + 25) + 3.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + total
            result = 31 * result + lastPage
            result = 31 * result + (if (hasMorePages) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PaginatorInfo(" + "__typename=" + typename + ", " + "total=" + total + ", " + "lastPage=" + lastPage + ", " + "hasMorePages=" + hasMorePages + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("total", "total", null, false, null),
                ResponseField.forInt("lastPage", "lastPage", null, false, null),
                ResponseField.forBoolean("hasMorePages", "hasMorePages", null, false, null)
            )
        }
    }

    /**
     * One job entry. Only typename is guaranteed; every other field is nullable, matching the
     * optional true flags in FIELDS.
     */
    class JobItem(
        val typename: String,

        val id: String?,

        val isPinned: Boolean?,

        val url: String?,

        val title: String?,

        val category: Category?,

        val organization: Organization2?,

        val country: Country2?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is JobItem) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (isPinned != other.isPinned) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (category != other.category) {
                return false
            }
            if (organization != other.organization) {
                return false
            }
            if (country != other.country) {
                return false
            }
            return true
        }

        /**
         * hashCode on nullable fields resolves to Kotlin's Any?.hashCode extension, which returns
         * 0 for null, so missing fields never throw here.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (id.hashCode())
            result = 31 * result + (isPinned.hashCode())
            result = 31 * result + (url.hashCode())
            result = 31 * result + (title.hashCode())
            result = 31 * result + (category.hashCode())
            result = 31 * result + (organization.hashCode())
            result = 31 * result + (country.hashCode())
            return result
        }

        override fun toString(): String {
            return "Data1(" + "__typename=" + typename + ", " + "id=" + id + ", " + "is_pinned=" + isPinned + ", " + "url=" + url + ", " + "title=" + title + ", " + "category=" + category + ", " + "organization=" + organization + ", " + "country=" + country + ")"
        }

        companion object {
            /**
             * id is declared as the custom scalar FieldType.ID instead of a plain string, so it is
             * read through the scalar adapters passed to parse.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    FieldType.ID,
                    emptyList()
                ),
                ResponseField.forBoolean("is_pinned", "is_pinned", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forObject(
                    "category",
                    "category",
                    null,
                    true
                    , null
                ),
                ResponseField.forObject(
                    "organization",
                    "organization",
                    null,
                    true
                    , null
                ),
                ResponseField.forObject(
                    "country",
                    "country",
                    null,
                    true
                    , null
                )
            )
        }
    }

    /**
     * Category of a job. Both id and name may be absent from the reply.
     */
    class Category(
        val typename: String,

        val id: String?,

        val name: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Category) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (id.hashCode())
            result = 31 * result + (name.hashCode())
            return result
        }

        override fun toString(): String {
            return "Category(" + "__typename=" + typename + ", " + "id=" + id + ", " + "name=" + name + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    FieldType.ID,
                    emptyList()
                ),
                ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * Organization of a job. Unlike JobItem and Category, its id is non-null here and marked
     * required with false in FIELDS, so the property and that flag must change together.
     */
    class Organization2(
        val typename: String,
        val id: String,
        val image: Image?,
        val name: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Organization2) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (image != other.image) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (id.hashCode())
            result = 31 * result + (image.hashCode())
            result = 31 * result + (name.hashCode())
            return result
        }

        override fun toString(): String {
            return "Organization(" + "__typename=" + typename + ", " + "id=" + id + ", " + "image=" + image + ", " + "name=" + name + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    FieldType.ID,
                    emptyList()
                ),
                ResponseField.forObject(
                    "image",
                    "image",
                    null,
                    true
                    , null
                ),
                ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * Image reference made of a name and a folder, both optional.
     */
    class Image(
        val typename: String,

        val name: String?,

        val folder: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Image) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (folder != other.folder) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (name.hashCode())
            result = 31 * result + (folder.hashCode())
            return result
        }

        override fun toString(): String {
            return "Image(" + "__typename=" + typename + ", " + "name=" + name + ", " + "folder=" + folder + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("folder", "folder", null, true, null)
            )
        }
    }

    /**
     * Country wrapper whose only content is the nested place, which may be null.
     */
    class Country2(
        val typename: String,
        val place: Place?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Country2) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (place != other.place) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (place.hashCode())
            return result
        }

        override fun toString(): String {
            return "Country(" + "__typename=" + typename + ", " + "place=" + place + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("place", "place", null, true, null)
            )
        }
    }

    /**
     * Place inside a job's country. id is required and name is optional, matching the flags in
     * FIELDS.
     */
    class Place(
        val typename: String,
        val id: String,
        val name: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Place) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (id.hashCode())
            result = 31 * result + (name.hashCode())
            return result
        }

        override fun toString(): String {
            return "Place(" + "__typename=" + typename + ", " + "id=" + id + ", " + "name=" + name + ")"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    FieldType.ID,
                    emptyList()
                ),
                ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * Used when a reply is parsed. It reads only the top-level opportunities field and leaves
     * every nested object to OpportunityListAdapter.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            return Data(
                opportunities = reader.readObject(Data.FIELDS[0]!!, OpportunityListAdapter)
            )
        }
    }

    companion object {
        /**
         * Anonymous OperationName whose name() always returns getJobList; name() of the query
         * returns this object.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "getJobList"
                }
            }

        /**
         * Built once when the companion object is initialized. The variable types decide what
         * callers may omit: $firstInput and $pageInput are Int! and therefore required, while
         * every filter is nullable, which is why pageInput is the only plain Int in the
         * constructor. The \$ escapes stop Kotlin from treating the names as string templates.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                    "query getJobList(\$firstInput: Int!, \$pageInput: Int!, \$categoryInput:[Int], \$countryInput:[String], \$jobTypeInput:[String], \$remoteInput:Boolean, \$experienceInput:String, \$term:String) {\n  opportunities(first:\$firstInput, page:\$pageInput, input: {type: JOBS, category: \$categoryInput, country: \$countryInput, job_type: \$jobTypeInput, remote: \$remoteInput, years_of_experience: \$experienceInput, term: \$term}) {\n    __typename\n    paginatorInfo {\n      __typename\n      total\n      lastPage\n      hasMorePages\n    }\n    data {\n      __typename\n      id\n      is_pinned\n      url\n      title\n      category {\n        __typename\n        id\n        name\n      }\n      organization {\n        __typename\n        id\n        image {\n          __typename\n          name\n          folder\n        }\n        name\n      }\n      country {\n        __typename\n        place {\n          __typename\n          id\n          name\n        }\n      }\n    }\n  }\n}"
                )
    }
}
