/*
 * Defines the Apollo query that fetches one page of pinned opportunities for a section, ten items
 * per page. The query object carries the page number and section, exposes its minified GraphQL
 * document, id and name, and builds request bodies and parses responses through Apollo's helpers,
 * with default or supplied scalar adapters. Parsing starts at DataReader and fills a tree of
 * immutable value classes: Data, then PinnedOpportunities, which holds PaginatorInfo and a list of
 * Data1, each with an Image, a Category and a Country with its Place. Each companion FIELDS array
 * lists its selection in the same order as the document.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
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
import app.search.filter.SearchType

/**
 * The raw and wrapped data types are both Data, which is why wrapData can return its argument
 * unchanged. Together with firstInput, pageInput and typeInput decide equals and hashCode.
 */
class GetPinnedListQuery(
  val pageInput: Int,
  val typeInput: SearchType
) : Query<GetPinnedListQuery.Data, GetPinnedListQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload ends up here, handing the stream, this query and the scalar
   * adapters to Apollo's SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPinnedListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer, so the ByteString form reuses the stream parser
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPinnedListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters use ScalarTypeAdapters.DEFAULT and otherwise follow the same path.
   */
  override fun parse(source: BufferedSource): Response<GetPinnedListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetPinnedListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * In Apollo's OperationRequestBodyComposer the two flags are automatic persisted queries (off)
   * and including the query document (on), so the body carries the full document along with the
   * variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  // The page size is fixed; only the page and the section vary.
  val firstInput: Int = 10

  @Transient
  private val resolver: InputsAdapter = InputsAdapter(this)

  /**
   * The id is a fixed constant from the companion and is not derived from QUERY_DOCUMENT here, so
   * editing the document does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call creates a new DataReader, the entry point for reading the response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataReader()

  /**
   * The cast changes nothing because both data types are Data; null passes through as null.
   */
  override fun wrapData(data: GetPinnedListQuery.Data?): GetPinnedListQuery.Data? = data as Data?

  override fun composeRequestBody(
    index: Boolean,
    initialSize: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      index,
      initialSize,
      scalarTypeAdapters
  )

  /**
   * Every call returns the same InputsAdapter, which is built once when the query is constructed.
   */
  override fun variables(): Operation.Variables = resolver

  /**
   * Because firstInput is always 10, equality in practice comes down to pageInput and typeInput.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPinnedListQuery) return false

    if (firstInput != other.firstInput) return false
    if (pageInput != other.pageInput) return false
    if (typeInput != other.typeInput) return false

    return true
  }

  /**
   * Example: with pageInput 2 the result is 10, then 31 × 10 + 2 = 312, then 31 × 312 +
   * typeInput.hashCode(), which is 9672 plus that hash.
   */
  override fun hashCode(): Int {
    var result = firstInput
    result = 31 * result + pageInput
    result = 31 * result + typeInput.hashCode()
    return result
  }

  override fun toString(): String = "GetPinnedListQuery(firstInput=$firstInput, pageInput=$pageInput, typeInput=$typeInput)"

  /**
   * Root of the response. pinnedOpportunities is nullable because its FIELDS entry is declared
   * optional.
   */
  class Data(val pinnedOpportunities: PinnedOpportunities?) : Operation.Data {
    // Response data is only read here; writing it back (to a normalized cache) is not supported.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        // The lambda runs only when the marshaller is asked to write, so obtaining the marshaller
        // succeeds and any actual write throws.
        throw UnsupportedOperationException("writing response data is not supported")
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (pinnedOpportunities != other.pinnedOpportunities) return false

      return true
    }

    /**
     * A null pinnedOpportunities hashes to 0, which agrees with equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
      return pinnedOpportunities?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(pinnedOpportunities=$pinnedOpportunities)"

    companion object {
      /**
       * The argument map binds first, page and type to the variables firstInput, pageInput and
       * typeInput by name, so those names must match the variables declared in QUERY_DOCUMENT. The
       * field is optional (true) and has no conditions.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              Name.POINNED_OPPORTUNITIES,
              Name.POINNED_OPPORTUNITIES,
              mapOf(
                  "first" to mapOf(
                      "kind" to "Variable", "variableName" to "firstInput"),
                  "page" to mapOf(
                      "kind" to "Variable", "variableName" to "pageInput"),
                  "type" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "typeInput")
                  ),
              true,
              emptyList()
          )
          )
    }
  }

  /**
   * Non-null wrapper for one page: the paging summary plus the list of items. All three of its
   * FIELDS entries are non-optional.
   */
  class PinnedOpportunities(
    val typename: String,
    val paginatorInfo: PaginatorInfo,
    val data: List<Data1>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PinnedOpportunities) return false

      if (typename != other.typename) return false
      if (paginatorInfo != other.paginatorInfo) return false
      if (data != other.data) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + paginatorInfo.hashCode()
      // The List hash depends on each Data1's hashCode and on element order, so the same items in
      // another order hash differently.
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "PinnedOpportunities(__typename=$typename, paginatorInfo=$paginatorInfo, data=$data)"

    companion object {
      /**
       * Indices 0 to 2 follow the selection order in QUERY_DOCUMENT: __typename, then the
       * paginatorInfo object, then the data list.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
              ),
          ResponseField.forObject(
              Name.PAGINATORINFO,
              Name.PAGINATORINFO,
              null,
              false
              , null
          ),
          ResponseField.forList(
              Name.DATA,
              Name.DATA,
              null,
              false
              , null
          )
          )
    }
  }

  /**
   * One pinned opportunity. Only typename is non-null; every other property is nullable because
   * its FIELDS entry is optional.
   */
  class Data1(
    val typename: String,
    val id: String?,
    val isPinned: Boolean?,
    val title: String?,
    val noDeadline: Boolean?,
    val closed: Boolean?,
    val image: Image?,
    val url: String?,
    val deadline: String?,
    val category: Category?,
    val country: Country?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data1) return false

      if (typename != other.typename) return false
      if (id != other.id) return false
      if (isPinned != other.isPinned) return false
      if (title != other.title) return false
      if (noDeadline != other.noDeadline) return false
      if (closed != other.closed) return false
      if (image != other.image) return false
      if (url != other.url) return false
      if (deadline != other.deadline) return false
      if (category != other.category) return false
      if (country != other.country) return false

      return true
    }

    /**
     * A null property contributes 0, which keeps the hash consistent with equals treating matching
     * nulls as equal.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (isPinned?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (noDeadline?.hashCode() ?: 0)
      result = 31 * result + (closed?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (deadline?.hashCode() ?: 0)
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (country?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints the wire names is_pinned and no_deadline rather than the Kotlin property names.
     */
    override fun toString(): String = "Data1(__typename=$typename, id=$id, is_pinned=$isPinned, title=$title, no_deadline=$noDeadline, closed=$closed, image=$image, url=$url, deadline=$deadline, category=$category, country=$country)"

    companion object {
      /**
       * Eleven entries in constructor order. The keys is_pinned and no_deadline are snake_case on
       * the wire, while the properties are camelCase. id is a custom scalar of FieldType.ID, and
       * image, category and country are nested objects.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forCustomType(
              "id",
              "id",
              null,
              true,
              FieldType.ID,
              null
          ),
          ResponseField.forBoolean(
              "is_pinned",
              "is_pinned",
              null,
              true
              , null
          ),
          ResponseField.forString(
              Name.TITLE,
              Name.TITLE,
              null,
              true
              , null
          ),
          ResponseField.forBoolean(
              "no_deadline",
              "no_deadline",
              null,
              true
              , null
          ),
          ResponseField.forBoolean(
              Name.CLOSED,
              Name.CLOSED,
              null,
              true
              , null
          ),
          ResponseField.forObject(
              Name.IMAGE,
              Name.IMAGE,
              null,
              true
              , null
          ),
          ResponseField.forString(
              Name.URL,
              Name.URL,
              null,
              true
              , null
          ),
          ResponseField.forString(
              Name.DEADLINE,
              Name.DEADLINE,
              null,
              true
              , null
          ),
          ResponseField.forObject(
              Name.CATEGORY,
              Name.CATEGORY,
              null,
              true
              , null
          ),
          ResponseField.forObject(
              Name.COUNTRY,
              Name.COUNTRY,
              null,
              true
              , null
          )
          )
    }
  }

  /**
   * Holds an optional nested Place, giving the chain Data1 → Country → Place.
   */
  class Country(
    val typename: String,
    val id: String?,
    val place: Place?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Country) return false

      if (typename != other.typename) return false
      if (id != other.id) return false
      if (place != other.place) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (place?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Country(__typename=$typename, id=$id, place=$place)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forCustomType(
              "id",
              "id",
              null,
              true,
              FieldType.ID,
              null
          ),
          ResponseField.forObject(
              Name.PLACE,
              Name.PLACE,
              null,
              true
              , null
          )
          )
    }
  }

  /**
   * Place is the only nested type here whose id is non-null. Its FIELDS entry is non-optional, and
   * PlaceMapper asserts it with !!.
   */
  class Place(
    val typename: String,
    val name: String?,
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Place) return false

      if (typename != other.typename) return false
      if (name != other.name) return false
      if (id != other.id) return false

      return true
    }

    /**
     * Example: with name null the middle step adds 0, so the result is 961 × the typename hash +
     * the id hash.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String = "Place(__typename=$typename, name=$name, id=$id)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forString(
              Name.NAME,
              Name.NAME,
              null,
              true
              , null
          ),
          ResponseField.forCustomType(
              "id",
              "id",
              null,
              false,
              FieldType.ID,
              null
          )
          )
    }
  }

  /**
   * Selected under data.category in QUERY_DOCUMENT; both id and name may be null.
   */
  class Category(
    val typename: String,
    val id: String?,
    val name: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Category) return false

      if (typename != other.typename) return false
      if (id != other.id) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Category(__typename=$typename, id=$id, name=$name)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forCustomType(
              "id",
              "id",
              null,
              true,
              FieldType.ID,
              null
          ),
          ResponseField.forString(
              Name.NAME,
              Name.NAME,
              null,
              true
              , null
          )
          )
    }
  }

  /**
   * Selected under data.image; name and folder are both optional.
   */
  class Image(
    val typename: String,
    val name: String?,
    val folder: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false

      if (typename != other.typename) return false
      if (name != other.name) return false
      if (folder != other.folder) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (folder?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Image(__typename=$typename, name=$name, folder=$folder)"

    companion object {
      /**
       * folder, like id, is_pinned, no_deadline and hasMorePages, is written as a literal instead
       * of being taken from Name.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forString(
              Name.NAME,
              Name.NAME,
              null,
              true
              , null
          ),
          ResponseField.forString(
              "folder",
              "folder",
              null,
              true
              , null
          )
          )
    }
  }

  /**
   * Paging summary for the returned page. Every field is non-optional, so total, count and
   * hasMorePages are non-null Kotlin types.
   */
  class PaginatorInfo(
    val typename: String,
    val total: Int,
    val count: Int,
    val hasMorePages: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaginatorInfo) return false

      if (typename != other.typename) return false
      if (total != other.total) return false
      if (count != other.count) return false
      if (hasMorePages != other.hasMorePages) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + total
      result = 31 * result + count
      // Example: total 25, count 10 and more pages give ((h × 31 + 25) × 31 + 10) × 31 + 1, where
      // h is the typename hash.
      result = 31 * result + (if (hasMorePages) 1 else 0)
      return result
    }

    override fun toString(): String = "PaginatorInfo(__typename=$typename, total=$total, count=$count, hasMorePages=$hasMorePages)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              Name.TYPENAME,
              Name.TYPENAME,
              null,
              false
              , null
          ),
          ResponseField.forInt(
              Name.TOTAL,
              Name.TOTAL,
              null,
              false
              , null
          ),
          ResponseField.forInt(
              Name.COUNT,
              Name.COUNT,
              null,
              false
              , null
          ),
          ResponseField.forBoolean(
              "hasMorePages",
              "hasMorePages",
              null,
              false
              , null
          )
          )
    }
  }

  companion object {
    val OPERATION_ID: String =
        "3f20f0258fa91ecd2c14a20b02642830377c24d88c2762bd03a94825d950ce84"

    /**
     * The backslash escapes stop Kotlin from treating the $ variable names as string templates.
     * The selections must stay in the same order as the FIELDS arrays. All three variables are
     * declared non-null, matching the non-null constructor parameters and the fixed firstInput.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getPinnedList(\$firstInput: Int!, \$pageInput: Int!, \$typeInput: OpportunitySection!) {\n" +
            "  pinnedOpportunities(first:\$firstInput, page:\$pageInput, type:\$typeInput) {\n" +
            "    __typename\n" +
            "    paginatorInfo {\n" +
            "      __typename\n" +
            "      total\n" +
            "      count\n" +
            "      hasMorePages\n" +
            "    }\n" +
            "    data {\n" +
            "      __typename\n" +
            "      id\n" +
            "      is_pinned\n" +
            "      title\n" +
            "      no_deadline\n" +
            "      closed\n" +
            "      image {\n" +
            "        __typename\n" +
            "        name\n" +
            "        folder\n" +
            "      }\n" +
            "      url\n" +
            "      deadline\n" +
            "      category {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "      }\n" +
            "      country {\n" +
            "        __typename\n" +
            "        id\n" +
            "        place {\n" +
            "          __typename\n" +
            "          name\n" +
            "          id\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}"
    )

    /**
     * getPinnedList matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getPinnedList"
    }
  }

  /**
   * Reads the single root field, Data.FIELDS[0], as an object through FollowerNodeReader and wraps
   * the result in Data. A null value for that field gives a Data with null pinnedOpportunities.
   */
  class DataReader : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(pinnedOpportunities = reader.readObject(
        Data.FIELDS[0], FollowerNodeReader))
  }

  // Response field names shared by the field definitions above.
  private object Name {
      /**
       * NAME is shared by the Place, Category and Image FIELDS, so changing a value here renames
       * the response key for every entry that uses it.
       */
      val NAME = "name"
val PLACE = "place"
val CATEGORY = "category"
val COUNTRY = "country"
val IMAGE = "image"
val URL = "url"
val DEADLINE = "deadline"
/**
 * Requested in every selection set of the document, and each FIELDS array has it at index 0.
 */
val TYPENAME = "__typename"
val TOTAL = "total"
val COUNT = "count"
val PAGINATORINFO = "paginatorInfo"
/**
 * Must equal the root field name in QUERY_DOCUMENT, because this string is the response key the
 * field is read under.
 */
val POINNED_OPPORTUNITIES = "pinnedOpportunities"
val DATA = "data"
val TITLE = "title"
val CLOSED = "closed"

  }
}
