/*
 * Defines the GetOppList GraphQL query for one page of opportunities, and the typed classes its
 * response is read into. A caller builds it from a page number and filters, each wrapped in
 * Apollo's Input; the fixed page size `first` and every filter go into equals, hashCode and
 * toString. Request bodies come from OperationRequestBodyComposer with the full document attached.
 * Responses go through SimpleOperationResponseParser, which gets a DataMapper from
 * responseFieldMapper to read the top-level opportunities object. Each nested class keeps a FIELDS
 * array in the same order as its selection in QUERY_DOCUMENT, and response data can be read but
 * not written back.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.search.filter.FieldType

/**
 * One GraphQL operation that fetches a page of opportunities filtered by the given inputs. Each
 * optional filter is wrapped in Input rather than made nullable, and every filter takes part in
 * equals and hashCode, so two queries differing in any filter are never treated as the same
 * request.
 */
class OpportunitiesQuery(
    val page: Int,
    val specialities: Input<List<Int>>,
    val term: Input<String>,
    val country: Input<List<String>>,
    val eduLevel: Input<List<Int>>,
    val type: Input<List<Int>>,
    val languages: Input<List<Int>>,
    val funding: Input<List<Int>>,
    val nationalities: Input<List<String>>,
    val open: Input<Boolean>,
    val featured: Input<Boolean>,
    val remote: Input<Boolean>,
    val upcoming: Input<Boolean>,
    val noEdu: Input<Boolean>
) : Query<OpportunitiesQuery.Data, OpportunitiesQuery.Data, Operation.Variables> {
    /**
     * All parse overloads end here: the parser reads the JSON from the source and builds Data
     * through responseFieldMapper, so the FIELDS arrays and DataMapper decide what is read.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OpportunitiesQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload above does the
     * actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OpportunitiesQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as the FieldType.ID fields are read
     * only with the default adapters.
     */
    override fun parse(source: BufferedSource): Response<OpportunitiesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<OpportunitiesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the request carries the
     * whole query text rather than relying on a persisted id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Not a constructor parameter, so every instance holds 10; it is declared before variables
     * because property initializers run in declaration order.
     */
    val first: Int = 10

    @Transient val variables = FilterVariables(this)

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a new DataMapper on each call; the mapper holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * The operation's data type and its wrapped type are both Data, so the parsed value is handed
     * back unchanged, including null.
     */
    override fun wrapData(data: OpportunitiesQuery.Data?): OpportunitiesQuery.Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Fixed operation id; composeRequestBody chooses through its flags whether the query text is
     * sent along with it.
     */
    override fun operationId(): String = "640b665ff2b83f49a71706f00fc166a3a2a431e449243ef8e296254497f8f166"

    override fun name(): OperationName = OPERATION

    /**
     * The other composeRequestBody overloads call this with autoPersistQueries false and
     * withQueryDocument true; only direct callers can change them.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
    )

    /**
     * Each label carries the Input suffix used by the variable names in QUERY_DOCUMENT, and first
     * is printed even though it never varies.
     */
    override fun toString(): String {
        return "GetOppListQuery(firstInput=$first, pageInput=$page, specialitiesInput=$specialities, termInput=$term, countryInput=$country, eduLevelInput=$eduLevel, typeInput=$type, languagesInput=$languages, fundingInput=$funding, nationalitiesInput=$nationalities, openInput=$open, featuredInput=$featured, remoteInput=$remote, upcomingInput=$upcoming, no_eduInput=$noEdu)"
    }

    /**
     * Folds the fields in a fixed order with multiplier 31; for example first = 10 gives 10, then
     * page = 2 gives 10 * 31 + 2 = 312, before the filters are mixed in.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + first.hashCode()
        result = result * 31 + page.hashCode()
        result = result * 31 + specialities.hashCode()
        result = result * 31 + term.hashCode()
        result = result * 31 + country.hashCode()
        result = result * 31 + eduLevel.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + languages.hashCode()
        result = result * 31 + funding.hashCode()
        result = result * 31 + nationalities.hashCode()
        result = result * 31 + open.hashCode()
        result = result * 31 + featured.hashCode()
        result = result * 31 + remote.hashCode()
        result = result * 31 + upcoming.hashCode()
        result = result * 31 + noEdu.hashCode()
        return result
    }

    /**
     * first is 10 on every instance, so in practice the page and the filter Inputs decide the
     * result; any other type returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OpportunitiesQuery) {
            return this.first == other.first
                    && this.page == other.page
                    && this.specialities == other.specialities
                    && this.term == other.term
                    && this.country == other.country
                    && this.eduLevel == other.eduLevel
                    && this.type == other.type
                    && this.languages == other.languages
                    && this.funding == other.funding
                    && this.nationalities == other.nationalities
                    && this.open == other.open
                    && this.featured == other.featured
                    && this.remote == other.remote
                    && this.upcoming == other.upcoming
                    && this.noEdu == other.noEdu
        }
        return false
    }

    /**
     * Root of the parsed response, holding the opportunities page, which is nullable because its
     * field is declared optional in FIELDS.
     */
    class Data(
        val opportunities: Opportunities?
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            // The lambda runs only when the marshaller is used, so building it does not throw; any
            // attempt to write the data back fails.
            throw UnsupportedOperationException("writing response data is not supported")
        }

        override fun toString(): String {
            return "Data(opportunities=$opportunities)"
        }

        /**
         * Kotlin's hashCode on a null receiver gives 0, so a Data with no opportunities hashes to
         * 0.
         */
        override fun hashCode(): Int = opportunities.hashCode()

        override fun equals(other: Any?): Boolean = (other is Data) && (this.opportunities == other.opportunities)

        companion object {
            // DataMapper reads index 0. The argument map ties each argument of the opportunities
            // field to a query variable by name, except type, which is the fixed value EDU. The
            // input key category is bound to typeInput, and true marks the object as optional.
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "opportunities",
                            "opportunities",
                            // These are input values for the `opportunities` field.
                            mapOf(
                                    "first" to mapOf("kind" to "Variable", "variableName" to "firstInput"),
                                    "page" to mapOf("kind" to "Variable", "variableName" to "pageInput"),
                                    "input" to mapOf(
                                            "type" to "EDU",
                                            "specialities" to mapOf("kind" to "Variable", "variableName" to "specialitiesInput"),
                                            "term" to mapOf("kind" to "Variable", "variableName" to "termInput"),
                                            "country" to mapOf("kind" to "Variable", "variableName" to "countryInput"),
                                            "edu_lvl" to mapOf("kind" to "Variable", "variableName" to "eduLevelInput"),
                                        "languages" to mapOf("kind" to "Variable", "variableName" to "languagesInput"),
                                        "funding" to mapOf("kind" to "Variable", "variableName" to "fundingInput"),
                                        "nationalities" to mapOf("kind" to "Variable", "variableName" to "nationalitiesInput"),
                                        "category" to mapOf("kind" to "Variable", "variableName" to "typeInput"),
                                        "open" to mapOf("kind" to "Variable", "variableName" to "openInput"),
                                        "featured" to mapOf("kind" to "Variable", "variableName" to "featuredInput"),
                                        "remote" to mapOf("kind" to "Variable", "variableName" to "remoteInput"),
                                        "upcoming" to mapOf("kind" to "Variable", "variableName" to "upcomingInput"),
                                        "no_edu" to mapOf("kind" to "Variable", "variableName" to "no_eduInput")
                                    )
                            ),
                            true,
                            listOf()
                    )
            )
        }
    }

    /**
     * Nested object that name() and OPERATION return, reporting the operation name used in
     * QUERY_DOCUMENT.
     */
    object OperationName : com.apollographql.apollo.api.OperationName {
        override fun name(): String = "GetOppList"
    }

    /**
     * One page of results: the paginator block plus the list of items, all three required in
     * FIELDS.
     */
    class Opportunities(
        val __typename: String,
        val paginatorInfo: PaginatorInfo,
        val data: List<Data1>
    ) {
        override fun toString(): String {
            return "Opportunities(__typename=$__typename, paginatorInfo=$paginatorInfo, data=$data)"
        }

        /**
         * Combines the three fields in constructor order with multiplier 31.
         */
        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + paginatorInfo.hashCode()
            result = result * 31 + data.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is Opportunities) {
                return this.__typename == other.__typename
                        && this.paginatorInfo == other.paginatorInfo
                        && this.data == other.data
            }
            return false
        }

        /**
         * All three entries are marked non-optional, and index order matches the document's
         * selection: __typename, paginatorInfo, data.
         */
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("paginatorInfo", "paginatorInfo", null, false, null),
                    // This represents an array of data.
                    ResponseField.forList("data", "data", null, false, null)
            )
        }
    }

    /**
     * Paging details for the current page; all four values are required.
     */
    class PaginatorInfo(
        val total: Int,
        val lastPage: Int,
        val __typename: String,
        val hasMorePages: Boolean
    ) {
        override fun toString(): String {
            return "PaginatorInfo(__typename=$__typename, total=$total, hasMorePages=$hasMorePages, lastPage=$lastPage)"
        }

        /**
         * The Boolean adds 1 for true and 0 for false; the order here follows FIELDS, not the
         * constructor.
         */
        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + total.hashCode()
            result = result * 31 + (if (hasMorePages) 1 else 0)
            result = result * 31 + lastPage.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is PaginatorInfo) {
                return this.__typename == other.__typename
                        && this.total == other.total
                        && this.hasMorePages == other.hasMorePages
                        && this.lastPage == other.lastPage
            }
            return false
        }

        /**
         * Entry order follows the document's selection (__typename, total, hasMorePages, lastPage)
         * and differs from the constructor's parameter order.
         */
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("total", "total", null, false, null),
                    ResponseField.forBoolean("hasMorePages", "hasMorePages", null, false, null),
                    ResponseField.forInt("lastPage", "lastPage", null, false, null)
            )
        }
    }

    /**
     * One opportunity item; apart from __typename, every field is nullable, matching the optional
     * flags in its FIELDS.
     */
    class Data1(
        val __typename: String,
        val id: String?,
        val is_pinned: Boolean?,
        val url: String?,
        val title: String?,
        val category: Category?,
        val no_deadline: Boolean?,
        val closed: Boolean?,
        val deadline: String?,
        val image: Image?,
        val country: Country2?
    ) {
        override fun toString(): String {
            return "Data1(__typename=$__typename, id=$id, is_pinned=$is_pinned, url=$url, title=$title, category=$category, no_deadline=$no_deadline, closed=$closed, deadline=$deadline, image=$image, country=$country)"
        }

        /**
         * Nullable fields hash through Kotlin's null-aware hashCode, so each null adds 0 before
         * the next multiplication by 31.
         */
        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + is_pinned.hashCode()
            result = result * 31 + url.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + category.hashCode()
            result = result * 31 + no_deadline.hashCode()
            result = result * 31 + closed.hashCode()
            result = result * 31 + deadline.hashCode()
            result = result * 31 + image.hashCode()
            result = result * 31 + country.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is Data1) {
                return this.__typename == other.__typename
                        && this.id == other.id
                        && this.is_pinned == other.is_pinned
                        && this.url == other.url
                        && this.title == other.title
                        && this.category == other.category
                        && this.no_deadline == other.no_deadline
                        && this.closed == other.closed
                        && this.deadline == other.deadline
                        && this.image == other.image
                        && this.country == other.country
            }
            return false
        }

        companion object {
            /**
             * id is a custom scalar declared with FieldType.ID, so it is read through the scalar
             * adapters. category, image and country are nested objects with their own FIELDS.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                    ResponseField.forBoolean("is_pinned", "is_pinned", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forObject("category", "category", null, true, null),
                    ResponseField.forBoolean("no_deadline", "no_deadline", null, true, null),
                    ResponseField.forBoolean("closed", "closed", null, true, null),
                    ResponseField.forString("deadline", "deadline", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forObject("country", "country", null, true, null)
            )
        }
    }

    /**
     * Category of an item, with a nullable id and name.
     */
    class Category(
        val __typename: String,
        val id: String?,
        val name: String?
    ) {
        override fun toString(): String {
            return "Category(__typename=$__typename, id=$id, name=$name)"
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + name.hashCode()
            return result
        }

        /**
         * Field-by-field comparison; any other type returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Category) {
                return this.__typename == other.__typename
                        && this.id == other.id
                        && this.name == other.name
            }
            return false
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                    ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * Image reference of an item, with nullable name and folder.
     */
    class Image(
        val __typename: String,
        val name: String?,
        val folder: String?
    ) {
        override fun toString(): String {
            return "Image(__typename=$__typename, name=$name, folder=$folder)"
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + folder.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is Image) {
                return this.__typename == other.__typename
                        && this.name == other.name
                        && this.folder == other.folder
            }
            return false
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("folder", "folder", null, true, null)
            )
        }
    }

    /**
     * Country wrapper of an item, whose only data is an optional place.
     */
    class Country2(
        val __typename: String,
        val place: Place?
    ) {
        override fun toString(): String {
            return "Country(__typename=$__typename, place=$place)"
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + place.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is Country2) {
                return this.__typename == other.__typename
                        && this.place == other.place
            }
            return false
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("place", "place", null, true, null)
            )
        }
    }

    /**
     * Place inside a country; unlike Category and Data1, its id is required.
     */
    class Place(
        val __typename: String,
        val id: String,
        val name: String?
    ) {
        override fun toString(): String {
            return "Place(__typename=$__typename, id=$id, name=$name)"
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + name.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other is Place) {
                return this.__typename == other.__typename
                        && this.id == other.id
                        && this.name == other.name
            }
            return false
        }

        companion object {
            /**
             * id is marked non-optional here, which matches the non-null id property.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                    ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * Holds the query text and the operation name, both shared by every instance.
     */
    companion object {
        /**
         * The document is passed through QueryDocumentMinifier.minify before use. Each dollar sign is written as a
         * template expression so Kotlin does not read the variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """query GetOppList(${"$"}firstInput: Int!, ${"$"}pageInput: Int!, ${"$"}specialitiesInput:[Int], ${"$"}termInput:String, ${"$"}countryInput:[String], ${"$"}eduLevelInput:[Int], ${"$"}typeInput:[Int], ${"$"}languagesInput:[Int], ${"$"}fundingInput:[Int], ${"$"}nationalitiesInput:[String], ${"$"}openInput:Boolean, ${"$"}featuredInput:Boolean, ${"$"}remoteInput:Boolean, ${"$"}upcomingInput:Boolean, ${"$"}no_eduInput:Boolean) {
  opportunities(first:${"$"}firstInput, page:${"$"}pageInput, input: {type: EDU, specialities: ${"$"}specialitiesInput, term: ${"$"}termInput, country: ${"$"}countryInput, edu_lvl: ${"$"}eduLevelInput, languages: ${"$"}languagesInput, funding: ${"$"}fundingInput, nationalities: ${"$"}nationalitiesInput, category: ${"$"}typeInput, open: ${"$"}openInput, featured: ${"$"}featuredInput, remote: ${"$"}remoteInput, upcoming: ${"$"}upcomingInput, no_edu: ${"$"}no_eduInput}) {
    __typename
    paginatorInfo {
      __typename
      total
      hasMorePages
      lastPage
    }
    data {
      __typename
      id
      is_pinned
      url
      title
      category {
        __typename
        id
        name
      }
      no_deadline
      closed
      deadline
      image {
        __typename
        name
        folder
      }
      country {
        __typename
        place {
          __typename
          id
          name
        }
      }
    }
  }
}"""
        )
        /**
         * Exposes the nested OperationName object that name() returns.
         */
        val OPERATION: OperationName = OperationName
    }

    /**
     * Reads only FIELDS[0] of Data; the nested object is handed to CategoryListMapper.
     */
    private class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader) = Data(
                opportunities = reader.readObject(Data.FIELDS[0], CategoryListMapper)
        )
    }
}
